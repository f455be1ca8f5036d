/*
 * Two callbacks from a search bar: the text after each change, and the press of the search button.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UISearchBar;

/**
 * Told by a search bar what the user types and when the user searches.
 */
public interface UISearchBarDelegate {

    public void searchBarTextDidChange(UISearchBar searchBar, NSString searchText);

    public void searchBarSearchButtonClicked(UISearchBar searchBar);
}
