/*
 * Three calls through which a collection view learns its section count, the item count per
 * section, and the cell for an item addressed by an NSIndexPath.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.uikit.UICollectionView;
import com.gallaren.java.uikit.UICollectionViewCell;

/**
 * Gives a collection view its sections, items and cells.
 */
public interface UICollectionViewDataSource {

    public int numberOfSectionsInCollectionView(UICollectionView collectionView);

    public int collectionViewNumberOfItemsInSection(UICollectionView collectionView, int section);

    /**
     * The cell comes from collectionView.dequeueReusableCellWithReuseIdentifierForIndexPath.
     */
    public UICollectionViewCell collectionViewCellForItemAtIndexPath(UICollectionView collectionView, NSIndexPath indexPath);
}
