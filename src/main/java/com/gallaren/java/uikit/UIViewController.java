/*
 * Presents a view controller API on Android through a subclass of BaseViewController whose methods
 * hand their arguments to the base and pass back any result. A call enters a method here, reaches
 * the base method of the same name, and returns, with no fields in this class to read or change
 * along the way. The two static methods reach base statics by naming BaseViewController directly.
 * The nested enums and the CompletionHanderBlock interface are the value and callback types that
 * these signatures take and return, such as modal styles, the interstitial policy and completion
 * blocks.
 */
package com.gallaren.java.uikit;

import android.app.Activity;

import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSBundle;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.constants.UIGeometry;
import com.gallaren.java.uikit.protocols.UILayoutSupport;
import com.gallaren.java.uikit.protocols.UIViewControllerRestoration;
import com.gallaren.java.uikit.protocols.UIViewControllerTransitioningDelegate;

import java.util.List;

import unnamed.BaseViewController;

/**
 * Thin facade over BaseViewController. Every instance method forwards its arguments unchanged to
 * the base method of the same name and returns its result as is, with no checks or state here. A
 * subclass that overrides a hook such as viewDidLoad or viewWillAppear must still call super, or
 * the base behavior behind it is skipped.
 */
public class UIViewController extends BaseViewController {

	/**
	 * All three constructors pass straight to the matching base constructor, so the activity and
	 * layout id rules are whatever BaseViewController enforces.
	 */
	public UIViewController() {
		// The base no-arg constructor runs with no Activity or layout id, so whatever getActivity
		// and getLayoutId report afterwards comes from the base defaults.
		super();
	}

	public UIViewController(Activity activity, int layoutId) {
		// The Activity and the layout resource id reach the base together and unchanged, and
		// nothing here checks that the id exists among the Activity's resources.
		super(activity, layoutId);
	}

	public UIViewController(Activity activity) {
		// Only the Activity is passed, so the base decides the layout id, and getLayoutId and
		// getLayoutName report whatever it holds.
		super(activity);
	}

	@Override
	public Activity getActivity() {
		return super.getActivity();
	}

	public int getLayoutId() {
		// The int id here and the name from getLayoutName come from two separate base calls, so
		// neither is derived from the other in this class.
		return super.getLayoutId();
	}

	public String getLayoutName() {
		return super.getLayoutName();
	}

    public UIViewController getTopViewController() {
		// This class caches nothing, so each call asks the base afresh for the top controller.
		return super.getTopViewController();
	}

    /**
     * Returns Object, not UIViewController, so callers have to cast the result. Null nib name or
     * bundle is passed through untouched.
     */
    public Object initWithNibNameBundle(NSString nibNameOrNil, NSBundle nibBundleOrNil) {
		return super.initWithNibNameBundle(nibNameOrNil,nibBundleOrNil);
	}

    /**
     * Each bare accessor and its get-prefixed twin (nibName and getNibName, view and getView, and
     * so on) call two separate base methods. Overriding one of a pair does not change what the
     * other returns.
     */
    public NSString nibName() {
		return super.nibName();
	}

    public NSString getNibName() {
		return super.getNibName();
	}

    public NSBundle nibBundle() {
		return super.nibBundle();
	}

    public NSBundle getNibBundle() {
		return super.getNibBundle();
	}

    public boolean shouldPerformSegueWithIdentifierSender(NSString identifier, Object sender) {
		// Returns the base's boolean unchanged. A subclass overriding this should still call super
		// if it wants the base decision as a fallback.
		return super.shouldPerformSegueWithIdentifierSender(identifier,sender);
	}

    public void prepareForSegueSender(UIStoryboardSegue segue, Object sender) {
		// A subclass override can prepare its destination before or after calling super, and
		// either way the base receives the same segue object and sender.
		super.prepareForSegueSender(segue,sender);
	}

    public UIStoryboard storyboard() {
		return super.storyboard();
	}

    public UIStoryboard getStoryboard() {
		return super.getStoryboard();
	}

    public boolean canPerformUnwindSegueActionFromViewControllerWithSender(SEL action, UIViewController fromViewController, Object sender) {
		// The action arrives as a SEL and is forwarded as is, and the boolean result is the
		// base's, with no fallback here.
		return super.canPerformUnwindSegueActionFromViewControllerWithSender(action,fromViewController,sender);
	}

    public Object transitionCoordinator() {
		// Declared as Object, so callers must cast to use the coordinator, and any null the base
		// returns is passed on.
		return super.transitionCoordinator();
	}

    public UIView view() {
		return super.view();
	}

    public UIView getView() {
		return super.getView();
	}

    public void setView(UIView view) {
		// This class stores no view of its own, so a subclass that overrides setView must call
		// super for the view to be set at all.
		super.setView(view);
	}

    /**
     * setSKView goes to its own base method, not through setView, so overriding setView does not
     * affect views installed here.
     */
    public void setSKView(UIView view) {
		super.setSKView(view);
	}
    public boolean isViewLoaded() {
		return super.isViewLoaded();
	}

    public boolean getIsViewLoaded() {
		return super.getIsViewLoaded();
	}

    /**
     * loadView and viewDidLoad only delegate. Any ordering between them is decided in the base
     * class, not here.
     */
    public void loadView() {
		super.loadView();
	}

    public void viewDidLoad() {
		super.viewDidLoad();
	}

    public NSString title() {
		return super.title();
	}

    public NSString getTitle() {
		return super.getTitle();
	}

    public void setTitle(NSString title) {
		// Takes an NSString, not a java.lang.String, which matches what title and getTitle return.
		super.setTitle(title);
	}

    public void viewDidUnload() {
		super.viewDidUnload();
	}

    public void viewWillUnload() {
		// Declared after viewDidUnload, but declaration order has no effect. When each hook runs
		// is decided by whoever calls it.
		super.viewWillUnload();
	}

    public void didReceiveMemoryWarning() {
		super.didReceiveMemoryWarning();
	}

    public void viewWillAppear(boolean animated) {
		// The animated flag reaches the base unchanged in all four appearance hooks, and this
		// class never turns animation on or off by itself.
		super.viewWillAppear(animated);
	}

    public void viewDidAppear(boolean animated) {
		super.viewDidAppear(animated);
	}

    public void viewWillDisappear(boolean animated) {
		super.viewWillDisappear(animated);
	}

    public void viewDidDisappear(boolean animated) {
		super.viewDidDisappear(animated);
	}

    public void viewWillLayoutSubviews() {
		// viewWillLayoutSubviews and viewDidLayoutSubviews are independent forwards, so overriding
		// one leaves the base behavior of the other intact.
		super.viewWillLayoutSubviews();
	}

    public void viewDidLayoutSubviews() {
		super.viewDidLayoutSubviews();
	}

    public boolean isMovingFromParentViewController() {
		// The four moving and being flags are read from the base at call time and none is cached
		// here, so a value read in one hook may differ in the next.
		return super.isMovingFromParentViewController();
	}

    public boolean isMovingToParentViewController() {
		return super.isMovingToParentViewController();
	}

    public boolean isBeingPresented() {
		return super.isBeingPresented();
	}

    public boolean isBeingDismissed() {
		return super.isBeingDismissed();
	}

    public void updateViewConstraints() {
		super.updateViewConstraints();
	}

    public boolean automaticallyAdjustsScrollViewInsets() {
		return super.automaticallyAdjustsScrollViewInsets();
	}

    public boolean getAutomaticallyAdjustsScrollViewInsets() {
		return super.getAutomaticallyAdjustsScrollViewInsets();
	}

    /**
     * Unlike the other setters, this one returns the boolean produced by the base setter.
     */
    public boolean setAutomaticallyAdjustsScrollViewInsets(boolean value) {
		return super.setAutomaticallyAdjustsScrollViewInsets(value);
	}

    public UILayoutSupport bottomLayoutGuide() {
		return super.bottomLayoutGuide();
	}

    public UILayoutSupport getBottomLayoutGuide() {
		return super.getBottomLayoutGuide();
	}

    public UILayoutSupport topLayoutGuide() {
		return super.topLayoutGuide();
	}

    public UILayoutSupport getTopLayoutGuide() {
		return super.getTopLayoutGuide();
	}

    public UIGeometry.UIRectEdge edgesForExtendedLayout() {
		return super.edgesForExtendedLayout();
	}

    public UIGeometry.UIRectEdge getEdgesForExtendedLayout() {
		return super.getEdgesForExtendedLayout();
	}

    public void setEdgesForExtendedLayout(UIGeometry.UIRectEdge edgesForExtendedLayout) {
		// Takes UIGeometry.UIRectEdge from the constants package, the same type that both getters
		// return.
		super.setEdgesForExtendedLayout(edgesForExtendedLayout);
	}

    public CGSize preferredContentSize() {
		// This class declares no setter for preferredContentSize, so any change to it has to go
		// through BaseViewController.
		return super.preferredContentSize();
	}

    public CGSize getPreferredContentSize() {
		return super.getPreferredContentSize();
	}

    public boolean extendedLayoutIncludesOpaqueBars() {
		return super.extendedLayoutIncludesOpaqueBars();
	}

    public boolean getExtendedLayoutIncludesOpaqueBars() {
		return super.getExtendedLayoutIncludesOpaqueBars();
	}

    public UIViewController childViewControllerForStatusBarHidden() {
		return super.childViewControllerForStatusBarHidden();
	}

    public UIViewController childViewControllerForStatusBarStyle() {
		return super.childViewControllerForStatusBarStyle();
	}

    public UIApplication.UIStatusBarStyle preferredStatusBarStyle() {
		// The nested UIApplication enum types, UIStatusBarStyle here, pass through as enum
		// constants with no conversion to an int.
		return super.preferredStatusBarStyle();
	}

    public boolean prefersStatusBarHidden() {
		return super.prefersStatusBarHidden();
	}

    public boolean modalPresentationCapturesStatusBarAppearance() {
		return super.modalPresentationCapturesStatusBarAppearance();
	}

    public boolean getModalPresentationCapturesStatusBarAppearance() {
		return super.getModalPresentationCapturesStatusBarAppearance();
	}

    public UIApplication.UIStatusBarAnimation preferredStatusBarUpdateAnimation() {
		return super.preferredStatusBarUpdateAnimation();
	}

    public void setNeedsStatusBarAppearanceUpdate() {
		super.setNeedsStatusBarAppearanceUpdate();
	}

    public boolean wantsFullScreenLayout() {
		return super.wantsFullScreenLayout();
	}

    public boolean getWantsFullScreenLayout() {
		return super.getWantsFullScreenLayout();
	}

    public void setWantsFullScreenLayout(boolean wantsFullScreenLayout) {
		// Returns void, unlike setAutomaticallyAdjustsScrollViewInsets, so callers get no result
		// back from this setter.
		super.setWantsFullScreenLayout(wantsFullScreenLayout);
	}

    public boolean shouldAutorotate() {
		return super.shouldAutorotate();
	}

    /**
     * Returns a plain int rather than an enum, so the value is not checked against
     * UIInterfaceOrientation here.
     */
    public int supportedInterfaceOrientations() {
		return super.supportedInterfaceOrientations();
	}

    public UIApplication.UIInterfaceOrientation preferredInterfaceOrientationForPresentation() {
		// Returns the UIApplication.UIInterfaceOrientation enum while
		// supportedInterfaceOrientations returns an int, so the two cannot be compared directly
		// without a conversion.
		return super.preferredInterfaceOrientationForPresentation();
	}

    public UIApplication.UIInterfaceOrientation interfaceOrientation() {
		return super.interfaceOrientation();
	}

    public UIView rotatingHeaderView() {
		return super.rotatingHeaderView();
	}

    public UIView rotatingFooterView() {
		return super.rotatingFooterView();
	}

    public boolean shouldAutorotateToInterfaceOrientation(UIApplication.UIInterfaceOrientation toInterfaceOrientation) {
		return super.shouldAutorotateToInterfaceOrientation(toInterfaceOrientation);
	}

    public void willRotateToInterfaceOrientationDuration(UIApplication.UIInterfaceOrientation toInterfaceOrientation, double duration) {
		// The rotation callbacks take duration as a double, while the child transition method
		// takes a float, so a caller reusing one timing value must cast it to float for the
		// transition.
		super.willRotateToInterfaceOrientationDuration(toInterfaceOrientation,duration);
	}

    public void willAnimateRotationToInterfaceOrientationDuration(UIApplication.UIInterfaceOrientation toInterfaceOrientation, double duration) {
		super.willAnimateRotationToInterfaceOrientationDuration(toInterfaceOrientation,duration);
	}

    public void didRotateFromInterfaceOrientation(UIApplication.UIInterfaceOrientation fromInterfaceOrientation) {
		super.didRotateFromInterfaceOrientation(fromInterfaceOrientation);
	}

    public void didAnimateFirstHalfOfRotationToInterfaceOrientation(UIApplication.UIInterfaceOrientation toInterfaceOrientation) {
		super.didAnimateFirstHalfOfRotationToInterfaceOrientation(toInterfaceOrientation);
	}

    public void willAnimateFirstHalfOfRotationToInterfaceOrientationDuration(UIApplication.UIInterfaceOrientation orientation, double duration) {
		super.willAnimateFirstHalfOfRotationToInterfaceOrientationDuration(orientation,duration);
	}

    public void willAnimateSecondHalfOfRotationFromInterfaceOrientationDuration(UIApplication.UIInterfaceOrientation orientation, double duration) {
		super.willAnimateSecondHalfOfRotationFromInterfaceOrientationDuration(orientation,duration);
	}

    public void willMoveToParentViewController(UIViewController parent) {
		// willMoveToParentViewController and didMoveToParentViewController receive the parent
		// exactly as given, and nothing here compares it with parentViewController.
		super.willMoveToParentViewController(parent);
	}

    public void didMoveToParentViewController(UIViewController parent) {
		super.didMoveToParentViewController(parent);
	}

    public boolean isEditing() {
		return super.isEditing();
	}

    public void setEditing(boolean editing) {
		// setEditing and setEditingAnimated reach different base methods, so overriding setEditing
		// does not intercept calls made with the animated flag.
		super.setEditing(editing);
	}

    public void setEditingAnimated(boolean editing, boolean animated) {
		super.setEditingAnimated(editing,animated);
	}

    public NSString restorationIdentifier() {
		return super.restorationIdentifier();
	}

    public NSString getRestorationIdentifier() {
		return super.getRestorationIdentifier();
	}

    public UIViewControllerRestoration restorationClass() {
		return super.restorationClass();
	}

    public UIViewControllerRestoration getRestorationClass() {
		return super.getRestorationClass();
	}

    public void encodeRestorableStateWithCoder(NSCoder coder) {
		// The restorable-state coder methods are separate base calls from encodeWithCoder and
		// initWithCoder, so overriding one pair leaves the other pair's coding untouched.
		super.encodeRestorableStateWithCoder(coder);
	}

    public void decodeRestorableStateWithCoder(NSCoder coder) {
		super.decodeRestorableStateWithCoder(coder);
	}

    public void applicationFinishedRestoringState() {
		super.applicationFinishedRestoringState();
	}

    /**
     * The completion callback type is CompletionHanderBlock, declared in this class below. The
     * name is spelled that way and must match at every call site.
     */
    public void dismissViewControllerAnimatedCompletion(boolean flag, CompletionHanderBlock completion) {
		super.dismissViewControllerAnimatedCompletion(flag,completion);
	}

    public UIModalTransitionStyle modalTransitionStyle() {
		return super.modalTransitionStyle();
	}

    public UIModalTransitionStyle getModalTransitionStyle() {
		return super.getModalTransitionStyle();
	}

    public void setModalTransitionStyle(UIModalTransitionStyle modalTransitionStyle) {
		// The base receives the enum constant itself, not a number.
		super.setModalTransitionStyle(modalTransitionStyle);
	}

    public void setModalPresentationStyle(UIModalPresentationStyle modalPresentationStyle) {
		// Passing the constant keeps styles distinct in the base even though several share
		// getValue 0, as long as the base compares constants rather than values.
		super.setModalPresentationStyle(modalPresentationStyle);
	}

    public UIModalPresentationStyle modalPresentationStyle() {
		return super.modalPresentationStyle();
	}

    public UIModalPresentationStyle getModalPresentationStyle() {
		return super.getModalPresentationStyle();
	}

    public void setDefinesPresentationContext(boolean definesPresentationContext) {
		super.setDefinesPresentationContext(definesPresentationContext);
	}

    public boolean definesPresentationContext() {
		return super.definesPresentationContext();
	}

    public boolean getDefinesPresentationContext() {
		return super.getDefinesPresentationContext();
	}

    public UIViewControllerTransitioningDelegate transitioningDelegate() {
		return super.transitioningDelegate();
	}

    public UIViewControllerTransitioningDelegate getTransitioningDelegate() {
		return super.getTransitioningDelegate();
	}

    public boolean providesPresentationContextTransitionStyle() {
		return super.providesPresentationContextTransitionStyle();
	}

    public boolean disablesAutomaticKeyboardDismissal() {
		return super.disablesAutomaticKeyboardDismissal();
	}

    public void dismissModalViewControllerAnimated(boolean animated) {
		// The older modal pair, dismissModalViewControllerAnimated and
		// presentModalViewControllerAnimated, takes no completion, unlike the present and dismiss
		// methods that accept a CompletionHanderBlock.
		super.dismissModalViewControllerAnimated(animated);
	}


    public void presentModalViewControllerAnimated(UIViewController modalViewController, boolean animated) {
		super.presentModalViewControllerAnimated(modalViewController,animated);
	}


    public void presentViewControllerAnimatedCompletion(UIViewController viewControllerToPresent, boolean flag, CompletionHanderBlock completion) {
		// This uses the same callback type as dismissViewControllerAnimatedCompletion, so one
		// block implementation can serve both calls.
		super.presentViewControllerAnimatedCompletion(viewControllerToPresent,flag,completion);
	}


    public UIViewController presentingViewController() {
		// These three lookups each return the base's answer unchanged, and this class does not
		// keep presentingViewController and presentedViewController consistent with each other.
		return super.presentingViewController();
	}


    public UIViewController presentedViewController() {
		return super.presentedViewController();
	}


    public UIViewController parentViewController() {
		return super.parentViewController();
	}


    public UINavigationController navigationController() {
		return super.navigationController();
	}


    public UINavigationController getNavigationController() {
		return super.getNavigationController();
	}


    public UISplitViewController splitViewController() {
		return super.splitViewController();
	}


    public UITabBarController tabBarController() {
		return super.tabBarController();
	}


    public UITabBarController getTabBarController() {
		return super.getTabBarController();
	}


    public UISearchDisplayController searchDisplayController() {
		return super.searchDisplayController();
	}


    public UISearchDisplayController getSearchDisplayController() {
		return super.getSearchDisplayController();
	}


    public UIViewController modalViewController() {
		return super.modalViewController();
	}


    public NSArray<UIViewController> childViewControllers() {
		// Typed as NSArray<UIViewController>, unlike toolbarItems, so its elements need no cast.
		return super.childViewControllers();
	}


    public void addChildViewController(UIViewController childController) {
		super.addChildViewController(childController);
	}


    public void removeFromParentViewController() {
		super.removeFromParentViewController();
	}


    public boolean shouldAutomaticallyForwardRotationMethods() {
		// shouldAutomaticallyForwardRotationMethods, shouldAutomaticallyForwardAppearanceMethods
		// and automaticallyForwardAppearanceAndRotationMethodsToChildViewControllers are three
		// separate base calls, so overriding one does not change the others.
		return super.shouldAutomaticallyForwardRotationMethods();
	}


    public boolean shouldAutomaticallyForwardAppearanceMethods() {
		return super.shouldAutomaticallyForwardAppearanceMethods();
	}


    /**
     * Duration is a float, options is a raw int, and completion is a plain boolean, not a block.
     * None of them is validated before forwarding.
     */
    public void transitionFromViewControllerToViewControllerDurationOptionsAnimationsCompletion(UIViewController fromVC, UIViewController toVC, float duration, int options, UIView.UIViewBlock animations, boolean completion) {
		super.transitionFromViewControllerToViewControllerDurationOptionsAnimationsCompletion(fromVC,toVC,duration,options,animations,completion);
	}


    public void beginAppearanceTransitionAnimated(boolean isAppearing, boolean animated) {
		// Nothing here tracks whether a begin is still open, so pairing each
		// beginAppearanceTransitionAnimated with an endAppearanceTransition is the caller's job.
		super.beginAppearanceTransitionAnimated(isAppearing,animated);
	}


    public void endAppearanceTransition() {
		super.endAppearanceTransition();
	}


    public UIViewController viewControllerForUnwindSegueActionFromViewControllerWithSender(SEL action, UIViewController fromViewController, Object sender) {
		return super.viewControllerForUnwindSegueActionFromViewControllerWithSender(action,fromViewController,sender);
	}


    public UIStoryboardSegue segueForUnwindingToViewControllerFromViewControllerIdentifier(UIViewController toViewController, UIViewController fromViewController, NSString identifier) {
		return super.segueForUnwindingToViewControllerFromViewControllerIdentifier(toViewController,fromViewController,identifier);
	}


    public boolean automaticallyForwardAppearanceAndRotationMethodsToChildViewControllers() {
		return super.automaticallyForwardAppearanceAndRotationMethodsToChildViewControllers();
	}


    public UINavigationItem navigationItem() {
		return super.navigationItem();
	}


    public UINavigationItem getNavigationItem() {
		return super.getNavigationItem();
	}


    public UIBarButtonItem editButtonItem() {
		return super.editButtonItem();
	}


    public boolean hidesBottomBarWhenPushed() {
		return super.hidesBottomBarWhenPushed();
	}


    public void setToolbarItemsAnimated(NSArray<?> toolbarItems, boolean animated) {
		// The NSArray<?> wildcard accepts an array of any element type, so the compiler does not
		// check what the items are.
		super.setToolbarItemsAnimated(toolbarItems,animated);
	}


    public NSArray<?> toolbarItems() {
		// Also typed as NSArray<?>, so reading an element yields Object, which must be cast before
		// use.
		return super.toolbarItems();
	}


    public UITabBarItem tabBarItem() {
		return super.tabBarItem();
	}


    public void setTabBarItem(UITabBarItem tabBarItem) {
		// tabBarItem has no get-prefixed twin, so this setter and that one getter are the whole
		// tab bar item API here.
		super.setTabBarItem(tabBarItem);
	}


    public  boolean isModalInPopover() {
		return super.isModalInPopover();
	}


    public CGSize contentSizeForViewInPopover() {
		return super.contentSizeForViewInPopover();
	}


    public void setContentSizeForViewInPopover(CGSize contentSizeForViewInPopover) {
		// This is separate from preferredContentSize, which has no setter in this class.
		super.setContentSizeForViewInPopover(contentSizeForViewInPopover);
	}


    public void setExtendedLayoutIncludesOpaqueBars(boolean extendedLayoutIncludesOpaqueBars) {
		super.setExtendedLayoutIncludesOpaqueBars(extendedLayoutIncludesOpaqueBars);
	}


    public void setHidesBottomBarWhenPushed(boolean hidesBottomBarWhenPushed) {
		super.setHidesBottomBarWhenPushed(hidesBottomBarWhenPushed);
	}


    public void setNavigationController(UINavigationController navigationController) {
		// Among the container lookups, only the navigation controller has a setter here. The split
		// view, tab bar and search display controllers have getters only.
		super.setNavigationController(navigationController);
	}

    /**
     * init and initWithGL both return Object, so callers need a cast to use the result as a
     * controller.
     */
    public Object init() {
		return super.init();
	}

    public Object initWithGL() {
		return super.initWithGL();
	}

    public void startViewCycleForGL() {
		super.startViewCycleForGL();
	}

    public void setIsChild(boolean isChild) {
		// Only a direct call sets this flag, because addChildViewController and
		// removeFromParentViewController here do not call it.
		super.setIsChild(isChild);
	}

    public void encodeWithCoder(NSCoder encoder) {
		super.encodeWithCoder(encoder);
	}

    /**
     * Returns NSCoding rather than UIViewController, so callers must cast before using controller
     * methods on the decoded object.
     */
    public NSCoding initWithCoder(NSCoder decoder) {
		return super.initWithCoder(decoder);
	}

    public boolean isFirstResponder() {
		return super.isFirstResponder();
	}

    public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		// The four touch hooks pass the NSSet<UITouch> and the UIEvent on unchanged, so an
		// override that handles touches should still call super if it wants the base handling.
		super.touchesBeganWithEvent(touches,event);
	}

    public void touchesMovedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesMovedWithEvent(touches,event);
	}

    public void touchesEndedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesEndedWithEvent(touches,event);
	}

    public void touchesCancelledWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesCancelledWithEvent(touches,event);
	}

    public void motionBeganWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionBeganWithEvent(motion,event);
	}

    public void motionEndedWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionEndedWithEvent(motion,event);
	}

    public void motionCancelledWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionCancelledWithEvent(motion,event);
	}

    public void remoteControlReceivedWithEvent(UIEvent event) {
		super.remoteControlReceivedWithEvent(event);
	}

    public boolean isCanDisplayBannerAds() {
		// isCanDisplayBannerAds and canDisplayBannerAds are separate base getters and
		// setCanDisplayBannerAds is a third call, and this class does not tie them together.
		return super.isCanDisplayBannerAds();
	}

    public boolean canDisplayBannerAds() {
		return super.canDisplayBannerAds();
	}

    public void setCanDisplayBannerAds(boolean canDisplayBannerAds) {
		super.setCanDisplayBannerAds(canDisplayBannerAds);
	}

    public boolean isDisplayingBannerAd() {
		return super.isDisplayingBannerAd();
	}

    public ADInterstitialPresentationPolicy interstitialPresentationPolicy() {
		return super.interstitialPresentationPolicy();
	}

    public ADInterstitialPresentationPolicy getInterstitialPresentationPolicy() {
		return super.getInterstitialPresentationPolicy();
	}

    public void setInterstitialPresentationPolicy(ADInterstitialPresentationPolicy interstitialPresentationPolicy) {
		// The base receives the policy constant, so callers never pass the raw code that getValue
		// returns.
		super.setInterstitialPresentationPolicy(interstitialPresentationPolicy);
	}

    public UIView originalContentView() {
		return super.originalContentView();
	}

    public boolean isPresentingFullScreenAd() {
		return super.isPresentingFullScreenAd();
	}

    public boolean requestInterstitialAdPresentation() {
		// requestInterstitialAdPresentation and shouldPresentInterstitialAd each return their base
		// boolean, and nothing here links the request to the should-present answer.
		return super.requestInterstitialAdPresentation();
	}

    public boolean shouldPresentInterstitialAd() {
		return super.shouldPresentInterstitialAd();
	}

	/**
	 * Static, so this hides the base method rather than overriding it. Calls made through
	 * BaseViewController directly never reach this one.
	 */
	public static void attemptRotationToDeviceOrientation()
	{
		BaseViewController.attemptRotationToDeviceOrientation();
	}

	public static void prepareInterstitialAds()
	{
		// Calling UIViewController.prepareInterstitialAds or
		// BaseViewController.prepareInterstitialAds has the same effect, since this body only
		// forwards.
		BaseViewController.prepareInterstitialAds();
	}


	public void performSegueWithIdentifierSender(NSString identifier, Object sender) {
		// This does not call shouldPerformSegueWithIdentifierSender, so any check against that
		// hook happens in the base.
		super.performSegueWithIdentifierSender(identifier,sender);
	}

    public void setSegues(List<UIStoryboardSegue> segues) {
		// Takes a java.util.List rather than an NSArray, and the plain Java list of segues is
		// handed to the base unchanged.
		super.setSegues(segues);
	}

	/**
	 * The numeric codes come from the constructor arguments, not from declaration order: None is
	 * 0, Automatic is 1, Manual is 2. Reordering the constants keeps these values.
	 */
	public enum ADInterstitialPresentationPolicy
	{
		ADInterstitialPresentationPolicyNone(0),
		ADInterstitialPresentationPolicyAutomatic(1),
		ADInterstitialPresentationPolicyManual(2);

		/**
		 * This package-private field holds the explicit code, which getValue returns.
		 */
		int value; ADInterstitialPresentationPolicy(int value){this.value = value;} public int getValue() {return value;}
	}

	/**
	 * Has a single abstract method, so a lambda such as state -> true can be passed wherever a
	 * completion is expected.
	 */
	public static interface CompletionHanderBlock
	{
		/**
		 * An interface field is implicitly public static final, so this is a constant that is
		 * always false. The parameter of completionBlock shadows it inside implementations.
		 */
		boolean state = false;

		/**
		 * Implementations receive a boolean and return one. This class only hands the block to the
		 * base and never calls completionBlock itself.
		 */
		boolean completionBlock (boolean state);
	}

	/**
	 * getValue is the declaration position: CoverVertical 0, FlipHorizontal 1, CrossDissolve 2,
	 * PartialCurl 3. Inserting or reordering constants changes these numbers.
	 */
	public enum UIModalTransitionStyle {UIModalTransitionStyleCoverVertical, UIModalTransitionStyleFlipHorizontal, UIModalTransitionStyleCrossDissolve, UIModalTransitionStylePartialCurl; public int getValue() {return ordinal();}}
	/**
	 * Values are not positional. FullScreen is given 0, Popover is given 1, and every constant
	 * using the no-arg constructor gets 0.
	 */
	public enum UIModalPresentationStyle
	{UIModalPresentationFullScreen(0),UIModalPresentationPageSheet,UIModalPresentationFormSheet,UIModalPresentationCurrentContext,UIModalPresentationCustom,UIModalPresentationNone,UIModalPresentationOverFullScreen,UIModalPresentationOverCurrentContext,UIModalPresentationPopover(1);
		/**
		 * Because several constants share value 0, getValue cannot tell styles apart. Compare enum
		 * constants, not their values, when the style matters.
		 */
		int value; UIModalPresentationStyle(){value = 0;} UIModalPresentationStyle(int value) {this.value = value;} public int getValue() {return value;}}
}
