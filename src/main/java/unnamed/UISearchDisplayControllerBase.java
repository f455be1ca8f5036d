/*
 * Holds the parts of a search display, namely its search bar, contents controller, results table,
 * data source, delegates and an active flag, in public fields that the getters return unchanged.
 * initWithSearchBarContentsController sets the bar and the controller and returns this object.
 * setActiveAnimated is the only method that tells the delegate; setActive only stores the flag.
 */
package unnamed;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UISearchBar;
import com.gallaren.java.uikit.UISearchDisplayController;
import com.gallaren.java.uikit.UITableView;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.protocols.UISearchDisplayDelegate;
import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;

/**
 * setActiveAnimated casts this object to UISearchDisplayController, so it must be one.
 */
public class UISearchDisplayControllerBase extends NSObject {

	public UISearchBar searchBar;
	public NSString searchResultsTitle;
	public UITableViewDataSource searchResultsDataSource;
	public UIViewController searchContentsController;

	public UITableView searchResultsTableView;
	public UISearchDisplayDelegate delegate;
	public UITableViewDelegate searchResultsDelegate;
	/**
	 * Read by active() and isActive(), and written by setActiveAnimated, by setActive, or
	 * directly, since it is public.
	 */
	public boolean active= false;


	public Object initWithSearchBarContentsController(UISearchBar searchBar, UIViewController viewController){
		this.searchBar = searchBar;
		this.searchContentsController = viewController;
		// Returns this object typed as Object, so callers cast it before use.
		return this;
	}
	/**
	 * Starts or ends the search; the delegate is told before and after, if the state changes.
	 */
	public void setActiveAnimated(boolean visible, boolean animated)
	{
		// Asking for the current state again sends no delegate calls.
		if (visible == active)
			return;
		UISearchDisplayController controller = (UISearchDisplayController) this;
		if (delegate != null) {
			if (visible) delegate.searchDisplayControllerWillBeginSearch(controller);
			else delegate.searchDisplayControllerWillEndSearch(controller);
		}
		// Set between the will and did calls, so the will methods still read the old state and the
		// did methods read the new one.
		active = visible;
		if (delegate != null) {
			if (visible) delegate.searchDisplayControllerDidBeginSearch(controller);
			else delegate.searchDisplayControllerDidEndSearch(controller);
		}
	}



	/**
	 * Returns a new NSString built from the stored title's wrapped string. Throws
	 * NullPointerException while searchResultsTitle is unset.
	 */
	public NSString searchResultsTitle()
	{
		return new NSString(this.searchResultsTitle.getWrappedString());
	}

	public boolean active() {
		return active;
	}

	public UISearchDisplayDelegate delegate() {
		return delegate;
	}

	public UISearchBar searchBar() {
		return searchBar;
	}

	
	public UIViewController searchContentsController() {
		return searchContentsController;
	}

	public UITableViewDataSource searchResultsDataSource() {
		return searchResultsDataSource;
	}
	public UITableViewDelegate searchResultsDelegate() {
		return searchResultsDelegate;
	}



	public UITableView searchResultsTableView() {
		return searchResultsTableView;
	}


	public NSString getSearchResultsTitle() {
		// Like searchResultsTitle(), returns a new NSString on each call.
		return searchResultsTitle();
	}


	/**
	 * Only stores the flag. active() and isActive() read it back unchanged.
	 */
	public void setActive(boolean active) {
		this.active=active;
	}


	public UISearchDisplayDelegate getDelegate() {
		return delegate();
	}


	public UISearchBar getSearchBar() {
		return searchBar();
	}


	public UIViewController getSearchContentsController() {
		return searchContentsController();
	}


	public UITableViewDataSource getSearchResultsDataSource() {
		return searchResultsDataSource();
	}


	public UITableViewDelegate getSearchResultsDelegate() {
		return searchResultsDelegate();
	}


	public UITableView getSearchResultsTableView() {
		return searchResultsTableView();
	}


	public boolean isActive() {
		return active();
	}

}
