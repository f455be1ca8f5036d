/*
 * Holds one section index and one row index, with item as a second name for row, and compares
 * paths by value so they work as map keys and set members.
 */
package com.gallaren.java.foundations;

/**
 * A path of indexes: a section and a row (tables) or item (collections) in it. Two paths with
 * the same indexes are equal.
 */
public class NSIndexPath extends NSObject {
    private int section;
    private int row;

    public static NSIndexPath indexPathForRowInSection(int row, int section) {
        NSIndexPath path = new NSIndexPath();
        path.row = row;
        path.section = section;
        return path;
    }

    /**
     * The item goes into the row field, so item() and row() always return the same number for a
     * path.
     */
    public static NSIndexPath indexPathForItemInSection(int item, int section) {
        return indexPathForRowInSection(item, section);
    }

    public int section() {
        return section;
    }

    public int row() {
        return row;
    }

    public int item() {
        return row;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NSIndexPath && ((NSIndexPath) other).section == section && ((NSIndexPath) other).row == row;
    }

    @Override
    public int hashCode() {
        // Section 1, row 2 gives 1 * 31 + 2 = 33. Equal paths always hash alike, but different
        // paths can share a hash, such as section 0, row 33.
        return section * 31 + row;
    }

    @Override
    public String toString() {
        return "{" + section + ", " + row + "}";
    }
}
