/*
 * Drives a UICollectionView from one dynamic proxy that acts as both data source and delegate and
 * answers from a nested list of integers. After each batch of item and section updates, shown
 * compares the list with each cell's tag. Taps on cells log select and deselect callbacks in
 * calls, which checks both single and multiple selection. The last part checks scrolling to an
 * item and copying layout attributes. The list must be changed before each update call, because
 * the view asks the proxy for the new counts and cells while it applies the update.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSIndexSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UICollectionView.UICollectionViewScrollPosition;
import com.gallaren.java.uikit.protocols.UICollectionViewDataSource;
import com.gallaren.java.uikit.protocols.UICollectionViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UICollectionViewTest {
    /** The items, shown as the cells' tags; negative ones use the nib. */
    private final List<List<Integer>> data = new ArrayList<List<Integer>>();
    /**
     * Log of delegate callbacks, each entry being "Sel" or "Des" followed by the index path.
     */
    private final List<String> calls = new ArrayList<String>();
    private UICollectionView view;

    /**
     * Takes the section first, while the factory takes the item first.
     */
    private static NSIndexPath at(int section, int item) {
        return NSIndexPath.indexPathForItemInSection(item, section);
    }

    /**
     * The proxy routes every method to this by name; args[0] is the collection view, and args[1]
     * is a section or an index path depending on the method.
     */
    private Object answer(String method, Object[] args) {
        if (method.equals("numberOfSectionsInCollectionView"))
            return data.size();
        if (method.equals("collectionViewNumberOfItemsInSection"))
            return data.get((Integer) args[1]).size();
        // Every method not handled above is expected to pass an NSIndexPath as its second
        // argument.
        NSIndexPath path = (NSIndexPath) args[1];
        if (!method.equals("collectionViewCellForItemAtIndexPath")) {
            // The leading "collectionView" is 14 characters long, so characters 17 to 19 are the
            // first three letters after "Did".
            calls.add(method.substring(17, 20) + path); // Did Select / Did Deselect
            return null;
        }
        int value = data.get(path.section()).get(path.item());
        // Negative values dequeue the nib cell, and all others the class cell. The tag is set on
        // every dequeue, so a reused cell shows its new value.
        UICollectionViewCell cell = (UICollectionViewCell) view.dequeueReusableCellWithReuseIdentifierForIndexPath(new NSString(value < 0 ? "nib" : "cell"), path);
        cell.setTag(value);
        return cell;
    }

    /**
     * Checks the list's printed form and then every cell in the view's own counts, so the view and
     * the data must agree on both shape and values.
     */
    private void shown(String expected) {
        assertEquals(expected, data.toString());
        for (int s = 0; s < view.numberOfSections(); s++)
            for (int i = 0; i < view.numberOfItemsInSection(s); i++)
                assertEquals((int) data.get(s).get(i), view.cellForItemAtIndexPath(at(s, i)).getTag());
    }

    @Test
    public void cellsFollowTheDataSourceThroughUpdatesAndTapsSelectThem() {
        // The context is set before any view is built.
        GenericMainContext.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        view = new UICollectionView(new CGRect(0, 0, 100, 60)); // two 50-point items a row
        view.registerClassForCellWithReuseIdentifier(UICollectionViewCell.class, new NSString("cell"));
        view.registerNibForCellWithReuseIdentifier(UINib.nibWithNibNameBundle(new NSString("segment_button"), null), new NSString("nib"));
        data.add(new ArrayList<Integer>(Arrays.asList(1, 2, -3)));
        data.add(new ArrayList<Integer>(Arrays.asList(4)));
        // Methods whose names begin with "scroll" get null, so scroll-view delegate calls never
        // reach answer and its index-path cast.
        Object source = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UICollectionViewDataSource.class,
                UICollectionViewDelegate.class}, (p, m, args) -> m.getName().startsWith("scroll") ? null : answer(m.getName(), args));
        view.setDataSource((UICollectionViewDataSource) source);
        view.setDelegate((UICollectionViewDelegate) source);
        shown("[[1, 2, -3], [4]]");
        // The nib cell's content is a ViewGroup whose first child is a RadioButton.
        assertTrue(((ViewGroup) view.cellForItemAtIndexPath(at(0, 2)).contentView().getWrappedView()).getChildAt(0) instanceof RadioButton);
        // Section 0 has three items, which fill two rows of 50 points, so section 1 begins at y
        // 100.
        assertEquals(100, view.layoutAttributesForItemAtIndexPath(at(1, 0)).frame().origin.y, 0); // section 1 starts row 3

        // Deleting item 1 frees its cell, and inserting 5 at the front takes that same cell back.
        UICollectionViewCell two = view.cellForItemAtIndexPath(at(0, 1));
        data.get(0).remove(1);
        view.deleteItemsAtIndexPaths(NSArray.arrayWithObject(at(0, 1)));
        data.get(0).add(0, 5);
        view.insertItemsAtIndexPaths(NSArray.arrayWithObject(at(0, 0)));
        assertSame(two, view.cellForItemAtIndexPath(at(0, 0))); // reused
        // Item 1 of section 0 (value 1) moves to the end of section 1, and then item 0 of section
        // 1 is reloaded as 6: [[5, -3], [4, 1]] becomes [[5, -3], [6, 1]].
        data.get(1).add(data.get(0).remove(1));
        view.moveItemAtIndexPathToIndexPath(at(0, 1), at(1, 1));
        data.get(1).set(0, 6);
        view.reloadItemsAtIndexPaths(NSArray.arrayWithObject(at(1, 0)));
        shown("[[5, -3], [6, 1]]");
        // Section steps: insert [7] at the front, move it to the end, delete the new first section
        // [5, -3], then reload section 1 as [8, 9].
        data.add(0, new ArrayList<Integer>(Arrays.asList(7)));
        view.insertSections(NSIndexSet.indexSetWithIndex(0));
        data.add(data.remove(0));
        view.moveSectionToSection(0, 2);
        data.remove(0);
        view.deleteSections(NSIndexSet.indexSetWithIndex(0));
        data.set(1, new ArrayList<Integer>(Arrays.asList(8, 9)));
        view.reloadSections(NSIndexSet.indexSetWithIndex(1));
        shown("[[6, 1], [8, 9]]");

        UICollectionViewCell nine = view.cellForItemAtIndexPath(at(1, 1));
        assertEquals(at(1, 1), view.indexPathForCell(nine));
        // With single selection, tapping 0,0 and then nine gives Sel{0, 0}, Des{0, 0} and Sel{1,
        // 1}.
        view.cellForItemAtIndexPath(at(0, 0)).getWrappedView().performClick();
        nine.getWrappedView().performClick();
        // With multiple selection, tapping 0,1 adds to the selection without deselecting, and
        // tapping the selected nine again deselects it, leaving only 0,1.
        view.setAllowsMultipleSelection(true);
        view.cellForItemAtIndexPath(at(0, 1)).getWrappedView().performClick();
        nine.getWrappedView().performClick();
        assertEquals("[Sel{0, 0}, Des{0, 0}, Sel{1, 1}, Sel{0, 1}, Des{1, 1}]", calls.toString());
        assertEquals(Arrays.asList(at(0, 1)), view.indexPathsForSelectedItems().getWrappedList());

        view.scrollToItemAtIndexPathAtScrollPositionAnimated(at(1, 1), UICollectionViewScrollPosition.UICollectionViewScrollPositionTop, false);
        // The content is two rows, 100 points in all, in a view 60 points high, so the offset can
        // reach at most 40 and stops short of the row at 50.
        assertEquals(40, view.contentOffset().y, 0); // towards the row's top (50), as far as the content goes
        UICollectionViewLayoutAttributes attributes = view.layoutAttributesForItemAtIndexPath(at(1, 1));
        // The copy is a separate object that keeps the index path and the frame; 1,1 is the second
        // item in its row, so x is 50.
        UICollectionViewLayoutAttributes copy = attributes.copyWithZone(null);
        assertNotSame(attributes, copy);
        assertEquals(at(1, 1), copy.indexPath());
        assertEquals(50, copy.frame().origin.x, 0);
    }
}
