/*
 * Stores a navigation item's title, prompt, title view and back, left and right bar button items,
 * mostly as plain fields with paired getters. Only the title reaches the screen. When built with a
 * context, the item owns a transparent full-width RelativeLayout, and each setTitle replaces its
 * contents with a fresh TextView. WrappedNavigationController.initWithRootViewController installs
 * that layout as the action bar's custom view. The no-argument constructor makes no layout, so
 * titles are then stored but not shown.
 */
package unnamed;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIBarButtonItem;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Holds the title, prompt and bar button items. When built with a context it also creates a
 * transparent full-width RelativeLayout, which shows the title.
 */
public class WrappedNavigationItem extends NSObject implements
		NSCoding {
	
	
	/**
	 * Passed with the context to DensityConverter.dpToPixels, whose int result becomes the layout height.
	 */
	private static final int DEFAULT_HEIGHT_WRAPPED_NAVIGATION_ITEM = 50;

	protected UIBarButtonItem backBarButtonItem;

	/**
	 * A Boolean object, so hidesBackButton() and getHidesBackButton() return null until a value is
	 * set.
	 */
	protected Boolean hidesBackButton;

	protected UIBarButtonItem leftBarButtonItem;

	protected NSArray<? extends UIBarButtonItem> leftBarButtonItems;

	protected boolean leftItemsSupplementBackButton;


	protected NSString prompt = null;

	protected UIBarButtonItem rightBarButtonItem;

	protected NSArray<? extends UIBarButtonItem> rightBarButtonItems;

	protected NSString title;
	protected UIView titleView;

	private RelativeLayout wrappedRelativeLayout;
	/**
	 * Starts as the shared context and is never set by the context constructor, so only setContext
	 * changes which context the title TextView is built with.
	 */
	private Context mContext = GenericMainContext.sharedContext;

	public UIBarButtonItem backBarButtonItem() {
		return backBarButtonItem;
	}

	public UIBarButtonItem getBackBarButtonItem() {
		return backBarButtonItem;
	}

	public void setBackBarButtonItem(UIBarButtonItem backBarButtonItem) {
		this.backBarButtonItem = backBarButtonItem;
	}

	public Boolean hidesBackButton() {
		return hidesBackButton;
	}

	public Boolean getHidesBackButton() {
		return hidesBackButton;
	}

	public void setHidesBackButton(Boolean hidesBackButton) {
		this.hidesBackButton = hidesBackButton;
	}

	public UIBarButtonItem leftBarButtonItem() {
		return leftBarButtonItem;
	}

	public UIBarButtonItem getLeftBarButtonItem() {
		return leftBarButtonItem;
	}

	public void setLeftBarButtonItem(UIBarButtonItem leftBarButtonItem) {
		this.leftBarButtonItem = leftBarButtonItem;
	}

	public NSArray<? extends UIBarButtonItem> leftBarButtonItems() {
		return leftBarButtonItems;
	}

	public NSArray<? extends UIBarButtonItem> getLeftBarButtonItems() {
		return leftBarButtonItems;
	}

	public void setLeftBarButtonItems(NSArray<? extends UIBarButtonItem> leftBarButtonItems) {
		this.leftBarButtonItems = leftBarButtonItems;
	}

	public boolean leftItemsSupplementBackButton() {
		return leftItemsSupplementBackButton;
	}

	public boolean getLeftItemsSupplementBackButton() {
		return leftItemsSupplementBackButton;
	}

	public void setLeftItemsSupplementBackButton(boolean leftItemsSupplementBackButton) {
		this.leftItemsSupplementBackButton = leftItemsSupplementBackButton;
	}

	/**
	 * Hands out the result of prompt.mutableCopy() cast to NSString rather than the stored field;
	 * a null prompt returns null without calling it.
	 */
	public NSString prompt() {
		return prompt == null ? null : (NSString) prompt.mutableCopy();
	}

	public NSString getPrompt() {
		return prompt == null ? null : (NSString) prompt.mutableCopy();
	}

	public void setPrompt(NSString prompt) {
		this.prompt = prompt;
	}

	public UIBarButtonItem rightBarButtonItem() {
		return rightBarButtonItem;
	}

	public UIBarButtonItem getRightBarButtonItem() {
		return rightBarButtonItem;
	}

	public void setRightBarButtonItem(UIBarButtonItem rightBarButtonItem) {
		this.rightBarButtonItem = rightBarButtonItem;
	}

	public NSArray<? extends UIBarButtonItem> rightBarButtonItems() {
		return rightBarButtonItems;
	}

	public NSArray<? extends UIBarButtonItem> getRightBarButtonItems() {
		return rightBarButtonItems;
	}

	/**
	 * Setter for rightBarButtonItems despite the getter-style name; the class has no
	 * setRightBarButtonItems.
	 */
	public void rightBarButtonItems(NSArray<? extends UIBarButtonItem> rightBarButtonItems) {
		this.rightBarButtonItems = rightBarButtonItems;
	}

	public NSString title() {
		return this.title;
	}

	/**
	 * Each call builds a new TextView with mContext and, when the layout exists, clears the layout
	 * first, so it only ever holds the latest title text; titleView is never placed in it. A null
	 * title is stored, then getWrappedString throws NullPointerException.
	 */
	public void setTitle(NSString title) {
		this.title = title;
		TextView titleTextView = new TextView(mContext);
		titleTextView.setBackgroundColor(Color.TRANSPARENT);
		titleTextView.setText(title.getWrappedString());
		if (wrappedRelativeLayout != null) {
			wrappedRelativeLayout.removeAllViews();
			wrappedRelativeLayout.addView(titleTextView);
		}
	}

	public NSString getTitle() {
		return this.title;
	}

	public UIView titleView() {
		return this.titleView;
	}

	public UIView getTitleView() {
		return this.titleView;
	}

	public void setTitleView(UIView titleView) {
		this.titleView = titleView;
	}

	public RelativeLayout getWrappedRelativeLayout() {
		return wrappedRelativeLayout;
	}

	public void setWrappedRelativeLayout(RelativeLayout wrappedRelativeLayout) {
		this.wrappedRelativeLayout = wrappedRelativeLayout;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Only title TextViews made after this call use the new context; the layout keeps the one it
	 * was built with.
	 */
	public void setContext(Context context) {
		this.mContext = context;
	}


	public WrappedNavigationItem(Context context) {
		super(context);
		wrappedRelativeLayout = new RelativeLayout(context);
		wrappedRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
		ActionBar.LayoutParams layoutParamsToSetActionBar;
		// Full width, with a height of DEFAULT_HEIGHT_WRAPPED_NAVIGATION_ITEM dp turned into
		// pixels and truncated to int; ActionBar.LayoutParams lets the layout be set as a custom
		// action bar view.
		layoutParamsToSetActionBar = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)DensityConverter.dpToPixels(context, DEFAULT_HEIGHT_WRAPPED_NAVIGATION_ITEM));
		wrappedRelativeLayout.setLayoutParams(layoutParamsToSetActionBar);
	}

	/**
	 * Leaves wrappedRelativeLayout null until setWrappedRelativeLayout supplies one.
	 */
	public WrappedNavigationItem() {
	}

	/**
	 * Returns this so the call chains after construction; a null title fails inside setTitle.
	 */
	public Object initWithTitle(NSString title) {
		this.setTitle(title);
		return this;
	}

	public void setHidesBackButtonAnimated(boolean hidesBackButton,
										   boolean animated) {
	}

	/**
	 * animated is not read; each of these Animated setters only assigns the field, like its plain
	 * setter.
	 */
	public void setLeftBarButtonItemAnimated(UIBarButtonItem item,
											 boolean animated) {
		leftBarButtonItem = item;
	}

	public void setLeftBarButtonItemsAnimated(
			NSArray<? extends UIBarButtonItem> items, boolean animated) {
		leftBarButtonItems = items;
	}

	public void setRightBarButtonItemAnimated(UIBarButtonItem item,
			boolean animated) {
		rightBarButtonItem = item;
	}

	public void setRightBarButtonItemsAnimated(
			NSArray<? extends UIBarButtonItem> items, boolean animated) {
		rightBarButtonItems = items;
	}


	@Override
	public void encodeWithCoder(NSCoder aCoder) {
	}

	/**
	 * Reads nothing from aDecoder and returns null.
	 */
	@Override
	public NSCoding initWithCoder(NSCoder aDecoder) {
			return null;
	}
}
