/*
 * Rows are passed as int positions over the whole table instead of index paths. An implementer
 * with several sections maps the position back itself: with sections of 3 and 5 rows, position 4
 * is section 1, row 1.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UITableView;
import com.gallaren.java.uikit.UITableViewCell;

/**
 * Gives a table view its sections, rows and cells. The int row arguments are the row's position
 * in the whole table, counted over all sections from 0 (the same as its row with one section).
 */
public interface UITableViewDataSource {

    /**
     * Unlike the other methods, this one receives no table, so one data source serving several
     * tables cannot tell them apart here.
     */
    public int numberOfSectionsInTableView();

    public int tableViewNumberOfRowsInSection(UITableView tableView, int section);

    /**
     * Called as the row comes into view; a cell from tableView.dequeueReusableCellWithIdentifier
     * may be filled in and returned.
     */
    public UITableViewCell tableViewcellForRowAtIndexPath(UITableView tableView, int indexPath);

    /**
     * Neither title method receives a section number, so one implementation gives the same title
     * to every section.
     */
    public NSString tableViewtitleForHeaderInSection();

    public NSString tableViewtitleForFooterInSection();

    /**
     * These return the boxed Boolean, so an implementer can return null as well as true or false.
     */
    public Boolean tableViewcanEditRowAtIndexPath(UITableView tableView, int indexPath);

    public Boolean tableViewcanMoveRowAtIndexPath(UITableView tableView, int indexPath);

    public void tableViewcommitEditingStyleforRowAtIndexPath(UITableView tableView, UITableViewCell.UITableViewCellEditingStyle editingStyle, int indexPath);

    public void tableViewmoveRowAtIndexPathtoIndexPath(UITableView tableView, int fromIndexPath, int toIndexPath);

    public NSArray<NSString> sectionIndexTitlesForTableView();

    public int tableViewsectionForSectionIndexTitleatIndex(UITableView tableView, NSString title, int index);
}
