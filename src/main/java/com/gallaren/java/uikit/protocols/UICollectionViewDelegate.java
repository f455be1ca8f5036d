/*
 * Adds item selection and deselection callbacks to the scroll view delegate's. An implementer must
 * therefore also supply every UIScrollViewDelegate method, even when only selection matters.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.uikit.UICollectionView;

/**
 * Told by a collection view when a tap selects or deselects an item; as a scroll view delegate it
 * also hears the collection's scrolling.
 */
public interface UICollectionViewDelegate extends UIScrollViewDelegate {

    public void collectionViewDidSelectItemAtIndexPath(UICollectionView collectionView, NSIndexPath indexPath);

    public void collectionViewDidDeselectItemAtIndexPath(UICollectionView collectionView, NSIndexPath indexPath);
}
