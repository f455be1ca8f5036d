/*
 * Keeps a UIKit-style tree beside the Android one: addSubview and removeFromSuperview change both
 * the wrapped ViewGroup's children and the subviews list with its superview link. Frames are
 * stored as margin layout params, and the last size set is remembered as bounds. The tint colour
 * is inherited up the superview chain. The wrapping constructors create nothing, so two UIViews
 * may share one Android view while each keeps its own subviews, superview and bounds.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an Android View. A view made here is a FrameLayout, so subviews are placed by their frames
 * (origin as left/top margins, size as width/height, in pixels). The constructors without a
 * Context use GenericMainContext.sharedContext and make no view while it is unset.
 */
public class UIView extends UIResponder implements NSCoding {

	/**
	 * This is null after the no-argument constructor while sharedContext is unset. Most methods
	 * here use it without a null check.
	 */
	protected View wrappedView;
	private UIView superview;
	/**
	 * The list keeps insertion order, with the last view in front. It matches the Android child
	 * order only while both are changed through addSubview and removeFromSuperview.
	 */
	private final List<UIView> subviews = new ArrayList<UIView>();
	/**
	 * Null until setFrame or setBounds runs. After that, getBounds no longer follows the Android
	 * view's real size.
	 */
	private CGRect bounds;
	/**
	 * The tag is held only in this field and is not given to the Android view.
	 */
	private int tag;
	private UIColor tintColor;
	private UIColor backgroundColor;

	public UIView() {
		if (GenericMainContext.sharedContext != null) {
			wrappedView = new FrameLayout(GenericMainContext.sharedContext);
		}
	}

	public UIView(Context context) {
		wrappedView = new FrameLayout(context);
	}

	/**
	 * Wraps the view with this id in the shared activity's content, e.g. one placed by a layout.
	 */
	public UIView(int id) {
		// This needs sharedContext to be set. An id that is not found leaves the wrapped view
		// null.
		wrappedView = GenericMainContext.sharedContext.findViewById(id);
	}

	public UIView(View view) {
		wrappedView = view;
	}

	public UIView(ViewGroup viewGroup) {
		wrappedView = viewGroup;
	}

	/**
	 * Wraps the same Android view as the given UIView.
	 */
	public UIView(UIView view) {
		wrappedView = view.getWrappedView();
	}

	public UIView(CGRect frame) {
		// Without a shared context, this() makes no view, and setFrame then dereferences null.
		this();
		setFrame(frame);
	}

	public View getWrappedView() {
		return wrappedView;
	}

	public void setWrappedView(View wrappedView) {
		this.wrappedView = wrappedView;
	}

	/**
	 * Moves the view here from any other parent and puts it on top of the other subviews.
	 */
	public void addSubview(UIView view) {
		// Detaching first keeps to Android's one-parent rule, since addView throws for a child
		// that already has a parent. The wrapped view must be a ViewGroup.
		view.removeFromSuperview();
		((ViewGroup) getWrappedView()).addView(view.getWrappedView());
		subviews.add(view);
		view.superview = this;
	}

	/**
	 * A copy, back to front, so the caller may add or remove views while going through it.
	 */
	public NSArray<UIView> subviews() {
		return new NSArray<UIView>(new ArrayList<UIView>(subviews));
	}

	/**
	 * Also takes the Android view out of a parent no UIView tracks, such as an activity's content.
	 */
	public void removeFromSuperview() {
		// A view placed without addSubview has no superview and goes straight to the parent check.
		if (superview != null) {
			superview.subviews.remove(this);
			superview = null;
		}
		View view = getWrappedView();
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * A hidden view keeps its place in the layout, as in UIKit.
	 */
	public void setHidden(boolean hidden) {
		getWrappedView().setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
	}

	public void setFrame(CGRect frame) {
		// Existing margin params are reused with their own type, so a FrameLayout's params keep
		// their other fields. Params that are null or of another type are replaced with plain
		// MarginLayoutParams.
		ViewGroup.LayoutParams params = getWrappedView().getLayoutParams();
		ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
				? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(0, 0);
		// The casts truncate toward zero, so an x of 10.7 becomes a 10 px margin.
		margins.leftMargin = (int) frame.origin.x;
		margins.topMargin = (int) frame.origin.y;
		margins.width = (int) frame.size.width;
		margins.height = (int) frame.size.height;
		getWrappedView().setLayoutParams(margins);
		// Bounds take the size before truncation, with the origin at zero.
		bounds = new CGRect(0, 0, frame.size.width, frame.size.height);
	}

	/**
	 * The bounds last set, or else the laid-out size of the Android view.
	 */
	public CGRect getBounds() {
		if (bounds != null) {
			return bounds;
		}
		// Before layout, the width and height are 0, so an unsized view reports an empty rect.
		return new CGRect(0, 0, getWrappedView().getWidth(), getWrappedView().getHeight());
	}

	/**
	 * Sizes the view to the bounds; its position stays.
	 */
	public void setBounds(CGRect bounds) {
		this.bounds = bounds;
		// Unlike setFrame, any params type is kept and only the width and height change, so the
		// margins stay.
		ViewGroup.LayoutParams params = getWrappedView().getLayoutParams();
		if (params == null) {
			params = new ViewGroup.MarginLayoutParams(0, 0);
		}
		params.width = (int) bounds.size.width;
		params.height = (int) bounds.size.height;
		getWrappedView().setLayoutParams(params);
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	/**
	 * A view without its own tint colour takes its superview's.
	 */
	public UIColor tintColor() {
		// Recurses up until a view has its own colour, and returns null if none in the chain has
		// one. Setting null makes a view inherit again.
		if (tintColor == null && superview != null) {
			return superview.tintColor();
		}
		return tintColor;
	}

	public UIColor getTintColor() {
		return tintColor();
	}

	public void setTintColor(UIColor tintColor) {
		this.tintColor = tintColor;
	}

	public void setBackgroundColor(UIColor backgroundColor) {
		this.backgroundColor = backgroundColor;
		// Null becomes 0, which is fully transparent.
		getWrappedView().setBackgroundColor(backgroundColor == null ? 0 : backgroundColor.getWrappedColor());
	}

	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		return this;
	}

	/**
	 * An animations block: the view changes to animate.
	 */
	public interface UIViewBlock {
		void animationsBlock();
	}
}
