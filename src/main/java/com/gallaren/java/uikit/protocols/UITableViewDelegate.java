/*
 * Declares the callbacks a UITableView makes on its delegate: notices as cells, headers and
 * footers appear and disappear, height and estimated-height queries, views for section headers and
 * footers, highlight and selection, editing and row moves, and row menu actions named by a SEL.
 * The interface has no default bodies, so a concrete implementation must supply every method here
 * as well as those it inherits from UIScrollViewDelegate.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UITableView;
import com.gallaren.java.uikit.UITableViewCell;
import com.gallaren.java.uikit.UIView;

/**
 * Told by a table view about its rows being shown and selected; as a scroll view delegate it
 * also hears the table's scrolling.
 */
public interface UITableViewDelegate extends UIScrollViewDelegate {

    /**
     * Cells are located by an NSIndexPath together with the cell itself, while headers and footers
     * are located only by their int section.
     */
    public void tableViewWillDisplayCellForRowAtIndexPath(UITableView tableView, UITableViewCell cell, NSIndexPath indexPath);

    public void tableViewDidEndDisplayingCellForRowAtIndexPath(UITableView tableView, UITableViewCell cell, NSIndexPath indexPath);

    public void tableViewWillDisplayHeaderViewForSection(UITableView tableView, UIView view, int section);

    public void tableViewWillDisplayFooterViewForSection(UITableView tableView, UIView view, int section);

    public void tableViewDidEndDisplayingHeaderViewForSection(UITableView tableView, UIView view, int section);

    public void tableViewDidEndDisplayingFooterViewForSection(UITableView tableView, UIView view, int section);

    /**
     * Heights come back as primitive floats, so every implementation must give a number; there is
     * no null to mean "no answer".
     */
    public float tableViewHeightForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public float tableViewheightForHeaderInSection(UITableView tableView, int section);

    public float tableViewHeightForFooterInSection(UITableView tableView, int section);

    public float tableViewEstimatedHeightForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public float tableViewEstimatedHeightForHeaderInSection(UITableView tableView, int section);

    public float tableViewEstimatedHeightForFooterInSection(UITableView tableView, int section);

    public UIView tableViewViewForHeaderInSection(UITableView tableView, int section);

    public UIView tableViewViewForFooterInSection(UITableView tableView, int section);

    public void tableViewAccessoryButtonTappedForRowWithIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Returns a boxed Boolean, so an implementation can return null here, unlike the primitive
     * boolean of tableViewCanPerformActionForRowAtIndexPathWithSender.
     */
    public Boolean tableViewShouldHighlightRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public void tableViewDidHighlightRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public void tableViewDidUnhighlightRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Returns an NSIndexPath rather than void, so the answer may be indexPath itself, another path
     * or null.
     */
    public NSIndexPath tableViewWillSelectRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public NSIndexPath tableViewWillDeselectRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Called when a row is tapped.
     */
    public void tableViewDidSelectRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Called for the row selected before when another row is tapped.
     */
    public void tableViewDidDeselectRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public UITableViewCell.UITableViewCellEditingStyle tableViewEditingStyleForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public NSString tableViewTitleForDeleteConfirmationButtonForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public Boolean tableViewShouldIndentWhileEditingRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public void tableViewWillBeginEditingRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public void tableViewDidEndEditingRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Receives both the row being moved and the proposed destination, and answers with the
     * destination path.
     */
    public NSIndexPath tableViewTargetIndexPathForMoveFromRowAtIndexPathToProposedIndexPath(UITableView tableView, NSIndexPath moveIndexPath, NSIndexPath proposedIndexPath);

    public int tableViewIndentationLevelForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    public Boolean tableViewShouldShowMenuForRowAtIndexPath(UITableView tableView, NSIndexPath indexPath);

    /**
     * Takes the same selector, row and sender as
     * tableViewPerformActionForRowAtIndexPathWithSender, but answers with a primitive boolean
     * where the other yes-or-no queries use Boolean.
     */
    public boolean tableViewCanPerformActionForRowAtIndexPathWithSender(UITableView tableView, SEL action, NSIndexPath indexPath, Object sender);

    public void tableViewPerformActionForRowAtIndexPathWithSender(UITableView tableView, SEL action, NSIndexPath indexPath, Object sender);
}
