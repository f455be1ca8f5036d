package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSBundle;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.ios.util.MyAppApplication;
import com.gallaren.java.uikit.UIActivityViewController;
import com.gallaren.java.uikit.UIApplication;
import com.gallaren.java.uikit.UIBarButtonItem;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UINavigationController;
import com.gallaren.java.uikit.UINavigationItem;
import com.gallaren.java.uikit.UIResponder;
import com.gallaren.java.uikit.UIScreen;
import com.gallaren.java.uikit.UISearchDisplayController;
import com.gallaren.java.uikit.UISplitViewController;
import com.gallaren.java.uikit.UIStoryboard;
import com.gallaren.java.uikit.UIStoryboardSegue;
import com.gallaren.java.uikit.UITabBarController;
import com.gallaren.java.uikit.UITabBarItem;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.UIWindow;
import com.gallaren.java.uikit.constants.UIGeometry;
import com.gallaren.java.uikit.protocols.UIAppearanceContainer;
import com.gallaren.java.uikit.protocols.UILayoutSupport;
import com.gallaren.java.uikit.protocols.UIViewControllerRestoration;
import com.gallaren.java.uikit.protocols.UIViewControllerTransitioningDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for controllers that expose the UIKit view-controller API on top of an Android Activity.
 * The view field wraps an Android View, lifecycle hooks are empty so subclasses override them, and
 * init() drives the callback order.
 */
public abstract class BaseViewController extends UIResponder implements
		NSCoding,
		UIAppearanceContainer {

	protected Activity activity;
	public boolean canDisplayBannerAds = true;
	public boolean displayingBannerAd = false;
	private NSString nibName;
	public NSBundle nibBundle;
	public UIStoryboard storyboard;
	public UIView view;

	public NSString title;
	public UILayoutSupport topLayoutGuide;
	private UILayoutSupport bottomLayoutGuide;
	public UIGeometry.UIRectEdge edgesForExtendedLayout;
	public CGSize preferredContentSize;
	private boolean extendedLayoutIncludesOpaqueBars;
	public boolean modalPresentationCapturesStatusBarAppearance;
	public boolean wantsFullScreenLayout;
	public UIApplication.UIInterfaceOrientation interfaceOrientation;
	public boolean editing;
	public NSString restorationIdentifier;
	public UIViewControllerRestoration restorationClass;
	public UIViewController.UIModalTransitionStyle modalTransitionStyle;
	public UIViewController.UIModalPresentationStyle modalPresentationStyle;
	public boolean definesPresentationContext;
	public UIViewControllerTransitioningDelegate transitioningDelegate;
	public boolean providesPresentationContextTransitionStyle;
	public UIViewController presentingViewController;
	public UIViewController presentedViewController;
	public UIViewController parentViewController;

	public UINavigationController navigationController;
	public UISplitViewController splitViewController;
	public UITabBarController tabBarController;
	public UISearchDisplayController searchDisplayController;
	public UIViewController modalViewController;
	public NSArray<UIViewController> childViewControllers;
	public UINavigationItem navigationItem;
	public boolean hidesBottomBarWhenPushed;
	public NSArray<?> toolbarItems;
	public UITabBarItem tabBarItem;
	public boolean modalInPopover;
	public CGSize contentSizeForViewInPopover;
	public UIViewController.ADInterstitialPresentationPolicy interstitialPresentationPolicy;
	/**
	 * Field initializers run in declaration order and view is still null here, so this starts as
	 * null until originalContentView() builds it.
	 */
	public UIView originalContentView = view;
	private boolean isChild;
	public boolean presentingFullScreenAd = false;
	public boolean isInterstitialAdPresented = false;

	private UIStoryboardSegue storyboardSegue;
	List<UIStoryboardSegue> segues;

	private boolean automaticallyAdjustsScrollViewInsets;
	/**
	 * Created on the first addChildViewController call; stays null until then, which is why
	 * childViewControllers() can return null.
	 */
	private ArrayList<UIViewController> childControllers;

	/**
	 * With no Activity given, the shared context is used, so this needs
	 * GenericMainContext.sharedContext to be set before construction.
	 */
	public BaseViewController() {
		activity = GenericMainContext.sharedContext;
	}

	/**
	 * A null activity is accepted here. getActivity() falls back to the shared context, but the
	 * other methods in this class read the field directly.
	 */
	public BaseViewController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Layout included with this {@link BaseViewController}
	 */
	protected int layoutId;
	private String layoutName;

	/**
	 * Fails fast on a null activity and on a missing view, so a controller built this way always
	 * has a non-null view.
	 */
	public BaseViewController(Activity activity, int layoutId) {
		if (activity == null) {
			throw new IllegalArgumentException("Activity cannot be null");
		}
		this.activity = activity;
		this.layoutId = layoutId;
		if (this.layoutId != 0) {
			// Inflating with a null parent means the layout_ attributes on the XML root are not
			// applied; the wrapped view gets its params from whatever container it is later added
			// to.
			view = new UIView(LayoutInflater.from(activity).inflate(layoutId, null));
		} else
			view = view();

		if (view == null) {

			throw new IllegalArgumentException(
					"Unable to get content view for view controller");
		}

	}

	/**
	 * Prefer this over the activity field when the controller may have been built without an
	 * Activity.
	 */
	public Activity getActivity() {

		if (activity == null) {
			return GenericMainContext.sharedContext;
		}
		return this.activity;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public String getLayoutName() {
		return layoutName;
	}

	/**
	 * Only valid when the concrete instance is a UIViewController; otherwise the cast throws
	 * ClassCastException.
	 */
	public UIViewController getTopViewController(){
		return (UIViewController)this;	
	}
	/**
	 * <p>
	 * Initializes the controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (id)initWithNibName:(NSString *)nibNameOrNil bundle:(NSBundle *)nibBundleOrNil</code>
	 *
	 * @param nibNameOrNil
	 *            The nib file to use as the source for the view.
	 * @param nibBundleOrNil
	 *            The corresponding nib file data.
	 */
	public Object initWithNibNameBundle(NSString nibNameOrNil,
			NSBundle nibBundleOrNil) {
		
		// A null nib name leaves the controller unchanged and still returns it, as the UIKit
		// initializer does for nil.
		if (nibNameOrNil == null) {			
			return this;
		}
		nibName = nibNameOrNil;
		nibBundle = nibBundleOrNil;
		final String wrappedString = nibNameOrNil.getWrappedString();
		if (wrappedString != null) {
			// Returns null rather than this when there is no activity, so callers chaining on the
			// result must check for null.
			if (activity == null) {
				return null;
			}
			// The name is lowercased before lookup, e.g. "LoginView" becomes "loginview".
			String lowerName = wrappedString.toLowerCase();
			int resId = ResourceLookup
					.getIdentifier(lowerName, "layout", GenericMainContext.sharedContext);
			// Without a layout of that name, "LoginViewController" falls back to "loginview", as UIKit
			// drops "Controller" from the class name.
			if (resId == 0 && lowerName.contains("controller")) {
				lowerName = lowerName.substring(0, lowerName
						.indexOf("controller"));
				resId = ResourceLookup.getIdentifier(lowerName, "layout", GenericMainContext.sharedContext);
			}

			// Only a positive result is used as a layout id; zero or less leaves layoutId,
			// layoutName and view untouched and just returns this.
			if (resId > 0) {
				layoutId = resId;
				layoutName = lowerName;

				// The layout is inflated through the shared context but shown in this controller's
				// own activity, so both must be available.
				View view = LayoutInflater.from(GenericMainContext.sharedContext).inflate(
						resId, null, false);

				BaseViewController.this.view = new UIView(view);
				// Replaces the whole content of the activity with the inflated layout.
				activity.setContentView(BaseViewController.this.view.getWrappedView());
				// The nib's view gets the same callbacks as one init() loads.
				startViewCallbacks();
			}
		}

		return this;
	}

	/**
	 * <p>
	 * The name of the nib file to load when the viewController's view is first
	 * requested.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,copy) NSString *nibName</code>
	 */
	public NSString nibName() {

		return nibName;
	}

	public NSString getNibName() {

		return nibName;
	}

	/**
	 * <p>
	 * The bundle of the nib file, if one was set.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) NSBundle *nibBundle</code>
	 */
	public NSBundle nibBundle() {

		return nibBundle;
	}

	public NSBundle getNibBundle() {

		return nibBundle;
	}

	/**
	 * <p>
	 * Returns whether the segue with the given identifier should be performed;
	 * true by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)shouldPerformSegueWithIdentifier:(NSString *)identifier sender:(id)sender</code>
	 *
	 * @param identifier
	 * @param sender
	 */
	public boolean shouldPerformSegueWithIdentifierSender(NSString identifier,
			Object sender) {

		return true;
	}

	/**
	 * <p>
	 * Overridden by subclasses to configure a segue before it is performed.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)prepareForSegue:(UIStoryboardSegue *)segue sender:(id)sender</code>
	 *
	 * @param segue
	 * @param sender
	 */
	public void prepareForSegueSender(UIStoryboardSegue segue, Object sender) {

	}

	/**
	 * <p>
	 * The storyboard this view controller was loaded from, if any.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIStoryboard *storyboard</code>
	 */
	public UIStoryboard storyboard() {

		return storyboard;
	}

	public UIStoryboard getStoryboard() {

		return storyboard;
	}

	/**
	 * <p>
	 * Returns whether the view controller can perform the action specified by
	 * the given selector, from the given view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)canPerformUnwindSegueAction:(SEL)action fromViewController:(UIViewController *)fromViewController withSender:(id)sender</code>
	 *
	 * @param action
	 * @param fromViewController
	 * @param sender
	 */
	public boolean canPerformUnwindSegueActionFromViewControllerWithSender(
			SEL action, UIViewController fromViewController, Object sender) {

		return false;
	}

	/**
	 * <p>
	 * When you present a view controller modally, a transition coordinator
	 * object controls the process of presenting and dismissing the view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) <unknown> <UIViewControllerTransitionCoordinator> transitionCoordinator</code>
	 */
	public Object transitionCoordinator() {

		return null;
	}

	/**
	 * <p>
	 * Returns the view that the view controller manages.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIView *view</code>
	 */
	public UIView view() {
		return view;

	}

	public UIView getView() {

		return view();
	}

	/**
	 * <p>
	 * Replaces the view that the view controller manages and requests a new
	 * layout.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIView *view</code>
	 *
	 * @param view
	 */
	public void setView(UIView view) {

		// Detaches the old view from its superview first so it is not left in the hierarchy
		// alongside the new one.
		if (this.view != null) {
			this.view.removeFromSuperview();
			this.view = null;
		}
		if (view != null) {
			// Makes this controller the next responder, so events the view does not handle move on
			// to the controller.
			view.setNextResponder(this);
		}
		this.view = view;
		// Requests a new measure and layout pass and a redraw, so the replacement view is sized
		// and shown without waiting for another trigger.
		// A null view only clears the old one.
		if (view != null) {
			this.view.getWrappedView().requestLayout();
			this.view.getWrappedView().invalidate();
		}
	}

	/**
	 * Assigns the view only. Unlike setView, it does not detach the old view, set the responder
	 * chain or request layout.
	 */
	public void setSKView(UIView view) {
		this.view = view;
	}
	/**
	 * <p>
	 * Use this method to determine whether the view controller’s view is
	 * currently loaded into memory.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,getter=isViewLoaded) BOOL viewLoaded</code>
	 */
	public boolean isViewLoaded() {
		
		// Whether this controller's own view has been loaded (made, inflated or set).
		return view != null;
	}

	public boolean getIsViewLoaded() {

		return isViewLoaded();
	}

	/**
	 * <p>
	 * Hook for creating the view; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)loadView</code>
	 */
	public void loadView() {

	}

	/**
	 * <p>
	 * Called after the controller's view is loaded into memory.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewDidLoad</code>
	 */
	public void viewDidLoad() {
		
	}

	
	public NSString title() {

		return title;
	}

	public NSString getTitle() {

		return title;
	}

	public void setTitle(NSString title) {
		this.title = title;
		// Activity.getActionBar() returns null when the window has no action bar; the title is then
		// only stored.
		if (activity.getActionBar() != null) {
			activity.getActionBar().setTitle(title == null ? null : title.getWrappedString());
		}
		// As in UIKit, the title is also the navigation item's, which a navigation bar shows.
		if (title != null) {
			navigationItem().setTitle(title);
		}
	}

	/**
	 * <p>
	 * Called when the controller's view is released from memory.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewDidUnload</code>
	 */
	public void viewDidUnload() {

	}

	/**
	 * <p>
	 * In a manually-managed memory environment, notifies the view controller
	 * that its view is about to be released.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewWillUnload</code>
	 */
	public void viewWillUnload() {

	}

	/**
	 * <p>
	 * Sent to the view controller when the app receives a memory warning.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)didReceiveMemoryWarning</code>
	 */
	public void didReceiveMemoryWarning() {

		// Forwards the memory warning to the activity's low-memory callback.
		activity.onLowMemory();
	}

	/**
	 * <p>
	 * Called when the view controller’s view is about to appear in the window.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewWillAppear:(BOOL)animated</code>
	 *
	 * @param animated
	 */
	public void viewWillAppear(boolean animated) {
	}

	/**
	 * <p>
	 * Called when the view controller’s view has appeared in the window.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewDidAppear:(BOOL)animated</code>
	 *
	 * @param animated
	 */
	public void viewDidAppear(boolean animated) {
		
	}

	/**
	 * <p>
	 * Called when the view controller’s view is about to disappear from the
	 * window.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewWillDisappear:(BOOL)animated</code>
	 *
	 * @param animated
	 */
	public void viewWillDisappear(boolean animated) {

	}

	/**
	 * <p>
	 * Called after the view controller’s view has disappeared from the window.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewDidDisappear:(BOOL)animated</code>
	 *
	 * @param animated
	 */
	public void viewDidDisappear(boolean animated) {

	}

	/**
	 * <p>
	 * View controllers can override this method to make changes before the view
	 * lays out its subviews.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewWillLayoutSubviews</code>
	 */
	public void viewWillLayoutSubviews() {

	}

	/**
	 * <p>
	 * View controllers can override this method to make changes after the view
	 * lays out its subviews.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)viewDidLayoutSubviews</code>
	 */
	public void viewDidLayoutSubviews() {

	}

	/**
	 * <p>
	 * Returns whether the view controller is being moved from a parent view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)isMovingFromParentViewController</code>
	 */
	public boolean isMovingFromParentViewController() {
		// Counts as a child either when the Activity itself is a child or when
		// addChildViewController has flagged this controller. A non-child is never moving from a
		// parent.
		if (!activity.isChild() && !isChild) {
			return false;
		}
		// Activity.isDestroyed() needs API level 17 or later.
		return activity.isDestroyed();
	}

	/**
	 * <p>
	 * Returns whether the view controller is being moved to a parent view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,getter=isMovingToParentViewController) BOOL movingToParentViewController</code>
	 */
	public boolean isMovingToParentViewController() {
		// True only for a child whose view is loaded, as reported by isViewLoaded().
		return (activity.isChild() || isChild) && isViewLoaded();
	}

	
	/**
	 * <p>
	 * Returns whether the view controller or any of its ancestors are in the process of being presented.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL beingPresented</code>
	 */
	public boolean isBeingPresented() {
		// Reports true whenever an activity is attached, whatever the presentation state.
		return activity != null;
	}
	/**
	 * <p>
	 * Returns whether the view controller or any of its ancestors are in the
	 * process of being dismissed.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL beingDismissed</code>
	 */
	public boolean isBeingDismissed() {

		// Maps to the activity finishing, e.g. after dismissModalViewControllerAnimated has called
		// finish().
		return activity.isFinishing();
	}

	/**
	 * <p>
	 * This method is called before the view controller's view is laid out for
	 * subviews.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)updateViewConstraints</code>
	 */
	public void updateViewConstraints() {

		/** API Android not supported **/
	}

	/**
	 * <p>
	 * A Boolean value indicating whether the view controller adjusts its scroll
	 * view insets in response to screen elements that partially or completely
	 * obscure its view.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic) BOOL automaticallyAdjustsScrollViewInsets</code>
	 */
	public boolean automaticallyAdjustsScrollViewInsets() {

		return automaticallyAdjustsScrollViewInsets;
	}

	public boolean getAutomaticallyAdjustsScrollViewInsets() {

		return automaticallyAdjustsScrollViewInsets;
	}

	/**
	 * Returns the value just stored, not the previous one.
	 */
	public boolean setAutomaticallyAdjustsScrollViewInsets(
			boolean automaticallyAdjustsScrollViewInsets) {

		this.automaticallyAdjustsScrollViewInsets = automaticallyAdjustsScrollViewInsets;
		return automaticallyAdjustsScrollViewInsets;
	}

	/**
	 * <p>
	 * The length of the bottom layout guide.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) id bottomLayoutGuide</code>
	 */
	public UILayoutSupport bottomLayoutGuide() {

		return bottomLayoutGuide;
	}

	public UILayoutSupport getBottomLayoutGuide() {

		return bottomLayoutGuide;
	}

	/**
	 * <p>
	 * The length of the top layout guide.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) id topLayoutGuide</code>
	 */
	public UILayoutSupport topLayoutGuide() {

		return topLayoutGuide;
	}

	public UILayoutSupport getTopLayoutGuide() {

		return topLayoutGuide;
	}

	/**
	 * <p>
	 * Specifies whether your view controller prefers content to extend under
	 * various screen elements.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic) UIRectEdge edgesForExtendedLayout</code>
	 */
	public UIGeometry.UIRectEdge edgesForExtendedLayout() {

		return edgesForExtendedLayout;
	}

	public UIGeometry.UIRectEdge getEdgesForExtendedLayout() {

		return edgesForExtendedLayout;
	}

	public void setEdgesForExtendedLayout(UIGeometry.UIRectEdge edgesForExtendedLayout) {
		this.edgesForExtendedLayout = edgesForExtendedLayout;
	}
	/**
	 * <p>
	 * Specifies the view controller’s preferred size when shown within certain
	 * other view controllers.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic) CGSize preferredContentSize</code>
	 */
	public CGSize preferredContentSize() {

		return preferredContentSize;
	}

	public CGSize getPreferredContentSize() {

		return preferredContentSize;
	}

	/**
	 * <p>
	 * Specifies whether a translucent bar extends the view controller’s edge
	 * extension area.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic) BOOL extendedLayoutIncludesOpaqueBars</code>
	 */
	public boolean extendedLayoutIncludesOpaqueBars() {

		return extendedLayoutIncludesOpaqueBars;
	}

	public boolean getExtendedLayoutIncludesOpaqueBars() {

		return extendedLayoutIncludesOpaqueBars;
	}

	/**
	 * <p>
	 * If you override this and return a different view controller, it is used
	 * in place of self to determine whether the status bar should be hidden.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIViewController *)childViewControllerForStatusBarHidden</code>
	 */
	public UIViewController childViewControllerForStatusBarHidden() {

		return null;
	}

	/**
	 * <p>
	 * If you override this and return a different view controller, it is used
	 * in place of self to determine the status bar style.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIViewController *)childViewControllerForStatusBarStyle</code>
	 */
	public UIViewController childViewControllerForStatusBarStyle() {

		return null;
	}

	/**
	 * <p>
	 * Returns the preferred status bar style for the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) UIStatusBarStyle preferredStatusBarStyle</code>
	 */
	public UIApplication.UIStatusBarStyle preferredStatusBarStyle() {

		return null;
	}

	public boolean prefersStatusBarHidden() {

		return false;
	}

	/**
	 * <p>
	 * A Boolean value that determines whether the presented view controller is
	 * responsible for managing the status bar’s appearance.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL modalPresentationCapturesStatusBarAppearance</code>
	 */
	public boolean modalPresentationCapturesStatusBarAppearance() {

		return modalPresentationCapturesStatusBarAppearance;
	}

	public boolean getModalPresentationCapturesStatusBarAppearance() {
		return modalPresentationCapturesStatusBarAppearance;
	}

	/**
	 * <p>
	 * Returns the preferred animation style for status bar changes from this
	 * view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) UIStatusBarAnimation preferredStatusBarUpdateAnimation</code>
	 */
	public UIApplication.UIStatusBarAnimation preferredStatusBarUpdateAnimation() {

		return null;
	}

	public void setNeedsStatusBarAppearanceUpdate() {

	}

	/**
	 * <p>
	 * A Boolean value that indicates whether the view controller wants to
	 * display without a navigation bar.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic) BOOL wantsFullScreenLayout</code>
	 */
	public boolean wantsFullScreenLayout() {

		return wantsFullScreenLayout;
	}

	public boolean getWantsFullScreenLayout() {

		return wantsFullScreenLayout;
	}

	public void setWantsFullScreenLayout(boolean wantsFullScreenLayout) {
		this.wantsFullScreenLayout = wantsFullScreenLayout;
	}

	/**
	 * <p>
	 * Returns whether the view controller and its root ancestor should rotate.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)shouldAutorotate</code>
	 */
	public boolean shouldAutorotate() {

		return true;
	}

	/**
	 * <p>
	 * Returns a bitmask of the supported interface orientations.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (NSUInteger)supportedInterfaceOrientations</code>
	 */
	public int supportedInterfaceOrientations() {

		// Follows the activity's requested orientation (the manifest's screenOrientation unless
		// changed); any other setting allows all orientations but upside down.
		switch (activity.getRequestedOrientation()) {
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
		case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
		case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
			return (int) UIApplication.UIInterfaceOrientationMask.UIInterfaceOrientationMaskPortrait.getValue();
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
		case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
		case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
			return (int) UIApplication.UIInterfaceOrientationMask.UIInterfaceOrientationMaskLandscape.getValue();
		default:
			return (int) UIApplication.UIInterfaceOrientationMask.UIInterfaceOrientationMaskAllButUpsideDown.getValue();
		}
	}

	/**
	 * <p>
	 * Returns the preferred orientation for presenting a view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIInterfaceOrientation)preferredInterfaceOrientationForPresentation</code>
	 */
	public UIApplication.UIInterfaceOrientation preferredInterfaceOrientationForPresentation() {

		return null;
	}

	public static void attemptRotationToDeviceOrientation() {

	}

	/**
	 * <p>
	 * The orientation of this view controller’s view in its window’s
	 * coordinates.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) UIInterfaceOrientation interfaceOrientation</code>
	 */
	public UIApplication.UIInterfaceOrientation interfaceOrientation() {
		
		 // Maps the current resource configuration. Portrait gives Portrait and landscape gives
		 // LandscapeRight. Any other value keeps the last mapped orientation, which is null if
		 // none has been mapped yet.
		 int orientation =
				activity.getResources().getConfiguration().orientation;
		

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {

			interfaceOrientation = UIApplication.UIInterfaceOrientation.UIInterfaceOrientationPortrait;
			
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			interfaceOrientation = UIApplication.UIInterfaceOrientation.UIInterfaceOrientationLandscapeRight;

		}

		return interfaceOrientation;

	}

	/**
	 * <p>
	 * The view with frame that can extend off-view as a view controller should
	 * undergo an elastic header animation (e.g. like in the "pull to
	 * refresh"-pattern).
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIView *)rotatingHeaderView</code>
	 */
	public UIView rotatingHeaderView() {

		return null;
	}

	/**
	 * <p>
	 * The view with frame that can extend off-view as a view controller should
	 * undergo an elastic footer animation (e.g. like in the "pull to
	 * refresh"-pattern).
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIView *)rotatingFooterView</code>
	 */
	public UIView rotatingFooterView() {

		return null;
	}

	/**
	 * <p>
	 * Returns whether the view controller supports the given orientation;
	 * false by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)shouldAutorotateToInterfaceOrientation:(UIInterfaceOrientation)interfaceOrientation</code>
	 */
	public boolean shouldAutorotateToInterfaceOrientation(
			UIApplication.UIInterfaceOrientation interfaceOrientation) {

		return false;
	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)willRotateToInterfaceOrientation:(UIInterfaceOrientation)toInterfaceOrientation duration:(NSTimeInterval)duration</code>
	 *
	 * @param toInterfaceOrientation
	 * @param duration
	 */
	public void willRotateToInterfaceOrientationDuration(
			UIApplication.UIInterfaceOrientation toInterfaceOrientation,
			double duration) {

	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)willAnimateRotationToInterfaceOrientation:(UIInterfaceOrientation)interfaceOrientation duration:(NSTimeInterval)duration</code>
	 *
	 * @param interfaceOrientation
	 * @param duration
	 */
	public void willAnimateRotationToInterfaceOrientationDuration(
			UIApplication.UIInterfaceOrientation interfaceOrientation,
			double duration) {

	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)didRotateFromInterfaceOrientation:(UIInterfaceOrientation)fromInterfaceOrientation</code>
	 *
	 * @param fromInterfaceOrientation
	 */
	public void didRotateFromInterfaceOrientation(
			UIApplication.UIInterfaceOrientation fromInterfaceOrientation) {

	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)didAnimateFirstHalfOfRotationToInterfaceOrientation:(UIInterfaceOrientation)toInterfaceOrientation</code>
	 *
	 * @param toInterfaceOrientation
	 */
	public void didAnimateFirstHalfOfRotationToInterfaceOrientation(
			UIApplication.UIInterfaceOrientation toInterfaceOrientation) {

	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)willAnimateFirstHalfOfRotationToInterfaceOrientation:(UIInterfaceOrientation)toInterfaceOrientation duration:(NSTimeInterval)duration</code>
	 *
	 * @param toInterfaceOrientation
	 * @param duration
	 */
	public void willAnimateFirstHalfOfRotationToInterfaceOrientationDuration(
			UIApplication.UIInterfaceOrientation toInterfaceOrientation,
			double duration) {

	}

	/**
	 * <p>
	 * Rotation callback; does nothing by default.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)willAnimateSecondHalfOfRotationFromInterfaceOrientation:(UIInterfaceOrientation)fromInterfaceOrientation duration:(NSTimeInterval)duration</code>
	 *
	 * @param fromInterfaceOrientation
	 * @param duration
	 */
	public void willAnimateSecondHalfOfRotationFromInterfaceOrientationDuration(
			UIApplication.UIInterfaceOrientation fromInterfaceOrientation,
			double duration) {

	}

	/**
	 * <p>
	 * Tells the view controller when it's about to be added to a parent view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)willMoveToParentViewController:(UIViewController *)parent</code>
	 *
	 * @param parent
	 */
	public void willMoveToParentViewController(UIViewController parent) {

	}

	/**
	 * <p>
	 * Tells the view controller that it been added to a parent view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)didMoveToParentViewController:(UIViewController *)parent</code>
	 *
	 * @param parent
	 */
	public void didMoveToParentViewController(UIViewController parent) {

	}

	/**
	 * <p>
	 * A Boolean value indicating whether the view controller is in an editing
	 * state.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,getter=isEditing) BOOL editing</code>
	 */
	public boolean isEditing() {

		return editing;

	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	/**
	 * <p>
	 * Toggles the edit state of the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)setEditing:(BOOL)editing animated:(BOOL)animated</code>
	 *
	 * @param editing
	 */
	public void setEditingAnimated(boolean editing, boolean animated) {
	}

	/**
	 * <p>
	 * State restoration identifier that defines the path the system uses to
	 * restore the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,copy) NSString *restorationIdentifier</code>
	 */
	public NSString restorationIdentifier() {

		return restorationIdentifier;
	}

	public NSString getRestorationIdentifier() {
		return restorationIdentifier;
	}

	/**
	 * <p>
	 * Class that the system uses to recreate the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) id <UIViewControllerRestoration> restorationClass</code>
	 */
	public UIViewControllerRestoration restorationClass() {

		return restorationClass;
	}

	public UIViewControllerRestoration getRestorationClass() {

		return restorationClass;
	}

	/**
	 * <p>
	 * Encodes the view controller's state to the provided coder object.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)encodeRestorableStateWithCoder:(NSCoder *)coder</code>
	 *
	 * @param coder
	 */
	public void encodeRestorableStateWithCoder(NSCoder coder) {

	}

	/**
	 * <p>
	 * Decodes and sets the view controller's state from the specified coder
	 * object.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)decodeRestorableStateWithCoder:(NSCoder *)coder</code>
	 *
	 * @param coder
	 */
	public void decodeRestorableStateWithCoder(NSCoder coder) {

	}

	/**
	 * <p>
	 * Signals that the restoration process for the view controller has
	 * finished.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)applicationFinishedRestoringState</code>
	 */
	public void applicationFinishedRestoringState() {

	}

	/**
	 * <p>
	 * Dismisses the view controller that was presented modally by the view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)dismissViewControllerAnimated:(BOOL)flag
	 * completion:(void (^)(void))completion</code>
	 *
	 * @param flag
	 * @param completion
	 */
	public void dismissViewControllerAnimatedCompletion(boolean flag,
			UIViewController.CompletionHanderBlock completion) {

		/* Delegates to dismissModalViewControllerAnimated, then runs the completion block */

		this.dismissModalViewControllerAnimated(flag);
		if (completion != null) {
			completion.completionBlock(true);
		}

	}

	/**
	 * <p>
	 * The style to use when transitioning to the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) UIModalTransitionStyle modalTransitionStyle</code>
	 */
	public UIViewController.UIModalTransitionStyle modalTransitionStyle() {

		return modalTransitionStyle;

	}

	public UIViewController.UIModalTransitionStyle getModalTransitionStyle() {

		return modalTransitionStyle;

	}

	public void setModalTransitionStyle(UIViewController.UIModalTransitionStyle modalTransitionStyle) {
		this.modalTransitionStyle = modalTransitionStyle;
	}

	/**
	 * <p>
	 * The presentation style to use when presenting the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) UIModalPresentationStyle modalPresentationStyle</code>
	 *
	 * @param modalPresentationStyle
	 */
	public void setModalPresentationStyle(
			UIViewController.UIModalPresentationStyle modalPresentationStyle) {
		this.modalPresentationStyle = modalPresentationStyle;
	}

	public UIViewController.UIModalPresentationStyle modalPresentationStyle() {

		return modalPresentationStyle;

	}

	public UIViewController.UIModalPresentationStyle getModalPresentationStyle() {

		return modalPresentationStyle;

	}

	public void setDefinesPresentationContext(boolean definesPresentationContext) {
		this.definesPresentationContext = definesPresentationContext;
	}

	/**
	 * <p>
	 * Specifies whether this view controller defines the presentation context
	 * for view controllers it presents.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) BOOL definesPresentationContext</code>
	 */
	public boolean definesPresentationContext() {

		return definesPresentationContext;
	}

	public boolean getDefinesPresentationContext() {

		return definesPresentationContext;
	}

	/**
	 * <p>
	 * The delegate to be used for a view controller transitioning into
	 * presentation.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) UIViewControllerTransitioningDelegate transitioningDelegate</code>
	 */
	public UIViewControllerTransitioningDelegate transitioningDelegate() {

		return transitioningDelegate;
	}

	public UIViewControllerTransitioningDelegate getTransitioningDelegate() {

		return transitioningDelegate;
	}

	/**
	 * <p>
	 * A flag indicating if this view controller to the transition style of the
	 * presenting view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) BOOL providesPresentationContextTransitionStyle</code>
	 */
	public boolean providesPresentationContextTransitionStyle() {

		return providesPresentationContextTransitionStyle;
	}

	public boolean disablesAutomaticKeyboardDismissal() {

		return false;
	}

	/**
	 * <p>
	 * Dismisses the view controller that was presented modally by the view
	 * controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)dismissModalViewControllerAnimated:(BOOL)animated</code>
	 *
	 * @param animated
	 */
	public void dismissModalViewControllerAnimated(boolean animated) {

		// The controller this one presented runs in the activity in front, the shared context; one
		// that presented nothing hands the dismissal on to its presenter, as UIKit does, or with no
		// presenter is itself dismissed.
		if (presentedViewController == null && presentingViewController != null) {
			presentingViewController.dismissModalViewControllerAnimated(animated);
			return;
		}
		// overridePendingTransition must come right after finish() to apply to this exit. Without
		// animation the platform's default transition stays in place.
		Activity presented = presentedViewController != null ? GenericMainContext.sharedContext : activity;
		presentedViewController = null;
		modalViewController = null;
		presented.finish();
		if(animated){
		presented.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		}
	}

	/**
	 * <p>
	 * Presents a view controller modally by starting the activity named after
	 * its class with an "Activity" suffix.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)presentModalViewController:(UIViewController *)modalViewController
	 * animated:(BOOL)animated</code>
	 *
	 * @param modalViewController
	 * @param animated
	 */
	public void presentModalViewControllerAnimated(
					UIViewController modalViewController, boolean animated) {
			presentedViewController = this.modalViewController = modalViewController;
			modalViewController.presentingViewController = (UIViewController) this;
			if (modalViewController instanceof UINavigationController) {
				// A navigation controller shows its root controller, in that one's activity.
				modalViewController = ((UINavigationController) modalViewController).viewControllers().objectAtIndex(0);
				modalViewController.presentingViewController = (UIViewController) this;
			}
			try {
				// Resolves the Activity by naming convention: the controller's class name plus
				// "Activity". For example, class a.b.Foo starts a.b.FooActivity, which must exist
				// and be declared for the app.
				final String name = modalViewController.getClass().getName();

			Class<?> activityClass = Class.forName(name + "Activity");
			Intent intent = new Intent(activity, activityClass);
			
			if(!animated){
				// Suppresses the platform transition when animation is not requested.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);	
			}
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			// A missing Activity class is only logged and nothing is presented. A null controller
			// throws NullPointerException, which this catch does not handle.
			e.printStackTrace();
		}
	}

	/**
	 * <p>
	 * Presents a view controller modally.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)presentViewController:(UIViewController *)viewControllerToPresent animated:(BOOL)flag
	 * completion:(void (^)(void))completion</code>
	 *
	 * @param viewControllerToPresent
	 * @param flag
	 * @param completion
	 */
	public void presentViewControllerAnimatedCompletion(
			UIViewController viewControllerToPresent, boolean flag,
			UIViewController.CompletionHanderBlock completion) {
			// The animated flag only reaches the last branch; the completion block runs after any of
			// them.
			presentedViewController = viewControllerToPresent;
			viewControllerToPresent.presentingViewController = (UIViewController) this;
			if(viewControllerToPresent instanceof UIActivityViewController){
				((UIActivityViewController)viewControllerToPresent).mAlertDialog.show();	
			}else{
				presentModalViewControllerAnimated(viewControllerToPresent, flag);
			}
			if (completion != null) {
				completion.completionBlock(true);
			}

	}

	/**
	 * <p>
	 * The view controller that presented this view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIViewController *presentingViewController</code>
	 */
	public UIViewController presentingViewController() {

		return presentingViewController;
	}

	/**
	 * <p>
	 * The view controller that this view controller presented
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIViewController *presentedViewController</code>
	 */
	public UIViewController presentedViewController() {

		return presentedViewController;
	}

	/**
	 * <p>
	 * The parent view controller of the view controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIViewController *parentViewController</code>
	 */
	public UIViewController parentViewController() {

		return parentViewController;
	}

	/**
	 * <p>
	 * The view controller's enclosing navigation controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UINavigationController *navigationController</code>
	 */
	public UINavigationController navigationController() {
		return navigationController;
	}

	public UINavigationController getNavigationController() {
		return navigationController;
	}

	/**
	 * <p>
	 * The split view controller that is currently /the detail/ view controller
	 * of a split view, nil if there is none.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UISplitViewController *splitViewController</code>
	 */
	public UISplitViewController splitViewController() {
		return splitViewController;
	}

	/**
	 * <p>
	 * The view controller's enclosing tab bar controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UITabBarController *tabBarController</code>
	 */
	public UITabBarController tabBarController() {
		return tabBarController;
	}

	public UITabBarController getTabBarController() {
		return tabBarController;
	}

	/**
	 * <p>
	 * The currently active search display controller if the receiver is
	 * displaying a search.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UISearchDisplayController *searchDisplayController</code>
	 */
	public UISearchDisplayController searchDisplayController() {
		return searchDisplayController;
	}

	public UISearchDisplayController getSearchDisplayController() {
		return searchDisplayController;
	}

	/**
	 * <p>
	 * Returns the view controller that this view controller modally presented.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIViewController *modalViewController</code>
	 */
	public UIViewController modalViewController() {
		return modalViewController;
	}

	/**
	 * <p>
	 * The currently active child view controllers.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,copy) NSArray<UIViewController> *childViewControllers</code>
	 */
	public NSArray<UIViewController> childViewControllers() {
		
		// Returns null, not an empty array, before any child has been added. Otherwise each call
		// builds a new NSArray over the list.
		if (childControllers == null) {
			return null;
		}
		return new NSArray<UIViewController>(childControllers);

	}

	/**
	 * <p>
	 * Adds a child view controller to the container.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)addChildViewController:(UIViewController *)childController</code>
	 *
	 * @param child
	 */
	public void addChildViewController(UIViewController child) {
		// Flags the child first so its isMovingTo/FromParentViewController checks treat it as a
		// child. A null child throws here.
		child.setIsChild(true);
		if (childControllers == null) {
			childControllers = new ArrayList<UIViewController>();
		}
		// contains() uses equals(), so adding the same controller twice keeps a single entry.
		if (!childControllers.contains(child)) {
			childControllers.add(child);

		}
		// The child's tab bar and split controllers are the nearest ones among this one and its
		// ancestors.
		child.parentViewController = (UIViewController) this;
		child.tabBarController = this instanceof UITabBarController ? (UITabBarController) this : tabBarController;
		child.splitViewController = this instanceof UISplitViewController ? (UISplitViewController) this : splitViewController;
	}

	/**
	 * <p>
	 * Removes the view controller from its parent.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)removeFromParentViewController</code>
	 */
	public void removeFromParentViewController() {
		if (parentViewController != null) {
			((BaseViewController) parentViewController).childControllers.remove(this);
		}
		parentViewController = null;
		tabBarController = null;
		splitViewController = null;
		isChild = false;
	}

	/**
	 * <p>
	 * A Boolean value indicating whether rotation callbacks are forwarded to
	 * child view controllers.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL shouldAutomaticallyForwardRotationMethods</code>
	 */
	public boolean shouldAutomaticallyForwardRotationMethods() {

		return false;
	}

	/**
	 * <p>
	 * A Boolean value indicating whether appearance callbacks are forwarded to
	 * child view controllers.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL shouldAutomaticallyForwardAppearanceMethods</code>
	 */
	public boolean shouldAutomaticallyForwardAppearanceMethods() {

		return false;
	}

	/**
	 * <p>
	 * Empty
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)transitionFromViewController:(UIViewController *)fromViewController
	 * toViewController:(UIViewController *)toViewController
	 * duration:(NSTimeInterval)duration
	 * options:(UIViewAnimationOptions)options
	 * animations:(void (^)(void))animations
	 * completion:(void (^)(BOOL finished))completion</code>
	 *
	 * @param fromViewController
	 * @param toViewController
	 * @param duration
	 * @param options
	 * @param animations
	 * @param completion
	 */
	public void transitionFromViewControllerToViewControllerDurationOptionsAnimationsCompletion(
			UIViewController fromViewController,
			UIViewController toViewController, float duration, int options,
			UIView.UIViewBlock animations, boolean completion) {
	}

	/**
	 * <p>
	 * Containers should call this method on the child before transitioning.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)beginAppearanceTransition:(BOOL)isAppearing animated:(BOOL)animated</code>
	 *
	 * @param isAppearing
	 * @param animated
	 */
	public void beginAppearanceTransitionAnimated(boolean isAppearing,
			boolean animated) {
	}

	/**
	 * <p>
	 * Containers should call this method on the child after transitioning.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)endAppearanceTransition</code>
	 */
	public void endAppearanceTransition() {
	}

	/**
	 * <p>
	 * Overriden by UIViewController subclasses to return the given view
	 * controller to which to unwind, from the given single, unwind action.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIViewController *)viewControllerForUnwindSegueAction:(SEL)action
	 * fromViewController:(UIViewController *)fromViewController withSender:(id)sender</code>
	 *
	 * @param action
	 * @param fromViewController
	 * @param sender
	 */
	public UIViewController viewControllerForUnwindSegueActionFromViewControllerWithSender(
			SEL action, UIViewController fromViewController, Object sender) {

		return null;
	}

	/**
	 * <p>
	 * Overriden by UIViewController subclasses to return a replacement unwind
	 * segue from the given source view controller to the given destination view
	 * controller with the given originally-specified value for identifier and
	 * the given sender.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (UIStoryboardSegue *)segueForUnwindingToViewController:(UIViewController *)toViewController
	 * fromViewController:(UIViewController *)fromViewController identifier:(NSString *)identifier</code>
	 *
	 * @param toViewController
	 * @param fromViewController
	 * @param identifier
	 */
	public UIStoryboardSegue segueForUnwindingToViewControllerFromViewControllerIdentifier(
			UIViewController toViewController,
			UIViewController fromViewController, NSString identifier) {

		return null;
	}

	/**
	 * <p>
	 * Returns false.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (BOOL)automaticallyForwardAppearanceAndRotationMethodsToChildViewControllers</code>
	 */
	public boolean automaticallyForwardAppearanceAndRotationMethodsToChildViewControllers() {

		return false;
	}

	/**
	 * <p>
	 * This item represents the view controller in the parent view controller’s
	 * navigation bar.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,retain) UINavigationItem *navigationItem</code>
	 */
	public UINavigationItem navigationItem() {
		// Made on first use, as UIKit does; a navigation controller shows it while this is on top.
		if (navigationItem == null) {
			navigationItem = new UINavigationItem(getActivity());
		}
		return navigationItem;
	}

	public UINavigationItem getNavigationItem() {
		return navigationItem();
	}

	/**
	 * <p>
	 * Returns a navigation bar item suitable for toggling the edit state.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,retain) UIBarButtonItem *editButtonItem</code>
	 */
	public UIBarButtonItem editButtonItem() {
		return null;
	}

	/**
	 * <p>
	 * Boolean value indicating whether the view controller should hide bottom
	 * bar when pushed.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,assign) BOOL hidesBottomBarWhenPushed</code>
	 */
	public boolean hidesBottomBarWhenPushed() {
		return hidesBottomBarWhenPushed;
	}

	/**
	 * <p>
	 * Used by toolbar to layout items in the toolbar. Use containers
	 * UINavigationController, UITabBarController or set it explicitly to create
	 * toolbar at the bottom of the view on the toolbar layer.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>- (void)setToolbarItems:(NSArray<UIBarButtonItem> *)items animated:(BOOL)animated</code>
	 *
	 * @param items
	 * @param animated
	 */
	public void setToolbarItemsAnimated(NSArray<?> items, boolean animated) {
	}

	/**
	 * <p>
	 * Used by toolbar to layout items in the toolbar. Use containers
	 * UINavigationController, UITabBarController or set it explicitly to create
	 * toolbar at the bottom of the view on the toolbar layer.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly,copy) NSArray<UIBarButtonItem> *toolbarItems</code>
	 */
	public NSArray<?> toolbarItems() {
		return toolbarItems;
	}

	/**
	 * <p>
	 * This item represents the view controller’s tab in a tab bar item.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,retain) UITabBarItem *tabBarItem</code>
	 */
	public UITabBarItem tabBarItem() {
		return tabBarItem;
	}

	public void setTabBarItem(UITabBarItem tabBarItem) {
		this.tabBarItem = tabBarItem;
	}

	/**
	 * <p>
	 * A Boolean value indicating whether the view controller is displayed in a
	 * modal state within a popover controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,readonly) BOOL modalInPopover</code>
	 */
	public boolean isModalInPopover() {
		return modalInPopover;
	}

	/**
	 * <p>
	 * The size for the view controller’s view in a popover controller.
	 * </p>
	 * Header from apple doc :<br>
	 * <code>@property(nonatomic,copy) CGSize contentSizeForViewInPopover</code>
	 */
	public CGSize contentSizeForViewInPopover() {
		return contentSizeForViewInPopover;
	}

	public void setContentSizeForViewInPopover(CGSize contentSizeForViewInPopover) {
		this.contentSizeForViewInPopover = contentSizeForViewInPopover;
	}

	public void setExtendedLayoutIncludesOpaqueBars(
			boolean extendedLayoutIncludesOpaqueBars) {
		this.extendedLayoutIncludesOpaqueBars = extendedLayoutIncludesOpaqueBars;
	}

	public void setHidesBottomBarWhenPushed(boolean hidesBottomBarWhenPushed) {
		this.hidesBottomBarWhenPushed = hidesBottomBarWhenPushed;
	}

	public void setNavigationController(
			UINavigationController navigationController) {
		this.navigationController = navigationController;
	}

	@Override
	public Object init() {
		super.init();
		// The layout is looked up by the lowercased simple class name. For example,
		// LoginViewController looks for "loginviewcontroller".
		final String viewName = getClass().getSimpleName();

		// Inflate the layout named after the class, if one exists
		if (viewName != null) {
			final String lowerCase = viewName.toLowerCase();

			int layoutResId = ResourceLookup.getIdentifier(lowerCase, "layout", GenericMainContext.sharedContext);
			// Only a positive result is used as a layout id; otherwise view is left as it was and
			// loadView() below may supply one.
			if (layoutResId > 0) {

				layoutId = layoutResId;
				layoutName = lowerCase;

				// A null parent with attachToRoot false returns the layout's own root view,
				// without the XML root's layout_ params.
				final View view = LayoutInflater.from(GenericMainContext.sharedContext).inflate(
						layoutId, null, false);
				
				this.view = new UIView(view);
				// The inflated layout becomes the entire content of the shared activity.
				GenericMainContext.sharedContext.setContentView(view);
			}
		}

		// Runs after any inflation, so a loadView override sees the inflated view and can replace
		// it before the callbacks startViewCallbacks sends.
		loadView();
		startViewCallbacks();
		return this;
	}

	/**
	 * Set while the callbacks startViewCallbacks defers to the first layout are still to come; a
	 * navigation controller showing this controller then leaves the appearance calls to them.
	 */
	boolean appearancePending;

	void startViewCallbacks() {
		// Views that are not GLSurfaceView get the callbacks deferred to the first global layout,
		// when they have been measured. A GLSurfaceView or a missing view gets them at once,
		// before any layout.
		if (this.view != null
				&& this.view.getWrappedView() != null
				&& !(this.view.getWrappedView() instanceof GLSurfaceView)) {
			appearancePending = true;
			this.view.getWrappedView().getViewTreeObserver()
			.addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {

							appearancePending = false;
							// Callback order matches startViewCycleForGL: load, will appear, will
							// layout, did layout, did appear. animated is always true.
							viewDidLoad();
							viewWillAppear(true);
							viewWillLayoutSubviews();
							viewDidLayoutSubviews();
							viewDidAppear(true);
							// removeOnGlobalLayoutListener exists from API 16; older versions only
							// have the earlier removeGlobalOnLayoutListener name. Removing the
							// listener keeps the lifecycle callbacks to one run instead of one per
							// layout pass.
							if (Build.VERSION.SDK_INT < 16) {
								view.getWrappedView().getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
							} else {
								view.getWrappedView().getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
							}
						}
					});

		}else{
			viewDidLoad();
			viewWillAppear(true);
			viewWillLayoutSubviews();
			viewDidLayoutSubviews();
			viewDidAppear(true);
			
		}
	}

	/**
	 * Unlike init(), this does not call super.init(), set the activity content or run the
	 * lifecycle callbacks; startViewCycleForGL does the latter when the caller is ready.
	 */
	public Object initWithGL() {
		final String viewName = getClass().getSimpleName();

		// Inflate the layout named after the class and size it to the display
		if (viewName != null) {
			final String lowerCase = viewName.toLowerCase();

			int layoutResId = ResourceLookup.getIdentifier(lowerCase, "layout", GenericMainContext.sharedContext);
			if (layoutResId > 0) {

				layoutId = layoutResId;
				layoutName = lowerCase;

				final View view = LayoutInflater.from(GenericMainContext.sharedContext).inflate(
						layoutId, null, false);

				// Display.getSize reports pixels, so the bounds below are in device pixels, e.g.
				// 1080 x 1920 on such a screen.
				WindowManager wm = (WindowManager) GenericMainContext.sharedContext.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				
				this.view = new UIView(view);

				this.view.setBounds(new CGRect(0, 0, size.x, size.y));
			}
		}

		loadView();
		// Without a layout or a loadView override the view stays null, as init() allows.
		if (this.view != null) {
			this.view.getBounds().getSize();
		}
		return this;
	}
	
	
	/**
	 * Same callback order as init(), for views whose callbacks are started by the caller rather
	 * than by the first layout pass.
	 */
	public void startViewCycleForGL(){
		viewDidLoad();
		viewWillAppear(true);
		viewWillLayoutSubviews();
		viewDidLayoutSubviews();
		viewDidAppear(true);
	}

	public void setIsChild(boolean isChild) {
		this.isChild = isChild;
	}

	/**
	 * Runs {@link #init()} so that the view is created.
	 */
	@Override
	public void encodeWithCoder(NSCoder coder) {
		// Each call runs init() again, repeating layout inflation, the content swap and the
		// lifecycle callbacks.
		this.init();
	}

	/**
	 * @see #encodeWithCoder(NSCoder)
	 * @param coder
	 * @return
	 */
	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		// Builds the controller through init() rather than from coder contents; the coder is not
		// read.
		this.init();
		return this;
	}

	/**
	 * Checks if responder has touch focus.
	 *
	 * Apple Header:
	 * {@code - (BOOL)isFirstResponder}
	 */
	@Override
	public boolean isFirstResponder() {
		return false;
	}

	/**
	 * Sent when one or more fingers touch down in a view or window.
	 *
	 * Apple Header:
	 * {@code - (void)touchesBegan:(NSSet *)touches withEvent:(UIEvent *)event}
	 *
	 * @param touches
	 * @param event
	 */
	@Override
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
	}

	/**
	 * Sent when one or more fingers move in a view or window.
	 *
	 * Apple Header:
	 * {@code - (void)touchesMoved:(NSSet *)touches withEvent:(UIEvent *)event}
	 *
	 * @param touches
	 * @param event
	 */
	@Override
	public void touchesMovedWithEvent(NSSet<UITouch> touches, UIEvent event) {
	}

	/**
	 * Sent when one or more fingers are raised from a view or window.
	 *
	 * Apple Header:
	 * {@code - (void)touchesEnded:(NSSet *)touches withEvent:(UIEvent *)event}
	 *
	 * @param touches
	 * @param event
	 */
	@Override
	public void touchesEndedWithEvent(NSSet<UITouch> touches, UIEvent event) {
	}

	/**
	 * Sent when a touch event is canceled by the system (may be caused by low
	 * memory warning, incoming call, multiple apps running at the same time,.etc).
	 *
	 * Apple Header:
	 * {@code - (void)touchesCancelled:(NSSet *)touches withEvent:(UIEvent *)event}
	 *
	 * @param touches
	 * @param event
	 */
	@Override
	public void touchesCancelledWithEvent(NSSet<UITouch> touches, UIEvent event) {
	}

	/**
	 * Sent when user initiates an event of the specified type.
	 *
	 * Apple Header:
	 * {@code - (void)motionBegan:(UIEventSubtype)motion withEvent:(UIEvent *)event}
	 *
	 * @param motion Motion event type.
	 * @param event UI event object.
	 */
	@Override
	public void motionBeganWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
	}

	/**
	 * Sent when user completes an event of the specified type.
	 *
	 * Apple Header:
	 * {@code - (void)motionEnded:(UIEventSubtype)motion withEvent:(UIEvent *)event}
	 *
	 * @param motion Motion event type.
	 * @param event UI event object.
	 */
	@Override
	public void motionEndedWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
	}

	/**
	 * Sent when user undo an event of the specified type.
	 *
	 * Apple Header:
	 * {@code - (void)motionCancelled:(UIEventSubtype)motion withEvent:(UIEvent *)event}
	 *
	 * @param motion Motion event type.
	 * @param event UI event object.
	 */
	@Override
	public void motionCancelledWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
	}

	/**
	 * Sent when a remote-control event is sent to a subclass of UIResponder, such
	 * as UIView subclasses, UIViewController, UIResponder, and UIApplication.
	 *
	 * Apple Header:
	 * {@code - (void)remoteControlReceivedWithEvent:(UIEvent *)event}
	 *
	 * @param event UI event object.
	 */
	@Override
	public void remoteControlReceivedWithEvent(UIEvent event) {
	}

	public boolean isCanDisplayBannerAds() {
		return canDisplayBannerAds;
	}

	public boolean canDisplayBannerAds() {
		return canDisplayBannerAds;
	}

	public void setCanDisplayBannerAds(boolean canDisplayBannerAds) {

	}

	public boolean isDisplayingBannerAd() {
		return displayingBannerAd;
	}

	public UIViewController.ADInterstitialPresentationPolicy interstitialPresentationPolicy() {
		return interstitialPresentationPolicy;
	}

	public UIViewController.ADInterstitialPresentationPolicy getInterstitialPresentationPolicy() {
		return interstitialPresentationPolicy ;
	}

	public void setInterstitialPresentationPolicy(
			UIViewController.ADInterstitialPresentationPolicy interstitialPresentationPolicy) {
		this.interstitialPresentationPolicy = interstitialPresentationPolicy;
	}

	public UIView originalContentView() {
		// Rebuilt on every call. It wraps the same Android view as view and re-adds each of its
		// current subviews.
		originalContentView = new UIView(view.getWrappedView());
		for (UIView v : view.subviews().getWrappedList()) {
			originalContentView.addSubview(v);
		}

		if (this.isDisplayingBannerAd()) {

		}

		return originalContentView;
	}

	public static void prepareInterstitialAds() {
	}

	public boolean isPresentingFullScreenAd() {
		return presentingFullScreenAd;
	}

	/**
	 * Only reports the stored flag; nothing is presented by this call.
	 */
	public boolean requestInterstitialAdPresentation() {
		return isInterstitialAdPresented;
	}

	public boolean shouldPresentInterstitialAd() {
		return true;
	}

	public void performSegueWithIdentifierSender(NSString identifier,
			Object sender) {
		// The identifier must match one of segues; getSegueFromStoryBoard returns null when
		// nothing matches, and then nothing happens.
		storyboardSegue = getSegueFromStoryBoard(identifier);
		if (storyboardSegue == null || !shouldPerformSegueWithIdentifierSender(identifier, sender)) {
			return;
		}
		prepareForSegueSender(storyboardSegue, sender);
		// Only "push" segues, compared case-insensitively, are acted on, and only when a
		// navigation controller is set. Other kinds are ignored.
		if (storyboardSegue.getSegueKind().equalsIgnoreCase("push")) {
			if (navigationController != null) {
				// The destination is initialised before it becomes the window's root, so its view
				// exists when it is set as content below.
				storyboardSegue.destinationViewController.init();
				final UIWindow segueWindow = new UIWindow();
				segueWindow.initWithFrame(UIScreen.mainScreen().bounds());
				segueWindow.setRootViewController(storyboardSegue.destinationViewController);

				try {
					((MyAppApplication) GenericMainContext.sharedContext.getApplication())
							.setWindow(segueWindow);
					// Shows the new window, which holds the root view, as the whole activity content.
					GenericMainContext.sharedContext.setContentView(((MyAppApplication) GenericMainContext.sharedContext.getApplication())
							.getWindow().getWrappedView());
				} catch (Exception e) {
					// If the application is not a MyAppApplication or any step above throws, the
					// window with the destination's view is shown directly.
					GenericMainContext.sharedContext.setContentView(segueWindow.getWrappedView());
					e.printStackTrace();
				}

			}

		}

	}

	private UIStoryboardSegue getSegueFromStoryBoard(NSString identifier) {
		// A null or empty segue list gives null, the same result as no match.
		if (this.segues != null && this.segues.size() > 0) {

			for (UIStoryboardSegue segue : this.segues) {
				// Matching is case-insensitive and the first match wins. A segue whose comparison
				// throws, e.g. with a null identifier, is logged and skipped.
				try {
					if (segue.identifier.getWrappedString()
							.equalsIgnoreCase(identifier.getWrappedString())) {
						return segue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		return null;
	}

	public List<UIStoryboardSegue> getSegues() {
		return segues;
	}

	public void setSegues(List<UIStoryboardSegue> segues) {
		this.segues = segues;
	}
}
