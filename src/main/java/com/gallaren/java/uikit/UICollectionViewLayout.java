/*
 * Computes each item's frame from the collection view's width and its item counts, recounting the
 * rows of every earlier section on each call. setCollectionView must come first, as every
 * computation reads the view.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSObject;

/**
 * Places a collection view's items: items of itemSize (50 by 50 unless set) in rows as wide as
 * the collection view, left to right and top to bottom, each section starting a new row.
 */
public class UICollectionViewLayout extends NSObject {
	private UICollectionView collectionView;
	private CGSize itemSize = new CGSize(50, 50);

	/**
	 * Set by the collection view the layout is given to.
	 */
	public void setCollectionView(UICollectionView collectionView) {
		this.collectionView = collectionView;
	}

	public CGSize itemSize() {
		return itemSize;
	}

	private int itemsPerRow() {
		// The number of whole items that fit across, never fewer than 1: width 320 gives 6, and
		// width 30 still gives 1.
		return Math.max(1, (int) (collectionView.getBounds().size.width / itemSize.width));
	}

	private int rows(int items) {
		// Division rounded up: 7 items at 6 per row take 2 rows, and an empty section takes none.
		return (items + itemsPerRow() - 1) / itemsPerRow();
	}

	public UICollectionViewLayoutAttributes layoutAttributesForItemAtIndexPath(NSIndexPath indexPath) {
		int row = 0;
		for (int section = 0; section < indexPath.section(); section++) {
			row += rows(collectionView.numberOfItemsInSection(section));
		}
		// With width 320 and sections of 7 and 3 items, item 4 of section 1 lands in row 2 + 0 =
		// 2, at x 4 * 50 = 200 and y 2 * 50 = 100.
		row += indexPath.item() / itemsPerRow();
		UICollectionViewLayoutAttributes attributes = new UICollectionViewLayoutAttributes();
		attributes.setIndexPath(indexPath);
		attributes.setFrame(new CGRect(indexPath.item() % itemsPerRow() * itemSize.width, row * itemSize.height, itemSize.width, itemSize.height));
		return attributes;
	}

	/**
	 * As wide as the collection view and as high as all the rows.
	 */
	public CGSize collectionViewContentSize() {
		int rows = 0;
		for (int section = 0; section < collectionView.numberOfSections(); section++) {
			rows += rows(collectionView.numberOfItemsInSection(section));
		}
		return new CGSize(collectionView.getBounds().size.width, rows * itemSize.height);
	}
}
