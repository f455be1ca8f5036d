/*
 * Declares every callback a scroll view can send, covering scrolling, dragging, decelerating,
 * zooming and scrolling to the top. With no default methods, an implementer must write them all.
 * Only the zoom view and the scroll-to-top answer return values. In the end-dragging call,
 * targetContentOffset is an object reference, so changing its fields reaches the caller. Assigning
 * a new CGPoint to the parameter does not.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.uikit.UIScrollView;
import com.gallaren.java.uikit.UIView;

/**
 * Told by a scroll view as its content scrolls, is dragged and zooms.
 */
public interface UIScrollViewDelegate {

    /**
     * After every change of the content offset, by a drag, an animation or a setter.
     */
    public void scrollViewDidScroll(UIScrollView scrollView);

    public void scrollViewWillBeginDragging(UIScrollView scrollView);

    /**
     * The velocity is in points per millisecond of the content offset. The delegate may change
     * targetContentOffset's fields to make the scroll view settle elsewhere.
     */
    public void scrollViewWillEndDraggingWithVelocityTargetContentOffset(UIScrollView scrollView, CGPoint velocity, CGPoint targetContentOffset);

    /**
     * decelerate is true when the content goes on moving to where it settles (a page, or back
     * inside its bounds).
     */
    public void scrollViewDidEndDraggingWillDecelerate(UIScrollView scrollView, boolean decelerate);

    public void scrollViewWillBeginDecelerating(UIScrollView scrollView);

    public void scrollViewDidEndDecelerating(UIScrollView scrollView);

    /**
     * After an animated setContentOffset, scrollRectToVisible or zoom.
     */
    public void scrollViewDidEndScrollingAnimation(UIScrollView scrollView);

    /**
     * The view that zooming scales; null means the scroll view does not zoom.
     */
    public UIView viewForZoomingInScrollView(UIScrollView scrollView);

    public void scrollViewWillBeginZoomingWithView(UIScrollView scrollView, UIView view);

    public void scrollViewDidZoom(UIScrollView scrollView);

    public void scrollViewDidEndZoomingWithViewAtScale(UIScrollView scrollView);

    /**
     * Boolean answer: the only yes-or-no question in the interface.
     */
    public boolean scrollViewShouldScrollToTop(UIScrollView scrollView);

    public void scrollViewDidScrollToTop(UIScrollView scrollView);
}
