/*
 * Four callbacks bracket a search: will begin, did begin, will end and did end. Each passes only
 * the controller, so any state must be read from it.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.uikit.UISearchDisplayController;

/**
 * Told by a search display controller when its search starts and ends.
 */
public interface UISearchDisplayDelegate {

    public void searchDisplayControllerWillBeginSearch(UISearchDisplayController controller);

    public void searchDisplayControllerDidBeginSearch(UISearchDisplayController controller);

    public void searchDisplayControllerWillEndSearch(UISearchDisplayController controller);

    public void searchDisplayControllerDidEndSearch(UISearchDisplayController controller);
}
