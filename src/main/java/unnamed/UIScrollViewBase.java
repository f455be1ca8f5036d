/*
 * Keeps a scroll view's content offset, content size, insets and zoom scale, and shows them by
 * scrolling an Android FrameLayout and scaling the view the delegate gives for zooming. setUp
 * builds pan and pinch recognizers that call handlePan and handlePinch by selector name.
 * ScrollFrame feeds them touches from onInterceptTouchEvent and takes over the touch stream once
 * either handler sets dragging or zooming. Every offset change ends in setContentOffset, which
 * rounds the offset into View.scrollTo and tells the delegate, and every scale change ends in
 * applyZoom, which rescales contentSize by the ratio of new to old scale. Animated moves share one
 * ValueAnimator, which a new drag, pinch or animation cancels first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIControl;
import com.gallaren.java.uikit.UIEdgeInsets;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIGestureRecognizer.UIGestureRecognizerState;
import com.gallaren.java.uikit.UIPanGestureRecognizer;
import com.gallaren.java.uikit.UIPinchGestureRecognizer;
import com.gallaren.java.uikit.UIScrollView;
import com.gallaren.java.uikit.UIScrollView.UIScrollViewIndicatorStyle;
import com.gallaren.java.uikit.UIScrollView.UIScrollViewKeyboardDismissMode;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UIScrollViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Base of UIScrollView. Its Android view is a FrameLayout whose subviews are shown moved by the
 * content offset (View.scrollTo), in pixels. A pan on it drags the content (within the content
 * size and insets, or past them while bounces is on, settling back or on a page when the finger
 * lifts) and a pinch zooms the view the delegate gives for zooming, within the minimum and
 * maximum scale. The delegate hears every scroll, drag and zoom step.
 */
public class UIScrollViewBase extends UIView {
	/**
	 * The FrameLayout the offset scrolls. It stays null until setWrappedScrollView runs, and setUp
	 * calls that only when the wrapped view is already a FrameLayout.
	 */
	private FrameLayout wrappedScrollView;
	private UIPanGestureRecognizer panGestureRecognizer;
	private UIPinchGestureRecognizer pinchGestureRecognizer;
	private UIScrollViewDelegate delegate;
	/**
	 * In the same units as the offset. applyZoom multiplies it by new scale over old, so it
	 * follows the current zoomScale.
	 */
	private CGSize contentSize = new CGSize();
	/**
	 * setContentOffset replaces this point rather than changing it, so a reference taken earlier,
	 * such as offsetAtStart or an animation's start point, keeps the old values.
	 */
	private CGPoint contentOffset = new CGPoint();
	private UIEdgeInsets contentInset = new UIEdgeInsets(), scrollIndicatorInsets = new UIEdgeInsets();
	private boolean bounces = true, bouncesZoom = true, alwaysBounceHorizontal, alwaysBounceVertical, pagingEnabled, scrollEnabled = true,
			directionalLockEnabled, canCancelContentTouches = true, delaysContentTouches = true, scrollsToTop = true,
			showsHorizontalScrollIndicator = true, showsVerticalScrollIndicator = true, dragging, zooming, decelerating;
	/**
	 * zoomAtStart is the scale when a pinch began; the pinch's own scale multiplies it.
	 */
	private float zoomScale = 1, minimumZoomScale = 1, maximumZoomScale = 1, decelerationRate = 0.998f, zoomAtStart;
	private UIScrollViewIndicatorStyle indicatorStyle = UIScrollViewIndicatorStyle.UIScrollViewIndicatorStyleDefault;
	private UIScrollViewKeyboardDismissMode keyboardDismissMode = UIScrollViewKeyboardDismissMode.UIScrollViewKeyboardDismissModeNone;
	/**
	 * The offset when the pan began. Each pan step subtracts the whole translation from it rather
	 * than adding small deltas.
	 */
	private CGPoint offsetAtStart;
	/**
	 * The one running offset and zoom animation, or null; stopAnimation cancels and clears it.
	 */
	private ValueAnimator animation;

	public UIScrollViewBase() {
		this(GenericMainContext.sharedContext);
	}

	public UIScrollViewBase(CGRect frame) {
		this();
		setFrame(frame);
	}

	/**
	 * A null context makes no Android view.
	 */
	public UIScrollViewBase(Context context) {
		// The ScrollFrame is made before setUp so that setUp finds a FrameLayout and links the
		// frame back to this scroll view.
		super(context == null ? null : (View) new ScrollFrame(context));
		setUp();
	}

	public UIScrollViewBase(Context context, CGSize contentSize) {
		this(context);
		// The wrapped frame already exists from this(context), so init only sets the content size
		// here.
		init(context, contentSize);
	}

	public UIScrollViewBase(ViewGroup nativeView) {
		super(nativeView);
		setUp();
	}

	public UIScrollViewBase(View nativeView) {
		super(nativeView);
		setUp();
	}

	public UIScrollViewBase(int id) {
		super(id);
		setUp();
	}

	public UIScrollViewBase(UIView uiView) {
		super(uiView);
		setUp();
	}

	/**
	 * Makes a scroll FrameLayout on the context when the wrapped view is none, and sets the
	 * content size.
	 */
	protected void init(Context context, CGSize contentSize) {
		// Null when the constructor got a view that is not a FrameLayout.
		if (wrappedScrollView == null) {
			setWrappedScrollView(new ScrollFrame(context));
		}
		setContentSize(contentSize);
	}

	private void setUp() {
		// The recognizers need a context even when there is no Android view, so the shared main
		// context is used then.
		Context context = getWrappedView() != null ? getWrappedView().getContext() : GenericMainContext.sharedContext;
		panGestureRecognizer = new UIPanGestureRecognizer(context);
		// The action is named by a string, which must match the private method handlePan; the
		// pinch below likewise must match handlePinch.
		panGestureRecognizer.initWithTargetAction(this, new SEL("handlePan"));
		pinchGestureRecognizer = new UIPinchGestureRecognizer(context);
		pinchGestureRecognizer.initWithTargetAction(this, new SEL("handlePinch"));
		// Only a FrameLayout can be scrolled. Any other wrapped view still gets the recognizers
		// but no scroll frame and no back link.
		if (getWrappedView() instanceof FrameLayout) {
			setWrappedScrollView((FrameLayout) getWrappedView());
		} else {
			panGestureRecognizer.setView(this);
			pinchGestureRecognizer.setView(this);
		}
	}

	public FrameLayout getWrappedScrollView() {
		return wrappedScrollView;
	}

	/**
	 * The FrameLayout becomes the wrapped view, and the gestures move to it.
	 */
	public void setWrappedScrollView(FrameLayout wrappedScrollView) {
		this.wrappedScrollView = wrappedScrollView;
		setWrappedView(wrappedScrollView);
		// The back link lets ScrollFrame forward touches to the recognizers and read the content
		// size for its scroll bars. A plain FrameLayout gets neither.
		if (wrappedScrollView instanceof ScrollFrame) {
			((ScrollFrame) wrappedScrollView).scrollView = this;
		}
		// Indicator flags set before the frame existed are applied to it now.
		wrappedScrollView.setHorizontalScrollBarEnabled(showsHorizontalScrollIndicator);
		wrappedScrollView.setVerticalScrollBarEnabled(showsVerticalScrollIndicator);
		panGestureRecognizer.setView(this);
		pinchGestureRecognizer.setView(this);
		// Shows the current offset on the new frame at once.
		applyOffset();
	}

	// ---- content offset, size and insets

	public CGPoint getContentOffset() {
		return contentOffset;
	}

	public CGPoint contentOffset() {
		return contentOffset;
	}

	/**
	 * Taken as given (not kept inside the content); the delegate hears scrollViewDidScroll.
	 */
	public void setContentOffset(CGPoint contentOffset) {
		// A new point, so later changes to the caller's point don't move the content, and
		// references to the old point keep their values.
		this.contentOffset = new CGPoint(contentOffset.x, contentOffset.y);
		applyOffset();
		if (delegate != null) {
			delegate.scrollViewDidScroll((UIScrollView) this);
		}
	}

	/**
	 * Animated, the offset moves there over 0.3 s and the delegate then hears
	 * scrollViewDidEndScrollingAnimation.
	 */
	public void setContentOffsetAnimated(CGPoint offset, boolean animated) {
		if (!animated) {
			// A running animation is cancelled first, otherwise its next frame would overwrite
			// this offset. Its completion runnable is skipped.
			stopAnimation();
			setContentOffset(offset);
			return;
		}
		// Passing the current zoomScale leaves the scale alone, since animate zooms only when the
		// target scale differs.
		animate(zoomScale, offset, new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.scrollViewDidEndScrollingAnimation((UIScrollView) UIScrollViewBase.this);
				}
			}
		});
	}

	/**
	 * Scrolls the least that shows the rect (its top left when it is larger than the view).
	 */
	public void scrollRectToVisibleAnimated(CGRect rect, boolean animated) {
		// Example: a view 100 wide at x 0 and a rect at x 150, 30 wide. The right edge 180 passes
		// 100, so x becomes 80; 150 < 80 is false, so x stays 80 and the rect's right edge meets
		// the view's.
		CGSize size = getBounds().size;
		float x = contentOffset.x, y = contentOffset.y;
		if (rect.origin.x + rect.size.width > x + size.width) {
			x = rect.origin.x + rect.size.width - size.width;
		}
		if (rect.origin.x < x) {
			x = rect.origin.x;
		}
		if (rect.origin.y + rect.size.height > y + size.height) {
			y = rect.origin.y + rect.size.height - size.height;
		}
		if (rect.origin.y < y) {
			y = rect.origin.y;
		}
		// Clamped so that a rect near an edge doesn't scroll the view past the content.
		setContentOffsetAnimated(clamped(new CGPoint(x, y)), animated);
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public CGSize contentSize() {
		return contentSize;
	}

	public void setContentSize(CGSize contentSize) {
		// Stored as given. Later zoom changes multiply it by the ratio of the new scale to the
		// old.
		this.contentSize = new CGSize(contentSize.width, contentSize.height);
	}

	public UIEdgeInsets getContentInset() {
		return contentInset;
	}

	public UIEdgeInsets contentInset() {
		return contentInset;
	}

	/**
	 * The insets add room around the content that the offset may scroll into.
	 */
	public void setContentInset(UIEdgeInsets contentInset) {
		// Stored by reference, unlike the size and offset, which are copied.
		this.contentInset = contentInset;
	}

	/**
	 * Whether the content is wider than the view, so that it scrolls sideways.
	 */
	public boolean isHorizontal() {
		// alwaysBounceHorizontal is not counted here, unlike in scrollsVertically; handlePan adds
		// it itself.
		return contentSize.width + contentInset.left + contentInset.right > getBounds().size.width;
	}

	private boolean scrollsVertically() {
		return alwaysBounceVertical || contentSize.height + contentInset.top + contentInset.bottom > getBounds().size.height;
	}

	/**
	 * The offset moved inside the range the content and insets allow.
	 */
	private CGPoint clamped(CGPoint offset) {
		CGSize size = getBounds().size;
		// Example: content 300 wide, insets 10 left and 20 right, a view 100 wide. The offset x
		// ranges from -10 to 220. Content narrower than the view makes the second term fall below
		// -left, so Math.max pins the range to -left alone.
		float maxX = Math.max(-contentInset.left, contentSize.width + contentInset.right - size.width);
		float maxY = Math.max(-contentInset.top, contentSize.height + contentInset.bottom - size.height);
		return new CGPoint(Math.min(Math.max(offset.x, -contentInset.left), maxX), Math.min(Math.max(offset.y, -contentInset.top), maxY));
	}

	private void applyOffset() {
		if (getWrappedView() != null) {
			// scrollTo takes whole pixels, so 10.5 becomes 11. contentOffset keeps the fraction,
			// so animation steps don't drift.
			getWrappedView().scrollTo(Math.round(contentOffset.x), Math.round(contentOffset.y));
		}
	}

	// ---- dragging

	/**
	 * The pan's action: drags the content, then lets it settle inside the content (or on the
	 * nearest page when paging).
	 */
	private void handlePan(UIPanGestureRecognizer pan) {
		// The cast needs this object to be a UIScrollView, the type every delegate method takes.
		UIScrollView self = (UIScrollView) this;
		UIGestureRecognizerState state = pan.state();
		if (state == UIGestureRecognizerState.UIGestureRecognizerStateBegan) {
			stopAnimation();
			dragging = true;
			// Holding the field works because setContentOffset replaces it instead of changing it.
			offsetAtStart = contentOffset;
			if (keyboardDismissMode != UIScrollViewKeyboardDismissMode.UIScrollViewKeyboardDismissModeNone && getWrappedView() != null) {
				// The keyboard is hidden once per drag, at its start, for any mode but None.
				InputMethodManager keyboard = (InputMethodManager) getWrappedView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				keyboard.hideSoftInputFromWindow(getWrappedView().getWindowToken(), 0);
			}
			if (delegate != null) {
				delegate.scrollViewWillBeginDragging(self);
			}
		}
		// Began also moves the content, so the pan's first step counts too.
		if (state == UIGestureRecognizerState.UIGestureRecognizerStateBegan || state == UIGestureRecognizerState.UIGestureRecognizerStateChanged) {
			CGPoint t = pan.translationInView(this);
			// Example: a translation of (30, -10) becomes (30, 0). A tie such as (10, 10) keeps y
			// and drops x.
			if (directionalLockEnabled) {
				if (Math.abs(t.x) > Math.abs(t.y)) {
					t.y = 0;
				} else {
					t.x = 0;
				}
			}
			// The offset moves against the finger: dragging 40 to the right from x 100 gives x 60.
			// An axis that doesn't scroll keeps its start value.
			CGPoint offset = new CGPoint(isHorizontal() || alwaysBounceHorizontal ? offsetAtStart.x - t.x : offsetAtStart.x,
					scrollsVertically() ? offsetAtStart.y - t.y : offsetAtStart.y);
			// With bounces on, the drag may pass the edges; the offset is brought back inside only
			// when the pan ends.
			setContentOffset(bounces ? offset : clamped(offset));
		} else if (state == UIGestureRecognizerState.UIGestureRecognizerStateEnded || state == UIGestureRecognizerState.UIGestureRecognizerStateCancelled) {
			dragging = false;
			// Where the content must settle: back inside the range, or the current offset itself
			// when it is already inside.
			CGPoint target = clamped(contentOffset);
			CGSize size = getBounds().size;
			if (pagingEnabled && size.width > 0 && size.height > 0) {
				// Example: a view 320 wide at offset x 500. 500 / 320 = 1.5625 rounds to 2, giving
				// 640, which is then clamped to the content. The size check avoids dividing by
				// zero before layout.
				target = clamped(new CGPoint(Math.round(target.x / size.width) * size.width, Math.round(target.y / size.height) * size.height));
			}
			CGPoint velocity = pan.velocityInView(this);
			if (delegate != null) {
				// The velocity is negated because the offset moves against the finger, and it is
				// divided by 1000, so a velocity of -1500 becomes 1.5. Changes the delegate makes
				// to target's fields are used below, since the same point is tested and animated
				// to.
				delegate.scrollViewWillEndDraggingWithVelocityTargetContentOffset(self, new CGPoint(-velocity.x / 1000, -velocity.y / 1000), target);
			}
			// When no move is needed there is no deceleration and no animation, and the drag ends
			// where it is.
			boolean decelerate = target.x != contentOffset.x || target.y != contentOffset.y;
			if (delegate != null) {
				delegate.scrollViewDidEndDraggingWillDecelerate(self, decelerate);
			}
			if (decelerate) {
				decelerating = true;
				if (delegate != null) {
					delegate.scrollViewWillBeginDecelerating(self);
				}
				animate(zoomScale, target, new Runnable() {
					@Override
					public void run() {
						decelerating = false;
						if (delegate != null) {
							delegate.scrollViewDidEndDecelerating((UIScrollView) UIScrollViewBase.this);
						}
					}
				});
			}
		}
	}

	/**
	 * Moves zoom and offset together to their targets over 0.3 s, then runs done.
	 */
	private void animate(final float toZoom, final CGPoint toOffset, final Runnable done) {
		// Only one animation runs at a time; the old one's completion is skipped through its
		// cancel flag.
		stopAnimation();
		final float fromZoom = zoomScale;
		// The start point is held by reference. setContentOffset replaces the field, so this point
		// keeps the start values through every frame.
		final CGPoint from = contentOffset;
		// A fraction from 0 to 1 over 300 ms, with the ValueAnimator's default interpolator.
		animation = ValueAnimator.ofFloat(0, 1).setDuration(300);
		animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float fraction = (Float) animator.getAnimatedValue();
				// Skipped for pure scrolls, so no scrollViewDidZoom is sent while only the offset
				// moves. Example: from 1 to 2 at fraction 0.25 applies 1.25.
				if (toZoom != fromZoom) {
					applyZoom(fromZoom + (toZoom - fromZoom) * fraction);
				}
				setContentOffset(new CGPoint(from.x + (toOffset.x - from.x) * fraction, from.y + (toOffset.y - from.y) * fraction));
			}
		});
		animation.addListener(new AnimatorListenerAdapter() {
			// Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps
			// done from running for a cancelled animation.
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator a) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator a) {
				if (!cancelled) {
					done.run();
				}
			}
		});
		animation.start();
	}

	private void stopAnimation() {
		if (animation != null) {
			animation.cancel();
			animation = null;
		}
	}

	// ---- zooming

	public float getZoomScale() {
		return zoomScale;
	}

	public float zoomScale() {
		return zoomScale;
	}

	/**
	 * Kept within the minimum and maximum scale. Nothing zooms while the delegate gives no view for
	 * zooming.
	 */
	public void setZoomScale(float zoomScale) {
		// Example: with minimum 1 and maximum 3, 5 becomes 3 and 0.5 becomes 1.
		applyZoom(Math.min(Math.max(zoomScale, minimumZoomScale), maximumZoomScale));
	}

	/**
	 * Animated, the delegate hears scrollViewDidEndZoomingWithViewAtScale at the end.
	 */
	public void setZoomScaleAnimated(float scale, boolean animated) {
		zoomTo(Math.min(Math.max(scale, minimumZoomScale), maximumZoomScale), null, animated);
	}

	/**
	 * Zooms so that the rect (in the zooming view's own coordinates) fills the view, centred.
	 */
	public void zoomToRectAnimated(CGRect rect, boolean animated) {
		CGSize size = getBounds().size;
		// Example: a view 320 by 480 and a rect 100 by 100 give min(3.2, 4.8) = 3.2, which is then
		// kept within the limits.
		float scale = Math.min(Math.max(Math.min(size.width / rect.size.width, size.height / rect.size.height), minimumZoomScale), maximumZoomScale);
		// The rect's centre times the scale is its place in the zoomed content, and subtracting
		// half the view centres it. Centre (50, 50) at 3.2 gives 160, so the offset is (0, -80)
		// before clamping.
		zoomTo(scale, new CGPoint((rect.origin.x + rect.size.width / 2) * scale - size.width / 2, (rect.origin.y + rect.size.height / 2) * scale - size.height / 2), animated);
	}

	private void zoomTo(float scale, CGPoint offset, boolean animated) {
		// Without a zooming view neither the scale nor the offset changes, even when an offset is
		// given.
		if (zoomingView() == null) {
			return;
		}
		if (!animated) {
			applyZoom(scale);
			// A null offset, as setZoomScaleAnimated passes, keeps the current offset as it is.
			if (offset != null) {
				setContentOffset(clamped(offset));
			}
			return;
		}
		CGSize size = contentSize;
		// The size is set to its value at the final scale only so that clamped computes the final
		// range, and it is restored next. Example: 400 at scale 1 going to 2 clamps against 800.
		// applyZoom then rescales the real size frame by frame.
		contentSize = new CGSize(size.width * scale / zoomScale, size.height * scale / zoomScale); // as it will be
		CGPoint target = clamped(offset != null ? offset : contentOffset);
		contentSize = size;
		animate(scale, target, new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.scrollViewDidEndZoomingWithViewAtScale((UIScrollView) UIScrollViewBase.this);
				}
			}
		});
	}

	private UIView zoomingView() {
		// The delegate is asked on every call, so the zooming view may differ between calls.
		return delegate == null ? null : delegate.viewForZoomingInScrollView((UIScrollView) this);
	}

	/**
	 * Scales the zooming view from its top left corner and the content size with it.
	 */
	private void applyZoom(float scale) {
		UIView view = zoomingView();
		if (view == null || view.getWrappedView() == null) {
			return;
		}
		// Example: content 400 at scale 2 going to 3 becomes 400 × 3 / 2 = 600.
		contentSize = new CGSize(contentSize.width * scale / zoomScale, contentSize.height * scale / zoomScale);
		zoomScale = scale;
		// Pivoting at the top left keeps the view's origin fixed, so the offset alone decides
		// which part shows.
		view.getWrappedView().setPivotX(0);
		view.getWrappedView().setPivotY(0);
		view.getWrappedView().setScaleX(scale);
		view.getWrappedView().setScaleY(scale);
		// delegate is not null here, because zoomingView returned a view.
		delegate.scrollViewDidZoom((UIScrollView) this);
	}

	/**
	 * The pinch's action: zooms from the scale at its start, past the limits only while bouncesZoom
	 * is on, and back within them when it ends.
	 */
	private void handlePinch(UIPinchGestureRecognizer pinch) {
		UIGestureRecognizerState state = pinch.state();
		// With no zooming view the pinch is ignored in every state, including its end.
		UIView view = zoomingView();
		if (view == null) {
			return;
		}
		if (state == UIGestureRecognizerState.UIGestureRecognizerStateBegan) {
			stopAnimation();
			zooming = true;
			zoomAtStart = zoomScale;
			delegate.scrollViewWillBeginZoomingWithView((UIScrollView) this, view);
		}
		if (state == UIGestureRecognizerState.UIGestureRecognizerStateBegan || state == UIGestureRecognizerState.UIGestureRecognizerStateChanged) {
			// The pinch scale is relative to the pinch's start: a start of 2 and a pinch of 1.5
			// give 3.
			float scale = zoomAtStart * pinch.scale();
			if (bouncesZoom) {
				applyZoom(scale);
			} else {
				// setZoomScale clamps, so without bouncesZoom the scale stops at the limits.
				setZoomScale(scale);
			}
		} else if (zooming) {
			zooming = false;
			// Puts the current scale through the clamp, so a bounced scale snaps back at once,
			// without animation.
			setZoomScale(zoomScale);
			delegate.scrollViewDidEndZoomingWithViewAtScale((UIScrollView) this);
		}
	}

	public float getMaximumZoomScale() {
		return maximumZoomScale;
	}

	public float maximumZoomScale() {
		return maximumZoomScale;
	}

	public void setMaximumZoomScale(float maximumZoomScale) {
		this.maximumZoomScale = maximumZoomScale;
	}

	public float getMinimumZoomScale() {
		return minimumZoomScale;
	}

	public float minimumZoomScale() {
		return minimumZoomScale;
	}

	public void setMinimumZoomScale(float minimumZoomScale) {
		this.minimumZoomScale = minimumZoomScale;
	}

	public boolean isZooming() {
		return zooming;
	}

	/**
	 * True while the scale is outside its limits (during a pinch with bouncesZoom).
	 */
	public boolean isZoomBouncing() {
		return zoomScale < minimumZoomScale || zoomScale > maximumZoomScale;
	}

	public boolean bouncesZoom() {
		return bouncesZoom;
	}

	public boolean isBouncesZoom() {
		return bouncesZoom;
	}

	public void setBouncesZoom(boolean bouncesZoom) {
		this.bouncesZoom = bouncesZoom;
	}

	// ---- indicators

	/**
	 * Shows the scroll bars for a moment (the FrameLayout this scroll view made shows them for the
	 * content size).
	 */
	public void flashScrollIndicators() {
		if (getWrappedView() instanceof ScrollFrame) {
			((ScrollFrame) getWrappedView()).flash();
		}
	}

	public boolean isShowsHorizontalScrollIndicator() {
		return showsHorizontalScrollIndicator;
	}

	public boolean showsHorizontalScrollIndicator() {
		return showsHorizontalScrollIndicator;
	}

	public void setShowsHorizontalScrollIndicator(boolean showsHorizontalScrollIndicator) {
		this.showsHorizontalScrollIndicator = showsHorizontalScrollIndicator;
		if (getWrappedView() != null) {
			getWrappedView().setHorizontalScrollBarEnabled(showsHorizontalScrollIndicator);
		}
	}

	public boolean isShowsVerticalScrollIndicator() {
		return showsVerticalScrollIndicator;
	}

	public boolean showsVerticalScrollIndicator() {
		return showsVerticalScrollIndicator;
	}

	public void setShowsVerticalScrollIndicator(boolean showsVerticalScrollIndicator) {
		this.showsVerticalScrollIndicator = showsVerticalScrollIndicator;
		if (getWrappedView() != null) {
			getWrappedView().setVerticalScrollBarEnabled(showsVerticalScrollIndicator);
		}
	}

	public UIEdgeInsets getScrollIndicatorInsets() {
		return scrollIndicatorInsets;
	}

	public UIEdgeInsets scrollIndicatorInsets() {
		return scrollIndicatorInsets;
	}

	public void setScrollIndicatorInsets(UIEdgeInsets scrollIndicatorInsets) {
		this.scrollIndicatorInsets = scrollIndicatorInsets;
	}

	public UIScrollViewIndicatorStyle getIndicatorStyle() {
		return indicatorStyle;
	}

	public UIScrollViewIndicatorStyle indicatorStyle() {
		return indicatorStyle;
	}

	/**
	 * Black and White colour the scroll bars of the FrameLayout this scroll view made (Android 10
	 * and later).
	 */
	public void setIndicatorStyle(UIScrollViewIndicatorStyle indicatorStyle) {
		this.indicatorStyle = indicatorStyle;
		if (getWrappedView() instanceof ScrollFrame) {
			((ScrollFrame) getWrappedView()).setThumbColor(indicatorStyle);
		}
	}

	// ---- flags

	public boolean isAlwaysBounceHorizontal() {
		return alwaysBounceHorizontal;
	}

	public boolean alwaysBounceHorizontal() {
		return alwaysBounceHorizontal;
	}

	public void setAlwaysBounceHorizontal(boolean alwaysBounceHorizontal) {
		this.alwaysBounceHorizontal = alwaysBounceHorizontal;
	}

	public boolean alwaysBounceVertical() {
		return alwaysBounceVertical;
	}

	public boolean isAlwaysBounceVertical() {
		return alwaysBounceVertical;
	}

	public void setAlwaysBounceVertical(boolean alwaysBounceVertical) {
		this.alwaysBounceVertical = alwaysBounceVertical;
	}

	public boolean isBounces() {
		return bounces;
	}

	public boolean bounces() {
		return bounces;
	}

	/**
	 * Off, a drag stops at the edges of the content.
	 */
	public void setBounces(boolean bounces) {
		this.bounces = bounces;
	}

	public boolean isCanCancelContentTouches() {
		return canCancelContentTouches;
	}

	public boolean canCancelContentTouches() {
		return canCancelContentTouches;
	}

	public void setCanCancelContentTouches(boolean canCancelContentTouches) {
		this.canCancelContentTouches = canCancelContentTouches;
	}

	public boolean isDelaysContentTouches() {
		return delaysContentTouches;
	}

	public boolean delaysContentTouches() {
		return delaysContentTouches;
	}

	public void setDelaysContentTouches(boolean delaysContentTouches) {
		this.delaysContentTouches = delaysContentTouches;
	}

	public boolean touchesShouldBeginWithEventInContentView(NSSet<UITouch> touches, UIEvent event, UIView view) {
		return true;
	}

	/**
	 * Controls keep their touches; other content views give them up to a drag.
	 */
	public boolean touchesShouldCancelInContentView(UIView view) {
		return !(view instanceof UIControl);
	}

	public boolean isDecelerating() {
		return decelerating;
	}

	public float getDecelerationRate() {
		return decelerationRate;
	}

	public float decelerationRate() {
		return decelerationRate;
	}

	public void setDecelerationRate(float decelerationRate) {
		this.decelerationRate = decelerationRate;
	}

	public UIScrollViewDelegate getDelegate() {
		return delegate;
	}

	public UIScrollViewDelegate delegate() {
		return delegate;
	}

	public void setDelegate(UIScrollViewDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * On, a drag moves along only the axis it moves most along.
	 */
	public void setDirectionalLockEnabled(boolean directionalLockEnabled) {
		this.directionalLockEnabled = directionalLockEnabled;
	}

	public boolean isDirectionalLockEnabled() {
		return directionalLockEnabled;
	}

	public boolean isDragging() {
		return dragging;
	}

	/**
	 * True while a finger is on the scroll view's pan.
	 */
	public boolean isTracking() {
		// Counts the pan's touches, so it is true even before the pan has begun dragging.
		return panGestureRecognizer.numberOfTouches() > 0;
	}

	public UIScrollViewKeyboardDismissMode getKeyboardDismissMode() {
		return keyboardDismissMode;
	}

	public UIScrollViewKeyboardDismissMode keyboardDismissMode() {
		return keyboardDismissMode;
	}

	/**
	 * Any mode but None hides the soft keyboard when a drag begins.
	 */
	public void setKeyboardDismissMode(UIScrollViewKeyboardDismissMode keyboardDismissMode) {
		this.keyboardDismissMode = keyboardDismissMode;
	}

	public boolean isPagingEnabled() {
		return pagingEnabled;
	}

	/**
	 * On, a drag settles on a multiple of the view's size.
	 */
	public void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

	public boolean isScrollEnabled() {
		return scrollEnabled;
	}

	/**
	 * Off, the pan gesture is disabled.
	 */
	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
		panGestureRecognizer.setEnabled(scrollEnabled);
	}

	public boolean isScrollsToTop() {
		return scrollsToTop;
	}

	public boolean scrollsToTop() {
		return scrollsToTop;
	}

	public void setScrollsToTop(boolean scrollsToTop) {
		this.scrollsToTop = scrollsToTop;
	}

	public UIPanGestureRecognizer getPanGestureRecognizer() {
		return panGestureRecognizer;
	}

	public UIPanGestureRecognizer panGestureRecognizer() {
		return panGestureRecognizer;
	}

	public UIPinchGestureRecognizer getPinchGestureRecognizer() {
		return pinchGestureRecognizer;
	}

	public UIPinchGestureRecognizer pinchGestureRecognizer() {
		return pinchGestureRecognizer;
	}

	/**
	 * The FrameLayout a scroll view makes: its scroll bars measure the content size, not its own.
	 */
	static class ScrollFrame extends FrameLayout {
		/**
		 * Set by setWrappedScrollView. While it is null, the frame acts as a plain FrameLayout.
		 */
		UIScrollViewBase scrollView;

		ScrollFrame(Context context) {
			super(context);
			setScrollbarFadingEnabled(true);
			setThumbColor(UIScrollViewIndicatorStyle.UIScrollViewIndicatorStyleDefault);
		}

		void setThumbColor(UIScrollViewIndicatorStyle style) {
			// Thumb drawables can be set only from API level 29, so older versions keep their
			// default scroll bars.
			if (Build.VERSION.SDK_INT >= 29) {
				int color = style == UIScrollViewIndicatorStyle.UIScrollViewIndicatorStyleWhite ? 0xB0FFFFFF
						: style == UIScrollViewIndicatorStyle.UIScrollViewIndicatorStyleBlack ? 0xB0000000 : 0x80808080;
				setVerticalScrollbarThumbDrawable(new ColorDrawable(color));
				setHorizontalScrollbarThumbDrawable(new ColorDrawable(color));
			}
		}

		void flash() {
			awakenScrollBars();
		}

		/**
		 * The gestures also see the touches that go to the content, and a drag or pinch that
		 * begins there takes them over (the content's touch is cancelled) if canCancelContentTouches.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (scrollView == null || !scrollView.canCancelContentTouches) {
				return false;
			}
			// Both recognizers see every touch, including those the content gets. Interception
			// starts only once a handler has set dragging or zooming.
			scrollView.panGestureRecognizer.onTouch(scrollView, event);
			scrollView.pinchGestureRecognizer.onTouch(scrollView, event);
			// Returning true makes Android send the content a cancel and route the rest of the
			// gesture to this frame.
			return scrollView.dragging || scrollView.zooming;
		}

		@Override
		protected int computeHorizontalScrollRange() {
			// Never less than the frame's own width, so content smaller than the view gives a
			// thumb of full length. The content size is cut to whole pixels.
			return scrollView == null ? super.computeHorizontalScrollRange() : Math.max(getWidth(), (int) scrollView.contentSize.width);
		}

		@Override
		protected int computeVerticalScrollRange() {
			return scrollView == null ? super.computeVerticalScrollRange() : Math.max(getHeight(), (int) scrollView.contentSize.height);
		}
	}
}
