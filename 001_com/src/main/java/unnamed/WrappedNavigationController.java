package unnamed;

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

import java.util.Stack;

/**
 * Keeps a Stack of controllers next to the viewControllers array. A push installs the new
 * controller as root through initWithRootViewController, and the array is built only once, so
 * later pushes and pops change only the stack.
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
	 * Index 0 of viewControllers wins when the array is non-empty. Otherwise the last cached
	 * topViewController is returned, which may be null.
	 */
	public UIViewController topController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(0);
		}

		return topViewController;
	}

	public UIViewController topViewController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(0);
		}

		return topViewController;
	}

	@Override
	public UIViewController getTopViewController() {
		if (viewControllers != null && viewControllers.count() > 0) {
			topViewController = viewControllers.objectAtIndex(0);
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
	 * Controllers are linked and pushed in array order only when a different array is passed.
	 * Passing the array already held skips the loop, so nothing is pushed twice.
	 */
	public void setViewControllers(NSArray<UIViewController> viewControllers) {
		if (viewControllers != this.viewControllers) {
			for (UIViewController controller: viewControllers.getWrappedList()) {
				// The cast needs this object to be a UINavigationController at runtime; otherwise
				// it throws ClassCastException.
				controller.setNavigationController((UINavigationController) this);
				viewControllersStack.push(controller);
			}
		}

		this.viewControllers = viewControllers;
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
		return qF.a(this, UINavigationController.class, navigationBarClass, new NSString("setNavigationBarHidden"), isNavigationBarHidden());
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
		this.topViewController.setNavigationController((UINavigationController) this);
		// On the first call the root is pushed here and pushed again by setViewControllers below.
		// That leaves two stack entries for one controller.
		viewControllersStack.push(rootViewController);
		if (this.viewControllers == null) {
			NSMutableArray<UIViewController> controllers = new NSMutableArray<>();
			controllers.addObject(rootViewController);
			setViewControllers(controllers);
		}
		setNavigationBarHidden(false);

		return this;
	}

	public NSArray<UIViewController> popToRootViewControllerAnimated(boolean animated) {
		return viewControllers;
	}

	public NSArray<UIViewController> popToViewControllerAnimated(UIViewController viewController, boolean animated) {
		return null;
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
		viewController.setNavigationController(null);
		// The controller underneath is popped because pushViewControllerAnimated pushes it again
		// through initWithRootViewController. Without this pop it would sit on the stack twice.
		UIViewController lastViewController = viewControllersStack.pop();

		pushViewControllerAnimated(lastViewController,true);
		return viewController;
	}

	/**
	 * The previous top is detached before the new controller replaces it. Without an animation,
	 * visibleViewController must be non-null here.
	 */
	public void pushViewControllerAnimated(UIViewController viewController , boolean animated) {
		if (topViewController != null) {
			UIView view = topViewController.view;
            topViewController.setNavigationController(null);
			if (animated && view != null) {
				translateBetweenUIViewControllers(viewController , animated);
			}else {
                visibleViewController.viewDidAppear(true);
			}
		}
		this.initWithRootViewController(viewController);
		this.getActivity().setContentView(this.view.getWrappedView());
	}
	
	/**
	 * This method is private and called only with animated true, so the slide always runs
	 * leftward. With a width of 1080, the old view moves 0 to -1080 while the new one enters from
	 * 1080 to 0, both over 400 ms.
	 */
	private void translateBetweenUIViewControllers(final UIViewController controller, final boolean animated) {
        final UIView previousView = topViewController.view();
		final UIViewController previousController = topViewController;
		UIView newView = controller.view();
		newView.setHidden(false);

		float  widthTranslation = UIScreen.mainScreen().applicationFrame.size().width();

		Animation slideOut = null;
		Animation slideIn = null;

		if (animated) {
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
				// An animated exit only hides the old view and keeps it in the hierarchy.
				// Otherwise the view is removed and viewDidUnload runs. The new controller then
				// gets viewDidAppear before viewDidLoad.
				if(animated == true)
				{
					previousView.setHidden(true);
				}
				else
				{
					previousView.removeFromSuperview();
					previousController.viewDidUnload();
				}
                if (controller != null) {
                    controller.viewDidAppear(true);
                    controller.viewDidLoad();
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
