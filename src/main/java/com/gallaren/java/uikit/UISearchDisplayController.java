/*
 * Exposes a search display controller by subclassing UISearchDisplayControllerBase, with every
 * member forwarding to the base member of the same name. The class has no fields and declares no
 * constructor, so Java supplies a no-argument one that calls the base's no-argument constructor.
 * Getters come in pairs, a bare name and a get- or is- form, and each calls its own base method.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UISearchDisplayDelegate;
import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;

import unnamed.UISearchDisplayControllerBase;

public class UISearchDisplayController extends UISearchDisplayControllerBase{
	
	
	@Override
	public boolean active() {
		return super.active();
	}
	@Override
	public boolean isActive() {
		return super.isActive();
	}
	@Override
	public UISearchDisplayDelegate delegate() {
		return super.delegate();
	}
	@Override
	public UISearchDisplayDelegate getDelegate() {
		return super.getDelegate();
	}
	@Override
	public UISearchBar searchBar() {
		return super.searchBar();
	}
	@Override
	public UISearchBar getSearchBar() {
		return super.getSearchBar();
	}
	@Override
	public UIViewController searchContentsController() {
		return super.searchContentsController();
	}
	@Override
	public UIViewController getSearchContentsController() {
		return super.getSearchContentsController();
	}
	@Override
	public UITableViewDataSource searchResultsDataSource() {
		return super.searchResultsDataSource();
	}
	@Override
	public UITableViewDataSource getSearchResultsDataSource() {
		return super.getSearchResultsDataSource();
	}
	@Override
	public UITableViewDelegate searchResultsDelegate() {
		return super.searchResultsDelegate();
	}
	@Override
	public UITableViewDelegate getSearchResultsDelegate() {
		return super.getSearchResultsDelegate();
	}
	@Override
	public UITableView searchResultsTableView() {
		return super.searchResultsTableView();
	}
	@Override
	public UITableView getSearchResultsTableView() {
		return super.getSearchResultsTableView();
	}
	@Override
	public NSString searchResultsTitle() {
		return super.searchResultsTitle();
	}
	@Override
	public NSString getSearchResultsTitle() {
		return super.getSearchResultsTitle();
	}
	/**
	 * Returns the base result typed as Object, so callers cast it. The search bar and contents
	 * controller are forwarded without null checks.
	 */
	@Override
	public Object initWithSearchBarContentsController(UISearchBar searchBar,
			UIViewController viewController) {
		return super.initWithSearchBarContentsController(searchBar, viewController);
	}

	/**
	 * Both flags reach the base unchanged; visible selects whether the controller becomes active.
	 */
	@Override
	public void setActiveAnimated(boolean visible, boolean animated) {
		super.setActiveAnimated(visible, animated);
	}

}
