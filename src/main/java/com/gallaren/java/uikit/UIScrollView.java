/*
 * Exposes a scroll view API on Android by subclassing UIScrollViewBase. Every constructor, action
 * and property accessor here forwards its arguments unchanged to the base member of the same name.
 * The class declares no fields, so all scroll, zoom, inset, indicator and delegate state lives in
 * the base, and this layer adds no checks, defaults or call ordering of its own. Many properties
 * appear as three members, such as isBounces, bounces and setBounces. Each of those calls its own
 * base method, so any agreement between the two getters comes from the base. The two nested enums
 * turn their constants into int codes by declaration order.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.uikit.protocols.UIScrollViewDelegate;

import unnamed.UIScrollViewBase;

/**
 * Every override only calls super, so callers and subclasses of UIScrollView get exactly the base
 * behaviour. A body changed here is the single point at which to add logic for all users of this
 * type.
 */
public class UIScrollView extends UIScrollViewBase {

	/**
	 * The constructors cover each way a view can be made here: from nothing, a frame, an Android
	 * Context with or without a content size, an existing native View or ViewGroup, an int view
	 * id, or another UIView. Each one hands its argument straight to the matching base
	 * constructor.
	 */
	public UIScrollView() {
		super();
	}

	public UIScrollView(CGRect frame) {
		super(frame);
	}

	public UIScrollView(Context context) {
		super(context);
	}

	public UIScrollView(Context context, CGSize contentSize) {
		super(context, contentSize);
	}

	/**
	 * Java picks this overload at compile time when the argument's static type is ViewGroup. A
	 * ViewGroup held in a View-typed variable goes to the View overload below instead.
	 */
	public UIScrollView(ViewGroup nativeView) {
		super(nativeView);
	}

	public UIScrollView(View nativeView) {
		super(nativeView);
	}

	public UIScrollView(int viewId) {
		super(viewId);
	}

	public UIScrollView(UIView uiView) {
		super(uiView);
	}

	/**
	 * Returns whatever the base init returns, typed as Object, so callers must cast the result to
	 * use it as a scroll view.
	 */
	@Override
	public Object init() {
		return super.init();
	}

	/**
	 * A subclass that overrides this must still call super.init(context, contentSize), or it drops
	 * whatever setup the base performs.
	 */
	@Override
	protected void init(Context context, CGSize contentSize) {
		super.init(context, contentSize);
	}
	
	/**
	 * getValue returns the ordinal, so Default maps to 0, Black to 1 and White to 2. Inserting or
	 * reordering constants changes the code for every later constant.
	 */
	public enum UIScrollViewIndicatorStyle {
		UIScrollViewIndicatorStyleDefault,
		UIScrollViewIndicatorStyleBlack,
		UIScrollViewIndicatorStyleWhite;

		public int getValue() {
			return this.ordinal();
		}
	}
	
	@Override
	public void flashScrollIndicators() {
		super.flashScrollIndicators();
	}
	
	/**
	 * The rect and animated flag pass through untouched; there is no null check at this level.
	 */
	@Override
	public void scrollRectToVisibleAnimated(CGRect rect, boolean animated) {
		super.scrollRectToVisibleAnimated(rect, animated);
	}
	
	@Override
	public void setContentOffsetAnimated(CGPoint offset, boolean animated) {
		super.setContentOffsetAnimated(offset, animated);
	}
	
	@Override
	public void setZoomScaleAnimated(float scale, boolean animated) {
		super.setZoomScaleAnimated(scale, animated);
	}
	
	/**
	 * Returns the base's decision unchanged. A subclass can override this to accept or refuse
	 * touches for particular content views.
	 */
	@Override
	public boolean touchesShouldBeginWithEventInContentView(
			NSSet<UITouch> touches, UIEvent event, UIView view) {
			return super.touchesShouldBeginWithEventInContentView( touches, event, view);
		}
	
	@Override
	public boolean touchesShouldCancelInContentView(UIView view) {
			return super.touchesShouldCancelInContentView( view);
	}
	
	@Override
	public void zoomToRectAnimated(CGRect rect, boolean animated) {
		super.zoomToRectAnimated(rect, animated);
	}
	
	/**
	 * The codes follow declaration order in the same way: None is 0, OnDrag is 1 and Interactive
	 * is 2.
	 */
	public enum UIScrollViewKeyboardDismissMode {
		UIScrollViewKeyboardDismissModeNone,
		UIScrollViewKeyboardDismissModeOnDrag,
		UIScrollViewKeyboardDismissModeInteractive;

		public int getValue() {
			return this.ordinal();
		}
	}
	
	/**
	 * From here on, most properties come as an is- or get- getter, a bare-name getter and a
	 * setter. Each member delegates on its own and none calls its siblings.
	 */
	@Override
	public boolean isAlwaysBounceHorizontal() {
		return super.isAlwaysBounceHorizontal();
	}

	@Override
	public boolean alwaysBounceHorizontal() {
		return super.alwaysBounceHorizontal();
	}

	@Override
	public void setAlwaysBounceHorizontal(boolean alwaysBounceHorizontal) {
		super.setAlwaysBounceHorizontal(alwaysBounceHorizontal);
	}

	@Override
	public boolean alwaysBounceVertical() {
		return super.alwaysBounceVertical();
	}

	@Override
	public boolean isAlwaysBounceVertical() {
		return super.isAlwaysBounceVertical();
	}

	@Override
	public void setAlwaysBounceVertical(boolean alwaysBounceVertical) {
		super.setAlwaysBounceVertical(alwaysBounceVertical);
	}

	/**
	 * This getter has no matching setter in this class.
	 */
	@Override
	public boolean isHorizontal() {
		return super.isHorizontal();
	}

	@Override
	public boolean isBounces() {
		return super.isBounces();
	}

	@Override
	public boolean bounces() {
		return super.bounces();
	}

	@Override
	public void setBounces(boolean bounces) {
		super.setBounces(bounces);
	}

	@Override
	public boolean bouncesZoom() {
		return super.bouncesZoom();
	}

	@Override
	public boolean isBouncesZoom() {
		return super.isBouncesZoom();
	}

	@Override
	public void setBouncesZoom(boolean bouncesZoom) {
		super.setBouncesZoom(bouncesZoom);
	}

	@Override
	public boolean isCanCancelContentTouches() {
		return super.isCanCancelContentTouches();
	}

	@Override
	public boolean canCancelContentTouches() {
		return super.canCancelContentTouches();
	}

	@Override
	public void setCanCancelContentTouches(boolean canCancelContentTouches) {
		super.setCanCancelContentTouches(canCancelContentTouches);
	}

	@Override
	public UIEdgeInsets getContentInset() {
		return super.getContentInset();
	}

	@Override
	public UIEdgeInsets contentInset() {
		return super.contentInset();
	}

	@Override
	public void setContentInset(UIEdgeInsets contentInset) {
		super.setContentInset(contentInset);
	}

	@Override
	public CGPoint getContentOffset() {
		return super.getContentOffset();
	}

	@Override
	public CGPoint contentOffset() {
		return super.contentOffset();
	}

	@Override
	public void setContentOffset(CGPoint contentOffset) {
		super.setContentOffset(contentOffset);
	}

	@Override
	public CGSize getContentSize() {
		return super.getContentSize();
	}

	@Override
	public CGSize contentSize() {
		return super.contentSize();
	}

	@Override
	public void setContentSize(CGSize contentSize) {
		super.setContentSize(contentSize);
	}

	/**
	 * isDecelerating, isDragging, isTracking, isZoomBouncing and isZooming are getters only.
	 * Nothing here lets callers set that state directly.
	 */
	@Override
	public boolean isDecelerating() {
		return super.isDecelerating();
	}

	@Override
	public float getDecelerationRate() {
		return super.getDecelerationRate();
	}

	@Override
	public float decelerationRate() {
		return super.decelerationRate();
	}

	@Override
	public void setDecelerationRate(float decelerationRate) {
		super.setDecelerationRate(decelerationRate);
	}

	@Override
	public boolean isDelaysContentTouches() {
		return super.isDelaysContentTouches();
	}

	@Override
	public boolean delaysContentTouches() {
		return super.delaysContentTouches();
	}

	@Override
	public void setDelaysContentTouches(boolean delaysContentTouches) {
		super.setDelaysContentTouches(delaysContentTouches);
	}

	@Override
	public UIScrollViewDelegate getDelegate() {
		return super.getDelegate();
	}

	@Override
	public UIScrollViewDelegate delegate() {
		return super.delegate();
	}

	/**
	 * The delegate is forwarded as given, including null.
	 */
	@Override
	public void setDelegate(UIScrollViewDelegate _delegate) {
		super.setDelegate(_delegate);
	}

	@Override
	public void setDirectionalLockEnabled(boolean directionalLockEnabled) {
		super.setDirectionalLockEnabled(directionalLockEnabled);
	}

	@Override
	public boolean isDirectionalLockEnabled() {
		return super.isDirectionalLockEnabled();
	}

	@Override
	public boolean isDragging() {
		return super.isDragging();
	}

	@Override
	public UIScrollViewIndicatorStyle getIndicatorStyle() {
		return super.getIndicatorStyle();
	}

	@Override
	public UIScrollViewIndicatorStyle indicatorStyle() {
		return super.indicatorStyle();
	}

	@Override
	public void setIndicatorStyle(UIScrollViewIndicatorStyle indicatorStyle) {
		super.setIndicatorStyle(indicatorStyle);
	}

	@Override
	public UIScrollViewKeyboardDismissMode getKeyboardDismissMode() {
		return super.getKeyboardDismissMode();
	}

	@Override
	public UIScrollViewKeyboardDismissMode keyboardDismissMode() {
		return super.keyboardDismissMode();
	}

	@Override
	public void setKeyboardDismissMode(
			UIScrollViewKeyboardDismissMode keyboardDismissMode) {
		super.setKeyboardDismissMode(keyboardDismissMode);
	}

	/**
	 * The zoom limits are passed through without clamping or ordering checks. For example, a
	 * minimum of 2.0 with a maximum of 1.0 is not rejected by this class.
	 */
	@Override
	public float getMaximumZoomScale() {
		return super.getMaximumZoomScale();
	}

	@Override
	public float maximumZoomScale() {
		return super.maximumZoomScale();
	}

	@Override
	public void setMaximumZoomScale(float maximumZoomScale) {
		super.setMaximumZoomScale(maximumZoomScale);
	}

	@Override
	public float getMinimumZoomScale() {
		return super.getMinimumZoomScale();
	}

	@Override
	public float minimumZoomScale() {
		return super.minimumZoomScale();
	}

	@Override
	public void setMinimumZoomScale(float minimumZoomScale) {
		super.setMinimumZoomScale(minimumZoomScale);
	}

	@Override
	public boolean isPagingEnabled() {
		return super.isPagingEnabled();
	}

	@Override
	public void setPagingEnabled(boolean pagingEnabled) {
		super.setPagingEnabled(pagingEnabled);
	}

	/**
	 * The pan and pinch recognizers are exposed only through getters. Callers receive the base's
	 * instances and cannot replace them here.
	 */
	@Override
	public UIPanGestureRecognizer getPanGestureRecognizer() {
		return super.getPanGestureRecognizer();
	}

	@Override
	public UIPanGestureRecognizer panGestureRecognizer() {
		return super.panGestureRecognizer();
	}

	@Override
	public UIPinchGestureRecognizer getPinchGestureRecognizer() {
		return super.getPinchGestureRecognizer();
	}

	@Override
	public UIPinchGestureRecognizer pinchGestureRecognizer() {
		return super.pinchGestureRecognizer();
	}

	@Override
	public boolean isScrollEnabled() {
		return super.isScrollEnabled();
	}

	@Override
	public void setScrollEnabled(boolean scrollEnabled) {
		super.setScrollEnabled(scrollEnabled);
	}

	@Override
	public UIEdgeInsets getScrollIndicatorInsets() {
		return super.getScrollIndicatorInsets();
	}

	@Override
	public UIEdgeInsets scrollIndicatorInsets() {
		return super.scrollIndicatorInsets();
	}

	@Override
	public void setScrollIndicatorInsets(UIEdgeInsets scrollIndicatorInsets) {
		super.setScrollIndicatorInsets(scrollIndicatorInsets);
	}

	@Override
	public boolean isScrollsToTop() {
		return super.isScrollsToTop();
	}

	@Override
	public boolean scrollsToTop() {
		return super.scrollsToTop();
	}

	@Override
	public void setScrollsToTop(boolean scrollsToTop) {
		super.setScrollsToTop(scrollsToTop);
	}

	@Override
	public boolean isShowsHorizontalScrollIndicator() {
		return super.isShowsHorizontalScrollIndicator();
	}

	@Override
	public boolean showsHorizontalScrollIndicator() {
		return super.showsHorizontalScrollIndicator();
	}

	@Override
	public void setShowsHorizontalScrollIndicator(
			boolean showsHorizontalScrollIndicator) {
		super.setShowsHorizontalScrollIndicator(showsHorizontalScrollIndicator);
	}

	@Override
	public boolean isShowsVerticalScrollIndicator() {
		return super.isShowsVerticalScrollIndicator();
	}

	@Override
	public boolean showsVerticalScrollIndicator() {
		return super.showsVerticalScrollIndicator();
	}

	@Override
	public void setShowsVerticalScrollIndicator(
			boolean showsVerticalScrollIndicator) {
		super.setShowsVerticalScrollIndicator(showsVerticalScrollIndicator);
	}

	@Override
	public boolean isTracking() {
		return super.isTracking();
	}

	@Override
	public boolean isZoomBouncing() {
		return super.isZoomBouncing();
	}
	@Override
	public boolean isZooming() {
		return super.isZooming();
	}
	@Override
	public float getZoomScale() {
		return super.getZoomScale();
	}
	@Override
	public float zoomScale() {
		return super.zoomScale();
	}
	/**
	 * Unlike setZoomScaleAnimated, this setter takes no animation flag.
	 */
	@Override
	public void setZoomScale(float zoomScale) {
		super.setZoomScale(zoomScale);
	}
	/**
	 * Returns the Android FrameLayout that the base holds as the native container.
	 */
	@Override
	public FrameLayout getWrappedScrollView() {
		return super.getWrappedScrollView();
	}
	/**
	 * Replaces the base's native FrameLayout with the given one, passed through unchanged.
	 */
	@Override
	public void setWrappedScrollView(FrameLayout wrappedScrollView) {
		super.setWrappedScrollView(wrappedScrollView);
	}

}
