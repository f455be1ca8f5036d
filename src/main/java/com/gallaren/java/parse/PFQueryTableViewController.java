/*
 * Shows the objects of one Parse class as rows of a single-section table. The load methods run a
 * blocking ParseQuery.find on parseClassName. show then wraps the results as PFObjects and stores
 * them in objects; with paginationEnabled it slices out one page and records it in currentPage.
 * objectsDidLoad receives null after a successful load, or an NSError after a ParseException.
 * After that error, the whole-list loads put the earlier objects back. Row count and cells are
 * read from objects through objectAtIndexPath and tableViewCellForRowAtIndexPathObject.
 * initWithClassName or setParseClassName must run before any load, and most remaining callbacks
 * are empty or return fixed values.
 */
package com.gallaren.java.parse;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIScrollView;
import com.gallaren.java.uikit.UITableView;
import com.gallaren.java.uikit.UITableViewCell;
import com.gallaren.java.uikit.UITableViewController;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;

import java.util.ArrayList;
import java.util.List;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * This controller keeps its loaded rows in objects, and every public field mirrors a getter and
 * setter, so it can be written either way.
 */
public class PFQueryTableViewController extends UITableViewController implements UITableViewDataSource, UITableViewDelegate{
	

	/**
	 * The class every load method queries; each of them dereferences it outside its try block, so
	 * it must be non-null before any load.
	 */
	public NSString parseClassName;
	/**
	 * The key whose value becomes each cell's text, through toString; when null, cells get no
	 * text.
	 */
	public NSString textKey;
	/**
	 * The key holding each object's PFFile for the cell image; when null, the cell's image view is
	 * not touched.
	 */
	public NSString imageKey;
	public boolean pullToRefreshEnabled;
	/**
	 * With paginationEnabled, each page shows the next objectsPerPage of the query's objects.
	 */
	public boolean paginationEnabled;
	/**
	 * The page size used by show only when pagination is on; it starts at 0, and with 0 every page
	 * adds no rows.
	 */
	public int objectsPerPage;
	public boolean loadingViewEnabled;
	public boolean loading;
	/**
	 * show and setObjects replace this array as a whole rather than changing it in place; it stays
	 * null until initWithClassName or setObjects runs.
	 */
	public NSArray objects;
	/**
	 * Set on the image view before the file is assigned, so the cell shows it until the file's
	 * image takes over.
	 */
	public UIImage placeholderImage;
	
	
	
	
	
	public NSString getImageKey() {
		return imageKey;
	}
	
	public NSString imageKey() {
		return imageKey;
	}
	


	public void setImageKey(NSString imageKey) {
		this.imageKey = imageKey;
	}



	public boolean isLoading() {
		return loading;
	}

	public boolean loading() {
		return loading;
	}



	public void setLoading(boolean loading) {
		this.loading = loading;
	}



	public boolean isLoadingViewEnabled() {
		return loadingViewEnabled;
	}

	public boolean loadingViewEnabled() {
		return loadingViewEnabled;
	}



	public void setLoadingViewEnabled(boolean loadingViewEnabled) {
		this.loadingViewEnabled = loadingViewEnabled;
	}



	public NSArray getObjects() {
		return objects;
	}
	
	public NSArray objects() {
		return objects;
	}


	public void setObjects(NSArray objects) {
		this.objects = objects;
	}

	

	public int getObjectsPerPage() {
		return objectsPerPage;
	}

	
	public int objectsPerPage() {
		return objectsPerPage;
	}

	


	public void setObjectsPerPage(int objectsPerPage) {
		this.objectsPerPage = objectsPerPage;
	}




	public boolean isPaginationEnabled() {
		return paginationEnabled;
	}

	public boolean paginationEnabled() {
		return paginationEnabled;
	}




	public void setPaginationEnabled(boolean paginationEnabled) {
		this.paginationEnabled = paginationEnabled;
	}




	public NSString getParseClassName() {
		return parseClassName;
	}
	
	public NSString parseClassName() {
		return parseClassName;
	}




	public void setParseClassName(NSString parseClassName) {
		this.parseClassName = parseClassName;
	}



	public UIImage getPlaceholderImage() {
		return placeholderImage;
	}
	
	public UIImage placeholderImage() {
		return placeholderImage;
	}




	public void setPlaceholderImage(UIImage placeholderImage) {
		this.placeholderImage = placeholderImage;
	}






	public boolean isPullToRefreshEnabled() {
		return pullToRefreshEnabled;
	}

	public boolean pullToRefreshEnabled() {
		return pullToRefreshEnabled;
	}



	public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
		this.pullToRefreshEnabled = pullToRefreshEnabled;
	}



	public NSString getTextKey() {
		return textKey;
	}
	
	public NSString textKey() {
		return textKey;
	}


	public void setTextKey(NSString textKey) {
		this.textKey = textKey;
	}

	
	/**
	 * Objects are emptied before the reload, so the table redraws with no rows left from the
	 * previous load.
	 */
	public void clear(){
	  setObjects(new NSArray());
	  getTableView().reloadData();
	}

	/**
	 * init runs before objects is set here, so the objectsWillLoad check in init sees whatever
	 * objects held beforehand. The result is this controller, typed as Object, so callers cast it.
	 */
	public Object initWithClassName(NSString className){
		init();
		setParseClassName(className);
		setObjects(new NSArray());
		return this;
	}

	/**
	 * An empty hook for subclasses to run before loading.
	 */
	public void objectsWillLoad(){}

	/**
	 * objectsWillLoad runs only when objects is already non-null after super.init().
	 */
	@Override
	public Object init(){
	     super.init();
	     if (getObjects() != null) {
	        objectsWillLoad();
	     }
	     return this;
	}

	/**
	 * An empty hook called after each load, with null on success or the error from loadError on
	 * failure.
	 */
	public void objectsDidLoad(NSError error){}

	/**
	 * A null objects array or an out-of-range index is caught and logged, and the method then
	 * returns null, so callers must check.
	 */
	public PFObject objectAtIndexPath(int indexPath){
		
		  try{
			  // show only stores PFObjects, but an array passed to setObjects may hold other
			  // types, and then the failed cast is caught below.
			  return (PFObject) getObjects().objectAtIndex(indexPath);
		  }catch(Exception e){
			  e.printStackTrace();
		  }
	  return null; 
	}

	// Used to fetch data from Parse
	public void loadObjects(){
	     // The current rows are kept before clear() empties them, so a failed query can put them
	     // back.
	     NSArray shown = getObjects();
	     clear();
	     // parseClassName must be set, because this line is outside the try and a null value
	     // throws NullPointerException.
	     ParseQuery query = ParseQuery.getQuery(parseClassName.getWrappedString());
	     try {
			// find fetches the whole result, and page 0 keeps only the first objectsPerPage of it
			// when pagination is on.
			show(query.find(), 0);
			objectsDidLoad(null);
		} catch (ParseException e) {
			e.printStackTrace();
			// Restores what was shown before the clear, so a failed reload leaves the earlier rows
			// on screen.
			setObjects(shown);
			objectsDidLoad(loadError());
		} 
	     tableView.reloadData();
	}

	// Used to fetch data from Parse
	public void loadObjects(int page, boolean clear){
	     NSArray shown = getObjects();
	     // When clear is false the old rows stay visible during the query. With pagination and a
	     // page above 0, show appends the new page to them; page 0 replaces them.
	     if (clear) {
	          clear();
	     }

	     // Every page load runs the full query again and slices the page out locally.
	     ParseQuery query = ParseQuery.getQuery(parseClassName.getWrappedString());
	     try {
			show(query.find(), page);
			objectsDidLoad(null);
		} catch (ParseException e) {
			e.printStackTrace();
			setObjects(shown);
			objectsDidLoad(loadError());
		}
	     tableView.reloadData();
	}

	/**
	 * Adds the next page's objects after those shown; a failed query leaves the list unchanged.
	 */
	public void loadNextPage(){
		ParseQuery query = ParseQuery.getQuery(parseClassName.getWrappedString());
	     try {
			// currentPage starts at 0, so calling this before any load appends page 1 to whatever
			// objects already holds.
			show(query.find(), currentPage + 1);
			objectsDidLoad(null);
		} catch (ParseException e) {
			e.printStackTrace();
			objectsDidLoad(loadError());
		}
	     tableView.reloadData();
	}

	/**
	 * The page last passed to show, counted from 0; it is set even when that page added no rows.
	 */
	private int currentPage;

	/**
	 * The error objectsDidLoad gets when the query fails, in the domain of the Parse errors.
	 */
	private static NSError loadError() {
		// The ParseException's own code and message are not carried over; only the printed stack
		// trace holds them.
		return NSError.errorWithDomainCodeUserInfo(new NSString("ParseException"), 0, null);
	}

	/**
	 * Shows the page of the found objects as PFObjects: after the earlier pages, or all of them
	 * without pagination.
	 */
	private void show(List<ParseObject> found, int page) {
		List<PFObject> rows = new ArrayList<PFObject>();
		// Earlier pages are kept only for a paginated load past page 0; every other call rebuilds
		// the list from the found objects alone.
		if (paginationEnabled && page > 0 && getObjects() != null) {
			rows.addAll(getObjects().getWrappedList());
		}
		// Both bounds are clamped to the result size, so subList gets a valid range past the end.
		// For 25 found objects, 10 per page and page 2: from = min(20, 25) = 20 and to = min(30,
		// 25) = 25, adding 5 rows after the 20 kept. For page 3, from and to are both 25 and
		// nothing is added. page and objectsPerPage must not be negative, or subList throws.
		int from = paginationEnabled ? Math.min(page * objectsPerPage, found.size()) : 0;
		int to = paginationEnabled ? Math.min(from + objectsPerPage, found.size()) : found.size();
		for (ParseObject object : found.subList(from, to)) {
			rows.add(new PFObject(object));
		}
		// A new array is stored rather than the old one changed, so a reference to the earlier
		// array taken before the call still sees the earlier rows.
		setObjects(new NSArray<PFObject>(rows));
		currentPage = page;
	}

	/**
	 * It reloads the table and always returns null, so callers never get a query from it.
	 */
	public PFQuery queryForTable(){
		     tableView.reloadData();
	          return null;
	}


	/**
	 * A cell (reused when the table has one) showing the object's textKey value, and its imageKey
	 * file in the image view with the placeholder image.
	 */
	public PFTableViewCell tableViewCellForRowAtIndexPathObject(UITableView tableView,  NSIndexPath indexPath,PFObject object){
	          // The same identifier is used for lookup and creation, so cells made here can be
	          // reused later; a reused cell of another class throws ClassCastException.
	          PFTableViewCell cell = (PFTableViewCell) tableView.dequeueReusableCellWithIdentifier(new NSString("PFTableViewCell_default"));
	          if (cell == null) {
	          cell = (PFTableViewCell) new PFTableViewCell().initWithStylereuseIdentifier(UITableViewCell.UITableViewCellStyle.UITableViewCellStyleDefault, new NSString("PFTableViewCell_default"));
	          }
	          // object comes from objectAtIndexPath and may be null, and with textKey set a null
	          // object throws NullPointerException here.
	          Object text = textKey == null ? null : object.objectForKey(textKey);
	          // Setting null when there is no value clears text left on a reused cell.
	          cell.textLabel().setText(text == null ? null : new NSString(text.toString()));
	          if (imageKey != null) {
	              cell.getImageView().setImage(placeholderImage);
	              // The stored value is cast to PFFile, so any other type under imageKey throws
	              // ClassCastException.
	              cell.getImageView().file = (PFFile) object.objectForKey(imageKey);
	          }
	          return cell;
	}

	/**
	 * These scroll callbacks are empty hooks that meet the implemented interfaces.
	 */
	@Override
	public void scrollViewDidEndDecelerating(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewDidEndDraggingWillDecelerate(UIScrollView scrollView,
			boolean decelerate) {
		
	}

	@Override
	public void scrollViewDidEndScrollingAnimation(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewDidEndZoomingWithViewAtScale(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewDidScroll(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewDidScrollToTop(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewDidZoom(UIScrollView scrollView) {
		
	}

	/**
	 * Returning false refuses scroll-to-top for this view.
	 */
	@Override
	public boolean scrollViewShouldScrollToTop(UIScrollView scrollView) {
		return false;
	}

	@Override
	public void scrollViewWillBeginDecelerating(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewWillBeginDragging(UIScrollView scrollView) {
		
	}

	@Override
	public void scrollViewWillBeginZoomingWithView(UIScrollView scrollView,
			UIView view) {
		
	}

	@Override
	public void scrollViewWillEndDraggingWithVelocityTargetContentOffset(
			UIScrollView scrollView, CGPoint velocity,
			CGPoint targetContentOffset) {
		
	}

	@Override
	public UIView viewForZoomingInScrollView(UIScrollView scrollView) {
		return null;
	}

	@Override
	public void tableViewAccessoryButtonTappedForRowWithIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		
	}

	@Override
	public boolean tableViewCanPerformActionForRowAtIndexPathWithSender(
			UITableView tableView, SEL action, NSIndexPath indexPath,
			Object sender) {
		// false means no row action is allowed.
		return false;
	}

	@Override
	public void tableViewDidDeselectRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewDidEndDisplayingCellForRowAtIndexPath(
			UITableView tableView, UITableViewCell cell, NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewDidEndDisplayingFooterViewForSection(
			UITableView tableView, UIView view, int section) {
		
	}

	@Override
	public void tableViewDidEndDisplayingHeaderViewForSection(
			UITableView tableView, UIView view, int section) {
		
	}

	/**
	 * The Boolean callbacks here return null and not false, so unboxing the result into a boolean
	 * throws NullPointerException.
	 */
	@Override
	public Boolean tableViewShouldShowMenuForRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return null;
	}


	@Override
	public void tableViewDidEndEditingRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewDidHighlightRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewDidSelectRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewDidUnhighlightRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public UITableViewCell.UITableViewCellEditingStyle tableViewEditingStyleForRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return null;
	}

	/**
	 * The header, footer and estimated heights below are 0; a row is 44 high, a table's default row height.
	 */
	@Override
	public float tableViewEstimatedHeightForFooterInSection(
			UITableView tableView, int section) {
		return 0;
	}

	@Override
	public float tableViewEstimatedHeightForHeaderInSection(
			UITableView tableView, int section) {
		return 0;
	}

	@Override
	public float tableViewEstimatedHeightForRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return 0;
	}

	@Override
	public float tableViewHeightForFooterInSection(UITableView tableView,
			int section) {
		return 0;
	}

	@Override
	public float tableViewheightForHeaderInSection(UITableView tableView,
			int section) {
		return 0;
	}

	@Override
	public float tableViewHeightForRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		return 44;
	}

	@Override
	public int tableViewIndentationLevelForRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return 0;
	}

	@Override
	public void tableViewPerformActionForRowAtIndexPathWithSender(
			UITableView tableView, SEL action, NSIndexPath indexPath,
			Object sender) {
		
	}

	@Override
	public Boolean tableViewShouldHighlightRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return null;
	}

	@Override
	public Boolean tableViewShouldIndentWhileEditingRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return null;
	}

	@Override
	public Boolean tableViewcanEditRowAtIndexPath(UITableView tableView,
			int indexPath) {
		return null;
	}

	@Override
	public Boolean tableViewcanMoveRowAtIndexPath(UITableView tableView,
			int indexPath) {
		return null;
	}

	@Override
	public UITableViewCell tableViewcellForRowAtIndexPath(UITableView tableView,
			int indexPath) {
		// The int row becomes an NSIndexPath in section 0, the only section this table has.
		return tableViewCellForRowAtIndexPathObject(tableView, NSIndexPath.indexPathForRowInSection(indexPath, 0), objectAtIndexPath(indexPath));
	}

	@Override
	public void tableViewcommitEditingStyleforRowAtIndexPath(
			UITableView tableView, UITableViewCell.UITableViewCellEditingStyle editingStyle,
			int indexPath) {
		
	}

	@Override
	public void tableViewmoveRowAtIndexPathtoIndexPath(UITableView tableView,
			int fromIndexPath, int toIndexPath) {
		
	}

	/**
	 * One row per loaded object.
	 */
	@Override
	public int tableViewNumberOfRowsInSection(UITableView tableView,
			int section) {
		// A null objects array gives an empty table rather than an exception.
		return getObjects() == null ? 0 : getObjects().count();
	}

	@Override
	public int tableViewsectionForSectionIndexTitleatIndex(
			UITableView tableView, NSString title, int index) {
		return 0;
	}

	@Override
	public NSString tableViewtitleForFooterInSection() {
		return null;
	}

	@Override
	public NSString tableViewtitleForHeaderInSection() {
		return null;
	}

	@Override
	public UIView tableViewViewForFooterInSection(UITableView tableView,
			int section) {
		return null;
	}

	@Override
	public UIView tableViewViewForHeaderInSection(UITableView tableView,
			int section) {
		return null;
	}

	@Override
	public void tableViewWillBeginEditingRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		
	}

	@Override
	public NSIndexPath tableViewWillDeselectRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		// Returning the index path unchanged lets the deselection go ahead on the tapped row.
		return indexPath;
	}

	@Override
	public void tableViewWillDisplayCellForRowAtIndexPath(
			UITableView tableView, UITableViewCell cell, NSIndexPath indexPath) {
		
	}

	@Override
	public void tableViewWillDisplayFooterViewForSection(
			UITableView tableView, UIView view, int section) {
		
	}

	@Override
	public void tableViewWillDisplayHeaderViewForSection(
			UITableView tableView, UIView view, int section) {
		
	}

	@Override
	public NSIndexPath tableViewWillSelectRowAtIndexPath(UITableView tableView,
			NSIndexPath indexPath) {
		// Returning the index path unchanged lets the selection go ahead on the tapped row.
		return indexPath;
	}

	@Override
	public NSIndexPath tableViewTargetIndexPathForMoveFromRowAtIndexPathToProposedIndexPath(
			UITableView tableView, NSIndexPath moveIndexPath,
			NSIndexPath proposedIndexPath) {
		return null;
	}

	@Override
	public NSString tableViewTitleForDeleteConfirmationButtonForRowAtIndexPath(
			UITableView tableView, NSIndexPath indexPath) {
		return null;
	}

	@Override
	public int numberOfSectionsInTableView() {
		// All rows sit in one section, matching the section 0 paths built for cells.
		return 1;
	}

	@Override
	public NSArray<NSString> sectionIndexTitlesForTableView() {
		return null;
	}



}
