/*
 * A search bar that keeps no state of its own: every constructor, accessor and appearance method
 * hands its arguments to UISearchBarWrapper unchanged and returns that superclass's result.
 * Appearance lookups are keyed by a bar position and bar metrics pair, by a UISearchBarIcon
 * together with a raw int control state, or by int states alone. Each setter takes the value first
 * and then the same keys its getter takes, so a value stored under one key set is read back with
 * that set. Most properties have more than one accessor name, such as x and getX, and each name
 * calls its own superclass method.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIBarPositioning;
import com.gallaren.java.uikit.protocols.UISearchBarDelegate;

import unnamed.UISearchBarWrapper;

/**
 * Thin subclass: every member forwards unchanged to the superclass. Null handling and validation
 * of images, states and offsets belong to the superclass.
 */
public class UISearchBar extends UISearchBarWrapper{

	/**
	 * The superclass no-arg constructor does all setup, and this class adds no fields to
	 * initialize.
	 */
	public UISearchBar() {
		super();
	}

	public UISearchBar(Context context) {
		super(context);
	}

	public UISearchBar(CGRect frame) {
		super(frame);
	}

	public UISearchBar(UIView view) {
		super(view);
	}

	/**
	 * A plain int selects only this overload, because no other constructor here takes a primitive.
	 */
	public UISearchBar(int viewId) {
		super(viewId);
	}

	/**
	 * A ViewGroup argument binds to the ViewGroup overload below, being more specific. A bare null
	 * matches several constructors and needs a cast.
	 */
	public UISearchBar(View nativeView) {
		super(nativeView);
	}

	public UISearchBar(ViewGroup nativeView) {
		super(nativeView);
	}

	/**
	 * getValue returns the ordinal: Default 0, Prominent 1, Minimal 2. Reordering constants
	 * changes these numbers.
	 */
	public enum UISearchBarStyle {
		UISearchBarStyleDefault,
		UISearchBarStyleProminent,
		UISearchBarStyleMinimal;

		public int getValue() {
			return this.ordinal();
		}
	}

	/**
	 * Ordinals: Search 0, Clear 1, Bookmark 2, ResultsList 3. The icon methods below take the enum
	 * itself, so only getValue callers depend on these numbers.
	 */
	public enum UISearchBarIcon {
		UISearchBarIconSearch,
		UISearchBarIconClear,
		UISearchBarIconBookmark,
		UISearchBarIconResultsList;

		public int getValue() {
			return this.ordinal();
		}
	}
	
	@Override
	public UIBarPositioning.UIBarPosition barPosition() {
		return super.barPosition();
	}

	/**
	 * Position comes before metrics, and the setter below uses the same order after its image
	 * argument.
	 */
	@Override
	public UIImage backgroundImageForBarPositionBarMetrics(
			UIBarPositioning.UIBarPosition _position, UIBarPositioning.UIBarMetrics _metrics) {
		return super.backgroundImageForBarPositionBarMetrics(_position,
				_metrics);
	}

	/**
	 * The state is a raw int passed through unchanged. No check against known control states
	 * happens here.
	 */
	@Override
	public UIImage imageForSearchBarIconState(UISearchBarIcon _icon, int _state) {
		return super.imageForSearchBarIconState(_icon, _state);
	}

	/**
	 * Only the icon is the key here, with no state. The matching setter takes the offset first and
	 * the icon second.
	 */
	@Override
	public UIOffset positionAdjustmentForSearchBarIcon(UISearchBarIcon _icon) {
		return super.positionAdjustmentForSearchBarIcon(_icon);
	}

	/**
	 * A single raw int state is the only key, and it is forwarded without conversion.
	 */
	@Override
	public UIImage scopeBarButtonBackgroundImageForState(int _state) {
		return super.scopeBarButtonBackgroundImageForState(_state);
	}

	/**
	 * Both states are int and forwarded in the order received, so swapped arguments at a call site
	 * are not caught by the compiler.
	 */
	@Override
	public UIImage scopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(
			int _leftState, int _rightState) {
		return super.scopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(
				_leftState, _rightState);
	}

	/**
	 * Keys are NSString and values are Object, so callers must cast each attribute value
	 * themselves.
	 */
	@Override
	public NSDictionary<NSString, Object> scopeBarButtonTitleTextAttributesForState(
			int _state) {
		return super.scopeBarButtonTitleTextAttributesForState(_state);
	}

	@Override
	public UIImage searchFieldBackgroundImageForState(int _state) {
		return super.searchFieldBackgroundImageForState(_state);
	}

	/**
	 * The image comes first, then position and metrics, matching the getter's key order so a
	 * stored image reads back with the same pair.
	 */
	@Override
	public void setBackgroundImageForBarPositionBarMetrics(UIImage _backgroundImage,
			UIBarPositioning.UIBarPosition _position, UIBarPositioning.UIBarMetrics _metrics) {
		super.setBackgroundImageForBarPositionBarMetrics(_backgroundImage, _position, _metrics);
	}

	/**
	 * The image comes first, then the icon and state that the getter above takes as its key.
	 */
	@Override
	public void setImageForSearchBarIconState(UIImage _iconImage,
			UISearchBarIcon _icon, int _state) {
		super.setImageForSearchBarIconState(_iconImage, _icon, _state);
	}

	/**
	 * The argument order here is the reverse of the icon-first style used by the other icon
	 * methods, so calls cannot be copied across unchanged.
	 */
	@Override
	public void setPositionAdjustmentForSearchBarIcon(UIOffset _adjustment,
			UISearchBarIcon _icon) {
		super.setPositionAdjustmentForSearchBarIcon(_adjustment, _icon);
	}

	/**
	 * The image comes first and the state second. This matches the other state-keyed setters in
	 * this class.
	 */
	@Override
	public void setScopeBarButtonBackgroundImageForState(
			UIImage scopeBarButtonBackgroundImage, int state) {
		super.setScopeBarButtonBackgroundImageForState(scopeBarButtonBackgroundImage, state);
	}

	/**
	 * The image comes first, then left and right states, matching the getter's state order.
	 */
	@Override
	public void setScopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(
			UIImage scopeBarButtonDividerImage, int leftSegmentState,
			int rightSegmentState) {
		super.setScopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(
				scopeBarButtonDividerImage, leftSegmentState, rightSegmentState);
	}

	/**
	 * The dictionary is forwarded as given, and this class makes no copy.
	 */
	@Override
	public void setScopeBarButtonTitleTextAttributesForState(
			NSDictionary<NSString, Object> scopeBarButtonTitleTextAttributes,
			int state) {
		super.setScopeBarButtonTitleTextAttributesForState(scopeBarButtonTitleTextAttributes, state);
	}

	@Override
	public void setSearchFieldBackgroundImageForState(
			UIImage searchFieldBackgroundImage, int state) {
		super.setSearchFieldBackgroundImageForState(searchFieldBackgroundImage, state);
	}

	/**
	 * The text input trait getters only read superclass values, and this class declares no setters
	 * for them.
	 */
	@Override
	public UITextInputTraits.UITextAutocapitalizationType autocapitalizationType() {
		return super.autocapitalizationType();
	}

	@Override
	public UITextInputTraits.UITextAutocorrectionType autocorrectionType() {
		return super.autocorrectionType();
	}

	/**
	 * This takes no arguments and calls a different superclass method from the position and
	 * metrics lookup above. This class does not link the two.
	 */
	@Override
	public UIImage backgroundImage() {
		return super.backgroundImage();
	}

	@Override
	public UITabBar.UIBarStyle barStyle() {
		return super.barStyle();
	}

	/**
	 * Overriding this getter does not affect getBarTintColor, which calls its own superclass
	 * method.
	 */
	@Override
	public UIColor barTintColor() {
		return super.barTintColor();
	}

	/**
	 * Both delegate getters are read-only here. No delegate setter is declared in this class.
	 */
	@Override
	public UISearchBarDelegate delegate() {
		return super.delegate();
	}

	@Override
	public UIView inputAccessoryView() {
		return super.inputAccessoryView();
	}

	@Override
	public UITextInputTraits.UIKeyboardType keyboardType() {
		return super.keyboardType();
	}

	@Override
	public NSString placeholder() {
		return super.placeholder();
	}

	@Override
	public NSString prompt() {
		return super.prompt();
	}

	@Override
	public UIImage scopeBarBackgroundImage() {
		return super.scopeBarBackgroundImage();
	}

	@Override
	public NSArray<NSString> scopeButtonTitles() {
		return super.scopeButtonTitles();
	}

	@Override
	public UISearchBarStyle searchBarStyle() {
		return super.searchBarStyle();
	}

	@Override
	public UIOffset searchFieldBackgroundPositionAdjustment() {
		return super.searchFieldBackgroundPositionAdjustment();
	}

	@Override
	public boolean isSearchResultsButtonSelected() {
		return super.isSearchResultsButtonSelected();
	}

	@Override
	public UIOffset searchTextPositionAdjustment() {
		return super.searchTextPositionAdjustment();
	}

	/**
	 * The index is returned as the superclass gives it, and this class applies no range check
	 * against scopeButtonTitles.
	 */
	@Override
	public int selectedScopeButtonIndex() {
		return super.selectedScopeButtonIndex();
	}

	/**
	 * This is paired with getShowsBookmarkButton further down, and each name forwards to a
	 * separate superclass method.
	 */
	@Override
	public boolean showsBookmarkButton() {
		return super.showsBookmarkButton();
	}

	@Override
	public boolean showsCancelButton() {
		return super.showsCancelButton();
	}

	@Override
	public boolean showsScopeBar() {
		return super.showsScopeBar();
	}

	@Override
	public boolean showsSearchResultsButton() {
		return super.showsSearchResultsButton();
	}

	@Override
	public UITextInputTraits.UITextSpellCheckingType spellCheckingType() {
		return super.spellCheckingType();
	}

	@Override
	public NSString text() {
		return super.text();
	}

	@Override
	public UIColor tintColor() {
		return super.tintColor();
	}
	
	@Override
	public boolean isTranslucent() {
		return super.isTranslucent();
	}

	@Override
	public UIColor getBarTintColor() {
		return super.getBarTintColor();
	}

	@Override
	public UISearchBarDelegate getDelegate() {
		return super.getDelegate();
	}

	@Override
	public UISearchBarStyle getSearchBarStyle() {
		return super.getSearchBarStyle();
	}

	/**
	 * The color is forwarded as given, null included. Both barTintColor and getBarTintColor read
	 * it through the superclass.
	 */
	@Override
	public void setBarTintColor(UIColor barTintColor) {
		super.setBarTintColor(barTintColor);
	}

	/**
	 * Both flags are forwarded as given: visibility first, then animation.
	 */
	@Override
	public void setShowsCancelButtonAnimated(boolean showsCancelButton,
			boolean animated) {
		super.setShowsCancelButtonAnimated(showsCancelButton, animated);
	}

	@Override
	public boolean getShowsBookmarkButton() {
		return super.getShowsBookmarkButton();
	}

	@Override
	public void setTranslucent(boolean translucent) {
		super.setTranslucent(translucent);
	}
	
	@Override
	public NSString getPlaceholder() {
		return super.getPlaceholder();
	}

	/**
	 * The placeholder is passed through without checking, and both placeholder and getPlaceholder
	 * read it back through separate superclass calls.
	 */
	@Override
	public void setPlaceholder(NSString placeholder) {
		super.setPlaceholder(placeholder);
	}

	@Override
	public boolean getShowsCancelButton() {
		return super.getShowsCancelButton();
	}

	@Override
	public boolean setShowsCancelButton() {
		return super.setShowsCancelButton();
	}
	
	@Override
	public boolean getShowsScopeBar() {
		return super.getShowsScopeBar();
	}

	/**
	 * The flag is forwarded directly with no animation argument. Both showsScopeBar and
	 * getShowsScopeBar read it through the superclass.
	 */
	@Override
	public void setShowsScopeBar(boolean showsScopeBar) {
		super.setShowsScopeBar(showsScopeBar);
	}

}
