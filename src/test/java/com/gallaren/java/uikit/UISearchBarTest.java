/*
 * Checks that UISearchBar wraps an Android SearchView and passes typing and submission to its
 * delegate, and that UISearchDisplayController reports activation changes. The test class is the
 * delegate of both objects. Each callback appends a line to calls, so the final list shows the
 * order of events across both objects.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SearchView;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UISearchBarDelegate;
import com.gallaren.java.uikit.protocols.UISearchDisplayDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UISearchBarTest implements UISearchBarDelegate, UISearchDisplayDelegate {
    private final List<String> calls = new ArrayList<String>();

    public void searchBarTextDidChange(UISearchBar searchBar, NSString searchText) { calls.add("text " + searchText.getWrappedString()); }
    public void searchBarSearchButtonClicked(UISearchBar searchBar) { calls.add("search " + searchBar.text().getWrappedString()); }
    public void searchDisplayControllerWillBeginSearch(UISearchDisplayController controller) { calls.add("willBegin " + controller.isActive()); }
    public void searchDisplayControllerDidBeginSearch(UISearchDisplayController controller) { calls.add("didBegin " + controller.isActive()); }
    public void searchDisplayControllerWillEndSearch(UISearchDisplayController controller) { calls.add("willEnd"); }
    public void searchDisplayControllerDidEndSearch(UISearchDisplayController controller) { calls.add("didEnd"); }

    @Test
    public void typingAndSearchingReachTheDelegates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UISearchBar bar = new UISearchBar(activity);
        bar.delegate = this;
        bar.setPlaceholder(new NSString("Find"));
        SearchView view = (SearchView) bar.getWrappedView();
        // The bar shows the search field expanded, not as an icon.
        assertFalse(view.isIconified());
        assertEquals("Find", view.getQueryHint().toString());
        // Without submit only the text callback fires; the next call both changes the text and
        // submits it, giving "text cats" then "search cats".
        view.setQuery("cat", false);
        view.setQuery("cats", true);
        assertEquals("cats", bar.text().getWrappedString());

        UISearchDisplayController controller = new UISearchDisplayController();
        assertSame(controller, controller.initWithSearchBarContentsController(bar, null));
        assertSame(bar, controller.searchBar());
        controller.delegate = this;
        controller.setActiveAnimated(true, true);
        // Activating an already active controller adds no callbacks, since the expected list holds
        // only one willBegin/didBegin pair.
        controller.setActiveAnimated(true, false);
        assertTrue(controller.isActive());
        controller.setActiveAnimated(false, true);
        // "willBegin false" then "didBegin true" shows isActive changes between the two begin
        // callbacks.
        assertEquals(Arrays.asList("text cat", "text cats", "search cats", "willBegin false", "didBegin true", "willEnd", "didEnd"), calls);
    }
}
