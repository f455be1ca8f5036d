/*
 * Keeps the settings of a UISearchBar-style control in public fields and in private HashMaps that
 * paired set/get methods write and read. For the constructors that call wrapSearchView, it also
 * holds an Android SearchView whose typed text and submit key flow back into the text field and on
 * to the delegate. Each per-state map holds one value per key. A lookup by two values (position
 * and metrics, state and icon, left and right state) first finds the entry by its key, then
 * returns the image only when the second value equals the one stored with it. Apart from
 * setPlaceholder, no setter touches the SearchView.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.foundations.protocols.NSObject;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIOffset;
import com.gallaren.java.uikit.UISearchBar;
import com.gallaren.java.uikit.UITabBar;
import com.gallaren.java.uikit.UITextInputTraits;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UIAppearanceContainer;
import com.gallaren.java.uikit.protocols.UIBarPositioning;
import com.gallaren.java.uikit.protocols.UIDynamicItem;
import com.gallaren.java.uikit.protocols.UISearchBarDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds UISearchBar-style settings as plain fields and maps. The (), (Context) and (CGRect)
 * constructors show an Android SearchView, whose typing and search go to the delegate; of the
 * setters only setPlaceholder pushes its value to it.
 */
public class UISearchBarWrapper extends UIView implements NSCoding, NSObject, UIAppearanceContainer, 
	UIBarPositioning, UIDynamicItem {
    
    /**
     * Value stored per bar position; the metrics travel with the image because the map key holds
     * only the position.
     */
    public class BackgroundImageEntry {
    	public UIBarPositioning.UIBarMetrics metrics;
    	public UIImage image;
    	public BackgroundImageEntry(UIBarPositioning.UIBarMetrics metrics, UIImage image) {
    		this.metrics = metrics;
    		this.image = image;
    	}
    }
    /**
     * Value stored per state in imagesForSearchBarIconState; the icon is kept beside the image
     * since that map is keyed by state alone.
     */
    public class IconImageEntry {
    	public UISearchBar.UISearchBarIcon icon;
    	public UIImage image;
    	public IconImageEntry(UISearchBar.UISearchBarIcon icon, UIImage image) {
    		this.icon = icon;
    		this.image = image;
    	}
    }
    /**
     * Value stored per left segment state; state holds the right segment state it was set with.
     */
    public class DividerImageEntry {
    	public int state;
    	public UIImage image;
    	public DividerImageEntry(int state, UIImage image) {
    		this.state = state;
    		this.image = image;
    	}
    }

    /**
     * Null unless a constructor called wrapSearchView: the (int), (View), (ViewGroup) and (UIView)
     * constructors never make one, nor does () when GenericMainContext.sharedContext is null.
     */
    protected SearchView wrappedSearchView;
	public UIOffset searchFieldBackgroundPositionAdjustment, searchTextPositionAdjustment;
	public UIImage scopeBarBackgroundImage;
	public NSArray<NSString> scopeButtonTitles;
	public int selectedScopeButtonIndex;
	/**
	 * searchResultsButtonSelected starts false and translucent true; showsScopeBar takes Java's
	 * default of false.
	 */
	public boolean showsScopeBar, searchResultsButtonSelected = false, translucent = true;	
	public UITextInputTraits.UITextAutocapitalizationType autocapitalizationType = UITextInputTraits.UITextAutocapitalizationType.UITextAutocapitalizationTypeNone;
	public UITextInputTraits.UITextAutocorrectionType autocorrectionType = UITextInputTraits.UITextAutocorrectionType.UITextAutocorrectionTypeDefault;
	public UIImage backgroundImage = null;
	public UITabBar.UIBarStyle barStyle = UITabBar.UIBarStyle.UIBarStyleDefault;
	/**
	 * barTintColor starts as a fresh UIColor built from 0; tintColor starts null and is what
	 * tintColor() returns.
	 */
	public UIColor barTintColor = new UIColor(0), tintColor;	
	public UISearchBarDelegate delegate = null;
	public UIView inputAccessoryView = null;
	public boolean showsBookmarkButton = false, showsCancelButton = false, showsSearchResultsButton = false;
	public UITextInputTraits.UIKeyboardType keyboardType = UITextInputTraits.UIKeyboardType.UIKeyboardTypeDefault;
	public NSString placeholder = null , prompt = null;
	public UITextInputTraits.UITextSpellCheckingType spellCheckingType = UITextInputTraits.UITextSpellCheckingType.UITextSpellCheckingTypeDefault;
	/**
	 * Overwritten by the SearchView listener on every text change, so after typing it holds the
	 * field's current text; null until then.
	 */
	public NSString text = null;
	public UISearchBar.UISearchBarStyle searchBarStyle = UISearchBar.UISearchBarStyle.UISearchBarStyleDefault;
    /**
     * One BackgroundImageEntry per position, so a second call for the same position with other
     * metrics replaces the first.
     */
    private HashMap<UIBarPositioning.UIBarPosition, BackgroundImageEntry> backgroundImages = new HashMap<>();
    /**
     * Keyed by state only, so setting an image for icon A and then for icon B in the same state
     * keeps just the B entry.
     */
    private HashMap<Integer, IconImageEntry> imagesForSearchBarIconState = new HashMap<>(); 
    private HashMap<UISearchBar.UISearchBarIcon, UIOffset> positionAdjustmentsForSearchBarIcons = new HashMap<>();
    /**
     * Both maps are keyed by the int state, autoboxed to Integer; a state never set reads back as
     * null.
     */
    private HashMap<Integer, UIImage> searchFieldBackgroundImageForState = new HashMap<>(), scopeBarButtonBackgroundImageForState = new HashMap<>();
    /**
     * Keyed by the left segment state with the right state kept in the entry, so there is one
     * divider per left state.
     */
    private HashMap<Integer, DividerImageEntry> scopeBarButtonDividerImage = new HashMap<>();
    private HashMap<Integer, NSDictionary<NSString,Object>> scopeBarButtonTitleTextAttributesForState = new HashMap<>();
	
	/* (non-Javadoc)
	 * @see com.gallaren.java.uikit.UIView#UIView()
	 */
	public UISearchBarWrapper() {
		// Without the shared context no SearchView is built, so wrappedSearchView stays null and
		// later setPlaceholder calls only store the value.
		super();
		if (GenericMainContext.sharedContext != null)
			wrapSearchView(GenericMainContext.sharedContext);
	}
	
	/* (non-Javadoc)
	 * @see com.gallaren.java.uikit.UIView#UIView(int)
	 */
	public UISearchBarWrapper(int resource) {
		super(resource);
	}
	
	/* (non-Javadoc)
	 * @see com.gallaren.java.uikit.UIView#UIView(android.content.Context)
	 */
	public UISearchBarWrapper(Context context) {
		super(context);
		wrapSearchView(context);
	}

	/**
	 * Shows an open SearchView: its text becomes text() and goes to the delegate as it is typed,
	 * and its search key reaches the delegate as a search button click.
	 */
	private void wrapSearchView(Context context) {
		wrappedSearchView = new SearchView(context);
		// False keeps the query field expanded instead of collapsed behind a search icon.
		wrappedSearchView.setIconifiedByDefault(false);
		setWrappedView(wrappedSearchView);
		wrappedSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// The text is stored before the delegate is told, so a delegate calling text()
				// sees the new value; the cast to UISearchBar requires this object to be a
				// UISearchBar at run time.
				text = new NSString(newText);
				if (delegate != null)
					delegate.searchBarTextDidChange((UISearchBar) UISearchBarWrapper.this, text);
				// Returning true tells SearchView the change is handled, so it skips its default
				// of showing suggestions.
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				if (delegate != null)
					delegate.searchBarSearchButtonClicked((UISearchBar) UISearchBarWrapper.this);
				// Returning true marks the submit as handled, so SearchView does not run its
				// default action; the query string is not passed on, and the delegate can read the
				// last typed text through text().
				return true;
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.gallaren.java.uikit.protocols.UIBarPositioning#barPosition()
	 */
	@Override
	public UIBarPositioning.UIBarPosition barPosition() {
		return null;
		
	}

    /**
     * Scans every entry, but at most one key can equal barPosition, so the result is that entry's
     * image when its metrics match too, else null. Example: set image X for position P with
     * metrics M1, then image Y for P with M2; lookup (P, M1) gives null and (P, M2) gives Y. Keys
     * and metrics are compared with ==, which suits enum constants.
     */
    public UIImage backgroundImageForBarPositionBarMetrics(UIBarPositioning.UIBarPosition barPosition, UIBarPositioning.UIBarMetrics metrics){
		UIImage toReturn=null;
		if(backgroundImages!=null){
			try {
				for(Map.Entry<UIBarPositioning.UIBarPosition, BackgroundImageEntry> current:backgroundImages.entrySet()){
					if(current.getKey() == barPosition){
						BackgroundImageEntry storedEntry=backgroundImages.get(current.getKey());
						if(storedEntry.metrics == metrics)
							toReturn=storedEntry.image;
					}
				}

			} catch (Exception e) {
				// Any exception is logged at debug level and swallowed; the method then returns
				// whatever match it had already found, or null.
				Log.d("Exception ","Message :" + e.getMessage()+"\n StackTrace: " + Log.getStackTraceString(e));
			}
		}
		return toReturn;
	}
    
    /**
     * Same two-step match as the background lookup: the boxed key must equal state, then the
     * stored icon must be the same constant as icon, else null.
     */
    public UIImage imageForSearchBarIconState(UISearchBar.UISearchBarIcon icon, int state){
		UIImage toReturn=null;
		if(imagesForSearchBarIconState!=null){
			try {
				for(Map.Entry<Integer, IconImageEntry> current:imagesForSearchBarIconState.entrySet()){
					// equals autoboxes state to Integer, so keys are compared by value rather than
					// by reference.
					if(current.getKey().equals(state)){
						IconImageEntry storedEntry=imagesForSearchBarIconState.get(current.getKey());
						if(storedEntry.icon == icon)
							toReturn=storedEntry.image;
					}
				}

			} catch (Exception e) {
				Log.d("Exception ","Message :" + e.getMessage()+"\n StackTrace: " + Log.getStackTraceString(e));
			}
		}
		return toReturn;
	}
    
    public UIOffset positionAdjustmentForSearchBarIcon(UISearchBar.UISearchBarIcon icon){
    	UIOffset offset = null;
    	// Returns null for an icon that was never given an adjustment.
    	if (positionAdjustmentsForSearchBarIcons!=null) offset = positionAdjustmentsForSearchBarIcons.get(icon);
		return offset;
    }
    
    /**
     * state is autoboxed as the key; null when no image was set for it.
     */
    public UIImage scopeBarButtonBackgroundImageForState(int state){
    	return scopeBarButtonBackgroundImageForState.get(state);
    }
    
    /**
     * A match needs both states: the key must equal leftSegmentState and the entry's stored state
     * must equal rightSegmentState, otherwise null.
     */
    public UIImage scopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(int leftSegmentState, int rightSegmentState){
		UIImage toReturn=null;
		if(imagesForSearchBarIconState!=null){
			try {
				for(Map.Entry<Integer, DividerImageEntry> current:scopeBarButtonDividerImage.entrySet()){
					if(current.getKey().equals(leftSegmentState)){
						DividerImageEntry storedEntry=scopeBarButtonDividerImage.get(current.getKey());
						if(storedEntry.state==rightSegmentState)
							toReturn=storedEntry.image;
					}
				}

			} catch (Exception e) {
				Log.d("Exception ","Message :" + e.getMessage()+"\n StackTrace: " + Log.getStackTraceString(e));
			}
		}
		return toReturn;
	}

    public NSDictionary<NSString,Object> scopeBarButtonTitleTextAttributesForState(int state){
    	return scopeBarButtonTitleTextAttributesForState.get(state);
    	
    }
    		
    public UIImage searchFieldBackgroundImageForState(int state){
    	return searchFieldBackgroundImageForState.get(state);
    	
    }
    
    /**
     * put replaces any entry already held for barPosition, whatever metrics it carried.
     */
    public void setBackgroundImageForBarPositionBarMetrics(UIImage backgroundImage, UIBarPositioning.UIBarPosition barPosition, UIBarPositioning.UIBarMetrics metrics){
		backgroundImages.put(barPosition, new BackgroundImageEntry(metrics, backgroundImage));
	}
    
    public void setImageForSearchBarIconState(UIImage iconImage, UISearchBar.UISearchBarIcon icon, int state){
    	// put replaces the icon image set earlier for this state, even if it was for another icon.
    	imagesForSearchBarIconState.put(state, new IconImageEntry(icon, iconImage));
	}
    
    public void setPositionAdjustmentForSearchBarIcon(UIOffset adjustment, UISearchBar.UISearchBarIcon icon){
    	positionAdjustmentsForSearchBarIcons.put(icon, adjustment);
	}
    
    public void setScopeBarButtonBackgroundImageForState(UIImage backgroundImage, int state){
    	scopeBarButtonBackgroundImageForState.put(state, backgroundImage);
	}
    
    public void setScopeBarButtonDividerImageForLeftSegmentStateRightSegmentState(UIImage dividerImage, int leftSegmentState, int rightSegmentState){
		// Setting a divider for a left state already present replaces the earlier one, whatever
		// right state it had.
		scopeBarButtonDividerImage.put(leftSegmentState, new DividerImageEntry(rightSegmentState, dividerImage));
	}
    
	public void setScopeBarButtonTitleTextAttributesForState(NSDictionary<NSString,Object> attributes, int state){
		scopeBarButtonTitleTextAttributesForState.put(state, attributes);
	}
	
	public void setSearchFieldBackgroundImageForState(UIImage backgroundImage, int state){
		searchFieldBackgroundImageForState.put(state, backgroundImage);
	}
	public void setShowsCancelButtonAnimated(boolean showsCancelButton, boolean animated) {
		
	}

	public UITextInputTraits.UITextAutocapitalizationType autocapitalizationType() {
		return autocapitalizationType;
	}

	public NSString placeholder() {
		return placeholder;
	}

	public NSString getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(NSString placeholder) {
		this.placeholder = placeholder;
		if (wrappedSearchView != null)
			wrappedSearchView.setQueryHint(placeholder == null ? null : placeholder.getWrappedString());
	}

	public UITextInputTraits.UITextAutocorrectionType autocorrectionType() {
		return autocorrectionType;
	}

	public UIImage backgroundImage() {
		return backgroundImage;
	}

	public UITabBar.UIBarStyle barStyle() {
		return barStyle;
	}
	
	public UISearchBarWrapper(CGRect rect) {
		// this() runs first, so the SearchView, when one is made, exists before the frame is
		// applied.
		this();
		setFrame(rect);
	}

	public UISearchBarWrapper(UIView view) {
		super(view);
	}
	
	public UISearchBar.UISearchBarStyle searchBarStyle() {
		return searchBarStyle;
	}

	public UISearchBar.UISearchBarStyle getSearchBarStyle() {
		return searchBarStyle;
	}

	public UIColor barTintColor() {
		return barTintColor;
	}

	public UIColor getBarTintColor() {
		return barTintColor;
	}

	public void setBarTintColor(UIColor barTintColor) {
		this.barTintColor = barTintColor;
	}
	
	@Override
	public UIColor tintColor() {
		return tintColor;
	}

	public UISearchBarDelegate delegate() {
		return delegate;
	}

	public UISearchBarDelegate getDelegate() {
		return delegate;
	}

	public UIView inputAccessoryView() {
		return inputAccessoryView;
	}

	public UITextInputTraits.UIKeyboardType keyboardType() {
		return keyboardType;
	}

	public NSString prompt() {
		return prompt;
	}

	public UISearchBarWrapper(ViewGroup viewGroup) {
		super(viewGroup);
	}

	public boolean showsBookmarkButton() {
		return showsBookmarkButton;
	}

	public boolean getShowsBookmarkButton() {
		return showsBookmarkButton;
	}

	public UIImage scopeBarBackgroundImage() {
		return scopeBarBackgroundImage;
	}

	public UISearchBarWrapper(View view) {
		super(view);
	}

	public boolean showsCancelButton() {
		return showsCancelButton;
	}

	public boolean getShowsCancelButton() {
		return showsCancelButton;
	}

	public boolean setShowsCancelButton() {
		return showsCancelButton;
	}

	public NSArray<NSString> scopeButtonTitles() {
		return scopeButtonTitles;
	}

	public boolean showsScopeBar() {
		return showsScopeBar;
	}

	public boolean getShowsScopeBar() {
		return showsScopeBar;
	}

	public void setShowsScopeBar(boolean showsScopeBar) {
		this.showsScopeBar = showsScopeBar;
	}

	public UIOffset searchFieldBackgroundPositionAdjustment() {
		return searchFieldBackgroundPositionAdjustment;
	}

	public UIOffset searchTextPositionAdjustment() {
		return searchTextPositionAdjustment;
	}

	public boolean showsSearchResultsButton() {
		return showsSearchResultsButton;
	}

	public boolean isSearchResultsButtonSelected() {
		return searchResultsButtonSelected;
	}

    public UITextInputTraits.UITextSpellCheckingType spellCheckingType() {
		return spellCheckingType;
	}

	public NSString text() {
		return text;
	}

	public int selectedScopeButtonIndex() {
		return selectedScopeButtonIndex;
	}

	public boolean isTranslucent() {
		return translucent;
	}

	public void setTranslucent(boolean translucent) {
		this.translucent = translucent;
	}

}
