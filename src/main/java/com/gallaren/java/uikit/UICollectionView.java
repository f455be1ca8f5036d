/*
 * Provides a collection view API (cells, sections, index paths, selection, layout and batch
 * updates) by subclassing UICollectionViewBase. Every constructor and every overridden method
 * passes its arguments unchanged to the matching base-class member and returns that result as is.
 * This class holds no state of its own, so selection, cell reuse and update behaviour come from
 * the base class. The nested enum supplies scroll-position codes for the scroll and select calls.
 * The nested callback interfaces carry the update and completion steps handed to
 * performBatchUpdatesCompletion, so a subclass can change any single operation by overriding that
 * one method.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSIndexSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UICollectionViewDataSource;
import com.gallaren.java.uikit.protocols.UICollectionViewDelegate;

import unnamed.UICollectionViewBase;

public class UICollectionView extends UICollectionViewBase {
    /**
     * The eight constructors mirror the base-class ones: a frame, no argument, an Android Context
     * with or without a layout size, an int, a UIView, or an Android View or ViewGroup, each
     * handed straight to super.
     */
    public UICollectionView(CGRect frame) {
        super(frame);
    }

    public UICollectionView() {
        super();
    }

    public UICollectionView(Context context, CGSize layoutSize) {
        super(context, layoutSize);
    }

    public UICollectionView(Context context) {
        super(context);
    }

    public UICollectionView(int id) {
        super(id);
    }

    public UICollectionView(UIView uiView) {
        super(uiView);
    }

    public UICollectionView(View nativeView) {
        super(nativeView);
    }

    /**
     * Because ViewGroup extends View, Java overload resolution sends a ViewGroup argument here
     * rather than to the View constructor, unless the caller casts it to View.
     */
    public UICollectionView(ViewGroup nativeView) {
        super(nativeView);
    }

    /**
     * allowsMultipleSelection and getAllowsMultipleSelection are separate base methods and each
     * forwards only to its own, so overriding one of them leaves the other on base behaviour; the
     * same holds for the other bare/get accessor pairs below.
     */
    @Override
    public boolean allowsMultipleSelection() {
        return super.allowsMultipleSelection();
    }

    @Override
    public boolean getAllowsMultipleSelection() {
        return super.getAllowsMultipleSelection();
    }

    @Override
    public void setAllowsMultipleSelection(boolean allowsMultipleSelection) {
        super.setAllowsMultipleSelection(allowsMultipleSelection);
    }

    @Override
    public boolean allowsSelection() {
        return super.allowsSelection();
    }

    @Override
    public boolean getAllowsSelection() {
        return super.getAllowsSelection();
    }

    @Override
    public void setAllowsSelection(boolean allowsSelection) {
        super.setAllowsSelection(allowsSelection);
    }

    @Override
    public UIView backgroundView() {
        return super.backgroundView();
    }

    @Override
    public UIView getBackgroundView() {
        return super.getBackgroundView();
    }

    @Override
    public void setBackgroundView(UIView backgroundView) {
        super.setBackgroundView(backgroundView);
    }

    @Override
    public UICollectionViewLayout collectionViewLayout() {
        return super.collectionViewLayout();
    }

    @Override
    public UICollectionViewLayout getCollectionViewLayout() {
        return super.getCollectionViewLayout();
    }

    @Override
    public void setCollectionViewLayout(UICollectionViewLayout collectionViewLayout) {
        super.setCollectionViewLayout(collectionViewLayout);
    }

    @Override
    public UICollectionViewDataSource dataSource() {
        return super.dataSource();
    }

    @Override
    public UICollectionViewDataSource getDataSource() {
        return super.getDataSource();
    }

    /**
     * The data source is passed on without a null check here, so what a null argument does is
     * decided by the base class.
     */
    @Override
    public void setDataSource(UICollectionViewDataSource dataSource) {
        super.setDataSource(dataSource);
    }

    @Override
    public UICollectionViewDelegate delegate() {
        return super.delegate();
    }

    @Override
    public UICollectionViewDelegate getDelegate() {
        return super.getDelegate();
    }

    @Override
    public void setDelegate(UICollectionViewDelegate delegate) {
        super.setDelegate(delegate);
    }

    @Override
    public UICollectionViewCell cellForItemAtIndexPath(NSIndexPath indexPath) {
        return super.cellForItemAtIndexPath(indexPath);
    }

    @Override
    public void deleteItemsAtIndexPaths(NSArray indexPathsOrDict) {
        super.deleteItemsAtIndexPaths(indexPathsOrDict);
    }

    @Override
    public void deleteSections(NSIndexSet sections) {
        super.deleteSections(sections);
    }

    /**
     * Returns Object, so callers must cast to their cell type; a wrong cast surfaces only at
     * runtime as a ClassCastException.
     */
    @Override
    public Object dequeueReusableCellWithReuseIdentifierForIndexPath(NSString identifier, NSIndexPath indexPath) {
        return super.dequeueReusableCellWithReuseIdentifierForIndexPath(identifier, indexPath);
    }

    @Override
    public Object dequeueReusableSupplementaryViewOfKindWithReuseIdentifierForIndexPath(NSString elementKind, NSString identifier, NSIndexPath indexPath) {
        return super.dequeueReusableSupplementaryViewOfKindWithReuseIdentifierForIndexPath(elementKind, identifier, indexPath);
    }

    @Override
    public void deselectItemAtIndexPathAnimated(NSIndexPath indexPath, boolean animated) {
        super.deselectItemAtIndexPathAnimated(indexPath, animated);
    }

    @Override
    public NSIndexPath indexPathForCell(UICollectionViewCell cell) {
        return super.indexPathForCell(cell);
    }

    @Override
    public NSIndexPath indexPathForItemAtPoint(CGPoint point) {
        return super.indexPathForItemAtPoint(point);
    }

    @Override
    public NSArray indexPathsForSelectedItems() {
        return super.indexPathsForSelectedItems();
    }

    @Override
    public NSArray indexPathsForVisibleItems() {
        return super.indexPathsForVisibleItems();
    }

    /**
     * Like the dequeue methods, this returns Object, and callers must cast the result themselves.
     */
    @Override
    public Object initWithFrameCollectionViewLayout(CGRect frame, UICollectionViewLayout layout) {
        return super.initWithFrameCollectionViewLayout(frame, layout);
    }

    @Override
    public void insertItemsAtIndexPaths(NSArray indexPathsOrDict) {
        super.insertItemsAtIndexPaths(indexPathsOrDict);
    }

    @Override
    public void insertSections(NSIndexSet sections) {
        super.insertSections(sections);
    }

    @Override
    public UICollectionViewLayoutAttributes layoutAttributesForItemAtIndexPath(NSIndexPath path) {
        return super.layoutAttributesForItemAtIndexPath(path);
    }

    @Override
    public UICollectionViewLayoutAttributes layoutAttributesForSupplementaryElementOfKindAtIndexPath(NSString kind, NSIndexPath indexPath) {
        return super.layoutAttributesForSupplementaryElementOfKindAtIndexPath(kind, indexPath);
    }

    @Override
    public void moveItemAtIndexPathToIndexPath(NSIndexPath indexPath, NSIndexPath newIndexPath) {
        super.moveItemAtIndexPathToIndexPath(indexPath, newIndexPath);
    }

    @Override
    public void moveSectionToSection(int section, int newSection) {
        super.moveSectionToSection(section, newSection);
    }

    @Override
    public int numberOfItemsInSection(int section) {
        return super.numberOfItemsInSection(section);
    }

    @Override
    public int numberOfSections() {
        return super.numberOfSections();
    }

    /**
     * Both callbacks are the nested UICollectionViewBlock interfaces; they are forwarded as given,
     * and when or whether they run is left to the base class.
     */
    @Override
    public void performBatchUpdatesCompletion(UICollectionViewBlock.performBatchUpdatesupdatesBlock updates, UICollectionViewBlock.performBatchUpdatescompletionBlock completion) {
        super.performBatchUpdatesCompletion(updates, completion);
    }

    /**
     * Class<?> is unbounded, so the compiler does not check that the registered class is a cell
     * type.
     */
    @Override
    public void registerClassForCellWithReuseIdentifier(Class<?> cellClass, NSString identifier) {
        super.registerClassForCellWithReuseIdentifier(cellClass, identifier);
    }

    @Override
    public void registerClassForSupplementaryViewOfKindWithReuseIdentifier(Class<?> viewClass, NSString elementKind, NSString identifier) {
        super.registerClassForSupplementaryViewOfKindWithReuseIdentifier(viewClass, elementKind, identifier);
    }

    @Override
    public void registerNibForCellWithReuseIdentifier(UINib nib, NSString identifier) {
        super.registerNibForCellWithReuseIdentifier(nib, identifier);
    }

    @Override
    public void registerNibForSupplementaryViewOfKindWithReuseIdentifier(UINib nib, NSString kind, NSString identifier) {
        super.registerNibForSupplementaryViewOfKindWithReuseIdentifier(nib, kind, identifier);
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @Override
    public void reloadItemsAtIndexPaths(NSArray indexPathsOrDict) {
        super.reloadItemsAtIndexPaths(indexPathsOrDict);
    }

    @Override
    public void reloadSections(NSIndexSet sections) {
        super.reloadSections(sections);
    }

    /**
     * Parameter order here is position, then animated; selectItemAtIndexPathAnimatedScrollPosition
     * below takes animated before position, so the two calls are easy to swap by mistake.
     */
    @Override
    public void scrollToItemAtIndexPathAtScrollPositionAnimated(NSIndexPath indexPath, UICollectionViewScrollPosition scrollPosition, boolean animated) {
        super.scrollToItemAtIndexPathAtScrollPositionAnimated(indexPath, scrollPosition, animated);
    }

    @Override
    public void selectItemAtIndexPathAnimatedScrollPosition(NSIndexPath indexPath, boolean animated, UICollectionViewScrollPosition scrollPosition) {
        super.selectItemAtIndexPathAnimatedScrollPosition(indexPath, animated, scrollPosition);
    }

    @Override
    public void setCollectionViewLayoutAnimated(UICollectionViewLayout layout, boolean animated) {
        super.setCollectionViewLayoutAnimated(layout, animated);
    }

    @Override
    public NSArray visibleCells() {
        return super.visibleCells();
    }

    /**
     * Each position apart from None is a distinct single bit, so any set of them ORs into a unique
     * mask: Top (1) with CenteredHorizontally (16) gives 17, and None contributes 0.
     */
    public enum UICollectionViewScrollPosition {
        UICollectionViewScrollPositionNone(0),

        UICollectionViewScrollPositionTop(1 << 0),

        UICollectionViewScrollPositionCenteredVertically(1 << 1),

        UICollectionViewScrollPositionBottom(1 << 2),

        UICollectionViewScrollPositionLeft(1 << 3),

        UICollectionViewScrollPositionCenteredHorizontally(1 << 4),

        UICollectionViewScrollPositionRight(1 << 5);
        /**
         * Holds the raw code given in the constant's declaration; for example, Bottom is 1 << 2,
         * which is 4.
         */
        int value;

        UICollectionViewScrollPosition(int rawValue) {
            value = rawValue;
        }

        /**
         * Returns the raw bit code, for example 32 for Right and 0 for None.
         */
        public int getValue() {
            return value;
        }

    }

    /**
     * Groups the callback types for performBatchUpdatesCompletion and declares no members of its
     * own.
     */
    public interface UICollectionViewBlock {
        interface performBatchUpdatesupdatesBlock {
            void updates();
        }

        interface performBatchUpdatescompletionBlock {
            /**
             * The finished flag is whatever boolean the caller of this callback passes in.
             */
            void completion(boolean finished);
        }


    }


}
