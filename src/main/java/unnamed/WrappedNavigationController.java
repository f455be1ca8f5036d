package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UINavigationBar;
import com.gallaren.java.uikit.UINavigationController;
import com.gallaren.java.uikit.UIScreen;
import com.gallaren.java.uikit.UIToolbar;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.protocols.UINavigationControllerDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps a Stack of controllers, which the viewControllers array wraps. A push installs the new
 * controller as root through initWithRootViewController, so the array follows every push and pop.
 */
public class WrappedNavigationController extends UIViewController {
	private Stack<UIViewController> viewControllersStack;
	private UINavigationBar navigationBar;
	private boolean navigationBarHidden;
	public UIToolbar toolbar;
	public boolean toolbarHidden;
	protected UINavigationControllerDelegate delegate;

	private UIViewController topViewController;
	public UIViewController visibleViewController;
	protected NSArray<UIViewController> viewControllers;

	private UIGestureRecognizer interactivePopGestureRecognizer = null;

	public UINavigationControllerDelegate delegate() {
		return delegate;
	}

	public UINavigationControllerDelegate getDelegate() {
		return delegate;
	}

	public void setDelegate(UINavigationControllerDelegate delegate) {
		this.delegate = delegate;
	}

	public UIGestureRecognizer interactivePopGestureRecognizer() {
		return interactivePopGestureRecognizer;
	}

	public void setInteractivePopGestureRecognizer(
			UIGestureRecognizer interactivePopGestureRecognizer) {
		this.interactivePopGestureRecognizer = interactivePopGestureRecognizer;
	}

	public UINavigationBar navigationBar() {
		if (navigationBar == null)
			navigationBar = new UINavigationBar(GenericMainContext.sharedContext);
		return navigationBar;
	}

	public UINavigationBar getNavigationBar() {
		return navigationBar();
	}

	public boolean isNavigationBarHidden() {
		return navigationBarHidden;
	}

	public void setNavigationBarHidden(boolean navigationBarHidden) {
		this.navigationBarHidden = navigationBarHidden;
	}

	public UIToolbar getToolbar() {
		return toolbar;
	}

	public UIToolbar toolbar() {
		return toolbar;
	}

	public boolean isToolbarHidden() {
		return toolbarHidden;
	}

	public void setToolbarHidden(boolean toolbarHidden) {
		this.toolbarHidden = toolbarHidden;
	}

	public boolean getToolbarHidden() {
		return toolbarHidden;
	}

	/**
	 * The last entry of viewControllers (the top of the stack) wins when the array is non-empty.
	 * Otherwise the last cached topViewController is returned, which may be null.
	 */
	public UIViewController topController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(viewControllers.count() - 1);
		}

		return topViewController;
	}

	public UIViewController topViewController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(viewControllers.count() - 1);
		}

		return topViewController;
	}

	@Override
	public UIViewController getTopViewController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(viewControllers.count() - 1);
		}

		return topViewController;
	}

	public WrappedNavigationController() {
		super(GenericMainContext.sharedContext);
			viewControllersStack = new Stack<UIViewController>();
	}
	
	public WrappedNavigationController(Activity activity) {
		super(activity);
		viewControllersStack = new Stack<UIViewController>();
	}
	
	public WrappedNavigationController(Activity activity, int layoutId) {
		super(activity, layoutId);
		viewControllersStack = new Stack<UIViewController>();
	}

	public NSArray<UIViewController> viewControllers() {
		return this.viewControllers;
	}

	/**
	 * A different array replaces the stack, its controllers linked and pushed in array order.
	 * Passing the array already held skips the loop, so nothing is pushed twice. The last
	 * controller then shows, as after a push, unless it is on top already.
	 */
	public void setViewControllers(NSArray<UIViewController> viewControllers) {
		if (viewControllers != this.viewControllers) {
			viewControllersStack.clear();
			for (UIViewController controller: viewControllers.getWrappedList()) {
				// The cast needs this object to be a UINavigationController at runtime; otherwise
				// it throws ClassCastException.
				controller.setNavigationController((UINavigationController) this);
				viewControllersStack.push(controller);
			}
		}

		this.viewControllers = new NSArray<UIViewController>(viewControllersStack);
		if (!viewControllersStack.isEmpty() && viewControllersStack.peek() != topViewController) {
			pushViewControllerAnimated(viewControllersStack.pop(), false);
		}
	}

	public UIViewController visibleViewController() {
		return visibleViewController;
	}

	public UIViewController getVisibleViewController() {
		return visibleViewController;
	}


	public Object initWithNavigationBarClassToolbarClass(Class<?> navigationBarClass,
			Class<?> toolbarClass) {
		setNavigationBarHidden(false);
		return this;
	}

	public Object initWithNavigationBarClassToolbarClass(Class navigationBarClass, Class<?> toolbarClass, Class<?> anotherClass){
		setNavigationBarHidden(false);
		return SubclassInvoker.invoke(this, UINavigationController.class, navigationBarClass, new NSString("setNavigationBarHidden"), isNavigationBarHidden());
	}

	/**
	 * A null root returns this with no state changed. The root's view becomes this controller's
	 * view, which pushViewControllerAnimated then sets as the activity content.
	 */
	public Object initWithRootViewController(UIViewController rootViewController) {
		if (rootViewController == null) {
			return this;
		}

		view = rootViewController.view();
		this.topViewController = rootViewController;
		this.visibleViewController = rootViewController;
		this.topViewController.setNavigationController((UINavigationController) this);
		// On the first call setViewControllers below replaces the stack, so the root is there once.
		viewControllersStack.push(rootViewController);
		if (this.viewControllers == null) {
			NSMutableArray<UIViewController> controllers = new NSMutableArray<>();
			controllers.addObject(rootViewController);
			setViewControllers(controllers);
		}
		setNavigationBarHidden(false);
		// The top controller's navigation item fills the action bar, as a navigation bar shows
		// its top item.
		ActionBar actionBar = getActivity().getActionBar();
		if (actionBar != null) {
			actionBar.setCustomView(rootViewController.navigationItem().getWrappedRelativeLayout());
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
		}

		return this;
	}

	public NSArray<UIViewController> popToRootViewControllerAnimated(boolean animated) {
		return popToViewControllerAnimated(viewControllersStack.firstElement(), animated);
	}

	/**
	 * Drops the controllers above viewController, the top one with the pop transition. Returns
	 * them bottom first, or null when viewController is not on the stack.
	 */
	public NSArray<UIViewController> popToViewControllerAnimated(UIViewController viewController, boolean animated) {
		int index = viewControllersStack.indexOf(viewController);
		if (index < 0) {
			return null;
		}
		List<UIViewController> popped = new ArrayList<UIViewController>(viewControllersStack.subList(index + 1, viewControllersStack.size()));
		if (!popped.isEmpty()) {
			viewControllersStack.subList(index + 1, viewControllersStack.size() - 1).clear();
			popViewControllerAnimated(animated);
		}
		return new NSArray<UIViewController>(popped);
	}

	/**
	 * With one entry this throws. With an empty stack, Stack.pop throws EmptyStackException
	 * instead.
	 */
	public UIViewController popViewControllerAnimated(boolean animated) {
		if (viewControllersStack.size() == 1) {
			throw new RuntimeException("Can't pop root view controller");
		}

		UIViewController viewController = viewControllersStack.pop();
		// The controller underneath is popped because showing it pushes it again through
		// initWithRootViewController. Without this pop it would sit on the stack twice.
		UIViewController lastViewController = viewControllersStack.pop();
		showViewControllerAnimated(lastViewController, animated, false);
		// Unlinked only now, so the popped controller's disappear callbacks still see it.
		viewController.setNavigationController(null);
		return viewController;
	}

	public void pushViewControllerAnimated(UIViewController viewController , boolean animated) {
		showViewControllerAnimated(viewController, animated, true);
	}

	/**
	 * The previous top stays linked to this controller and gets viewWillDisappear and
	 * viewDidDisappear around the change, the new one viewWillAppear and viewDidAppear; one whose
	 * first layout is still to come gets viewDidLoad and those from init() instead. forward
	 * false slides back, as a pop does.
	 */
	private void showViewControllerAnimated(UIViewController viewController, boolean animated, boolean forward) {
		UIViewController previous = topViewController;
		boolean pending = ((BaseViewController) viewController).appearancePending;
		if (previous != null) {
			UIView view = previous.view;
			previous.viewWillDisappear(animated);
			if (animated && view != null) {
				translateBetweenUIViewControllers(viewController , forward);
			}
		}
		// linked before its appearance callbacks, as a first push has it
		viewController.setNavigationController((UINavigationController) this);
		if (!pending) {
			viewController.viewWillAppear(animated);
		}
		this.initWithRootViewController(viewController);
		this.view.removeFromSuperview();
		this.getActivity().setContentView(this.view.getWrappedView());
		// A view an animated push hid as it slid out shows again, animated or not.
		this.view.setHidden(false);
		if (previous != null) {
			previous.viewDidDisappear(animated);
		}
		if (!pending) {
			viewController.viewDidAppear(animated);
		}
	}
	
	/**
	 * forward true slides leftward (a push), false rightward (a pop). With a width of 1080, a
	 * push moves the old view 0 to -1080 while the new one enters from 1080 to 0, both over 400 ms.
	 */
	private void translateBetweenUIViewControllers(final UIViewController controller, final boolean forward) {
        final UIView previousView = topViewController.view();
		final UIViewController previousController = topViewController;
		UIView newView = controller.view();
		newView.setHidden(false);

		float  widthTranslation = UIScreen.mainScreen().applicationFrame.size().width();

		Animation slideOut = null;
		Animation slideIn = null;

		if (forward) {
		    slideOut = new TranslateAnimation(0, - widthTranslation, 0, 0);
		    slideIn = new TranslateAnimation( widthTranslation, 0, 0, 0);
		} else {
		    slideOut = new TranslateAnimation(0,  widthTranslation, 0, 0);
		    slideIn = new TranslateAnimation(-widthTranslation, 0, 0, 0);
		}

		slideOut.setDuration(400);
		slideIn.setDuration(400);

		previousView.getWrappedView().startAnimation(slideOut);
		newView.getWrappedView().startAnimation(slideIn);

		slideOut.startNow();
		slideIn.startNow();
		
		slideOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// A push only hides the old view and keeps it in the hierarchy.
				// Otherwise the view is removed and viewDidUnload runs.
				if(forward)
				{
					previousView.setHidden(true);
				}
				else
				{
					previousView.removeFromSuperview();
					previousController.viewDidUnload();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	public void onBackPressed() {
		if (navigationController.viewControllers().count() > 1) {
			return;
		}
	}

	/**
	 * The animated flag is not read; the change applies at once.
	 */
	public void setNavigationBarHiddenAnimated(boolean hidden, boolean animated) {
		setNavigationBarHidden(hidden);
	}

	public void setToolbarHiddenAnimated(boolean hidden, boolean animated) {
	}
	
	public void setViewControllersAnimated(NSArray<UIViewController> viewControllers,
			boolean animated) {
		setViewControllers(viewControllers);
	}

}
