/*
 * Keeps one live cell per item in nested section lists. The lists are built lazily from the data
 * source and edited in place by the insert, delete, move and reload calls. Every change ends in
 * layoutCells, which asks the layout for each item's frame and sizes the content. Cells taken out
 * of the lists go to a reuse pool, and dequeue hands them back by reuse key before it builds new
 * views from registered classes or nibs. Each cell's click listener leads to tapped, which keeps
 * the selection flags on the cells and reports changes to the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSIndexSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UICollectionReusableView;
import com.gallaren.java.uikit.UICollectionView;
import com.gallaren.java.uikit.UICollectionView.UICollectionViewBlock;
import com.gallaren.java.uikit.UICollectionView.UICollectionViewScrollPosition;
import com.gallaren.java.uikit.UICollectionViewCell;
import com.gallaren.java.uikit.UICollectionViewLayout;
import com.gallaren.java.uikit.UICollectionViewLayoutAttributes;
import com.gallaren.java.uikit.UINib;
import com.gallaren.java.uikit.UIScrollView;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UICollectionViewDataSource;
import com.gallaren.java.uikit.protocols.UICollectionViewDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of UICollectionView: a scroll view that holds a cell for every item of its data source,
 * placed by its layout. The data source is first asked when the view is laid out or queried (or on
 * reloadData); insert, delete, move and reload ask it only for the items they name. Cells come
 * from the classes and nibs registered under reuse identifiers, and cells taken out are reused. A
 * tap selects (or, with multiple selection, toggles) an item and tells the delegate.
 */
public class UICollectionViewBase extends UIScrollView {
	private UICollectionViewDataSource dataSource;
	private UICollectionViewLayout collectionViewLayout;
	private UIView backgroundView;
	private boolean allowsSelection = true, allowsMultipleSelection;
	/** The cells of each section; null until the data source is asked. */
	private List<List<UICollectionViewCell>> sections;
	/** Registered classes and nibs, by reuse identifier (prefixed by the kind for supplementary views). */
	private final Map<String, Object> registered = new HashMap<String, Object>();
	/**
	 * Views removed from the sections wait here. dequeue searches the pool linearly and takes the
	 * first view whose reuse key matches.
	 */
	private final List<UICollectionReusableView> reusable = new ArrayList<UICollectionReusableView>();

	public UICollectionViewBase(CGRect frame) {
		super(frame);
		setUp();
	}

	public UICollectionViewBase() {
		super();
		setUp();
	}

	public UICollectionViewBase(Context context, CGSize layoutSize) {
		super(context, layoutSize);
		setUp();
	}

	public UICollectionViewBase(Context context) {
		super(context);
		setUp();
	}

	public UICollectionViewBase(int id) {
		super(id);
		setUp();
	}

	public UICollectionViewBase(UIView view) {
		super(view);
		setUp();
	}

	public UICollectionViewBase(View view) {
		super(view);
		setUp();
	}

	public UICollectionViewBase(ViewGroup view) {
		super(view);
		setUp();
	}

	/**
	 * Every constructor ends here and installs a default layout. The layout listener is attached
	 * only when there is an Android view to listen on.
	 */
	private void setUp() {
		setCollectionViewLayout(new UICollectionViewLayout());
		if (getWrappedView() != null) {
			getWrappedView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
					// The first layout of the Android view triggers the lazy load. After that,
					// only a change of width (right minus left) places the cells again, so a
					// change of height alone does nothing.
					if (sections == null) {
						loaded();
					} else if (r - l != or - ol) {
						layoutCells();
					}
				}
			});
		}
	}

	/**
	 * Requires the runtime object to be a UICollectionView. This is the object the data source,
	 * the layout and the delegate receive as the collection view.
	 */
	private UICollectionView self() {
		return (UICollectionView) this;
	}

	public Object initWithFrameCollectionViewLayout(CGRect frame, UICollectionViewLayout layout) {
		setFrame(frame);
		setCollectionViewLayout(layout);
		return this;
	}

	// ---- data source, delegate, layout

	public UICollectionViewDataSource dataSource() {
		return dataSource;
	}

	public UICollectionViewDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * The data source is asked when the items are next needed.
	 */
	public void setDataSource(UICollectionViewDataSource dataSource) {
		this.dataSource = dataSource;
		// Cells made by the old data source go to the reuse pool before the sections are dropped.
		// recycleAll does nothing while nothing is loaded.
		recycleAll();
		sections = null;
	}

	/**
	 * Null while the scroll view's delegate is not a UICollectionViewDelegate.
	 */
	@Override
	public UICollectionViewDelegate delegate() {
		return super.delegate() instanceof UICollectionViewDelegate ? (UICollectionViewDelegate) super.delegate() : null;
	}

	@Override
	public UICollectionViewDelegate getDelegate() {
		return delegate();
	}

	public void setDelegate(UICollectionViewDelegate delegate) {
		super.setDelegate(delegate);
	}

	public UICollectionViewLayout collectionViewLayout() {
		return collectionViewLayout;
	}

	public UICollectionViewLayout getCollectionViewLayout() {
		return collectionViewLayout;
	}

	public void setCollectionViewLayout(UICollectionViewLayout collectionViewLayout) {
		// The layout is bound to this view before it is stored, so layoutCells can ask it for
		// frames. If nothing is loaded yet, layoutCells returns at once.
		collectionViewLayout.setCollectionView(self());
		this.collectionViewLayout = collectionViewLayout;
		layoutCells();
	}

	/**
	 * The cells tell the layouts about the change; the move itself is not animated.
	 */
	public void setCollectionViewLayoutAnimated(UICollectionViewLayout layout, boolean animated) {
		// The old layout is kept so that both hooks receive the same pair. allCells loads from the
		// data source if needed, so the will-hooks may run on cells made just now.
		UICollectionViewLayout old = collectionViewLayout;
		for (UICollectionViewCell cell : allCells()) {
			cell.willTransitionFromLayoutToLayout(old, layout);
		}
		setCollectionViewLayout(layout);
		for (UICollectionViewCell cell : allCells()) {
			cell.didTransitionFromLayoutToLayout(old, layout);
		}
	}

	public UIView backgroundView() {
		return backgroundView;
	}

	public UIView getBackgroundView() {
		return backgroundView;
	}

	/**
	 * Shown behind the cells, over the whole view.
	 */
	public void setBackgroundView(UIView backgroundView) {
		if (this.backgroundView != null) {
			this.backgroundView.removeFromSuperview();
		}
		this.backgroundView = backgroundView;
		if (backgroundView != null) {
			// addSubview attaches the view. Its Android view is then moved to child index 0 so it
			// draws beneath every cell.
			addSubview(backgroundView);
			((ViewGroup) getWrappedView()).removeView(backgroundView.getWrappedView());
			((ViewGroup) getWrappedView()).addView(backgroundView.getWrappedView(), 0);
		}
	}

	// ---- items

	public int numberOfSections() {
		return loaded().size();
	}

	public int numberOfItemsInSection(int section) {
		return loaded().get(section).size();
	}

	/**
	 * The lazy loader that almost every public method goes through, so the first query creates and
	 * places every cell of every section. With no data source the view has zero sections.
	 */
	private List<List<UICollectionViewCell>> loaded() {
		if (sections == null) {
			sections = new ArrayList<List<UICollectionViewCell>>();
			int count = dataSource == null ? 0 : dataSource.numberOfSectionsInCollectionView(self());
			for (int section = 0; section < count; section++) {
				sections.add(section, loadSection(section));
			}
			layoutCells();
		}
		return sections;
	}

	private List<UICollectionViewCell> loadSection(int section) {
		List<UICollectionViewCell> cells = new ArrayList<UICollectionViewCell>();
		// Creates one cell per item in order, so a cell's position in the list is its item index.
		int count = dataSource.collectionViewNumberOfItemsInSection(self(), section);
		for (int item = 0; item < count; item++) {
			cells.add(loadCell(NSIndexPath.indexPathForItemInSection(item, section)));
		}
		return cells;
	}

	private UICollectionViewCell loadCell(NSIndexPath indexPath) {
		final UICollectionViewCell cell = dataSource.collectionViewCellForItemAtIndexPath(self(), indexPath);
		// A recycled cell may come back selected, so each cell starts deselected.
		// setOnClickListener replaces any listener left from an earlier use of the cell. The
		// listener captures the cell rather than an index, so tapped looks up the cell's current
		// path at tap time.
		cell.setSelected(false);
		addSubview(cell);
		cell.getWrappedView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tapped(cell);
			}
		});
		return cell;
	}

	/**
	 * Asks the data source again for everything.
	 */
	public void reloadData() {
		recycleAll();
		sections = null;
		// The sections are rebuilt at once rather than lazily, so the data source is asked during
		// this call.
		loaded();
	}

	private void recycleAll() {
		if (sections != null) {
			for (UICollectionViewCell cell : allCells()) {
				recycle(cell);
			}
		}
	}

	private void recycle(UICollectionReusableView view) {
		// The view is detached but kept in the pool with its selection flag as is. loadCell clears
		// that flag when the data source returns the view.
		view.removeFromSuperview();
		reusable.add(view);
	}

	private List<UICollectionViewCell> allCells() {
		List<UICollectionViewCell> cells = new ArrayList<UICollectionViewCell>();
		// Returns a new list in section then item order, so callers may change the sections while
		// they iterate over it.
		for (List<UICollectionViewCell> section : loaded()) {
			cells.addAll(section);
		}
		return cells;
	}

	/**
	 * Puts every cell where the layout says, and sizes the content to the layout.
	 */
	private void layoutCells() {
		// Before loading, without a layout, or with no Android view, no cell is placed and the
		// content size stays as it was.
		if (sections == null || collectionViewLayout == null || getWrappedView() == null) {
			return;
		}
		for (int section = 0; section < sections.size(); section++) {
			for (int item = 0; item < sections.get(section).size(); item++) {
				// Frames depend only on position. After an insert or delete, every later cell
				// takes the frame of its new position.
				sections.get(section).get(item).applyLayoutAttributes(layoutAttributesForItemAtIndexPath(NSIndexPath.indexPathForItemInSection(item, section)));
			}
		}
		setContentSize(collectionViewLayout.collectionViewContentSize());
	}

	/**
	 * Index paths sorted by section then item, backwards if descending.
	 */
	private static List<NSIndexPath> sorted(NSArray indexPaths, final boolean descending) {
		List<NSIndexPath> list = new ArrayList<NSIndexPath>();
		for (Object path : indexPaths) {
			list.add((NSIndexPath) path);
		}
		// Sorts a copy. For example (1,0), (0,2), (0,1) ascending gives (0,1), (0,2), (1,0), and
		// descending gives the reverse.
		Collections.sort(list, (a, b) -> {
			int order = a.section() != b.section() ? a.section() - b.section() : a.item() - b.item();
			return descending ? -order : order;
		});
		return list;
	}

	/**
	 * The data source must already count the new items; they are inserted lowest first.
	 */
	public void insertItemsAtIndexPaths(NSArray indexPathsOrDict) {
		// Ascending order lets each path name a final position. Inserting items 2 and 4 into
		// [a,b,c,d] puts the first new cell at 2, which shifts c and d, then the second at 4 in
		// the grown list.
		for (NSIndexPath path : sorted(indexPathsOrDict, false)) {
			loaded().get(path.section()).add(path.item(), loadCell(path));
		}
		layoutCells();
	}

	/**
	 * Deleted highest first, so each index path means the item before any deletion.
	 */
	public void deleteItemsAtIndexPaths(NSArray indexPathsOrDict) {
		// Descending order keeps the lower indexes valid. Deleting 1 and 3 from [a,b,c,d,e]
		// removes d first and then b, leaving [a,c,e]. In ascending order it would remove b and
		// then e.
		for (NSIndexPath path : sorted(indexPathsOrDict, true)) {
			recycle(loaded().get(path.section()).remove(path.item()));
		}
		layoutCells();
	}

	public void moveItemAtIndexPathToIndexPath(NSIndexPath indexPath, NSIndexPath newIndexPath) {
		// The remove runs first, so newIndexPath counts positions after the item is taken out.
		// Moving 0 to 2 in [a,b,c,d] gives [b,c,a,d].
		UICollectionViewCell cell = loaded().get(indexPath.section()).remove(indexPath.item());
		loaded().get(newIndexPath.section()).add(newIndexPath.item(), cell);
		layoutCells();
	}

	/**
	 * Each item gets a new cell from the data source.
	 */
	public void reloadItemsAtIndexPaths(NSArray indexPathsOrDict) {
		for (NSIndexPath path : sorted(indexPathsOrDict, false)) {
			// The old cell is recycled before the data source is asked, so a dequeue with the same
			// identifier can hand back that same cell.
			recycle(loaded().get(path.section()).get(path.item()));
			loaded().get(path.section()).set(path.item(), loadCell(path));
		}
		layoutCells();
	}

	public void insertSections(NSIndexSet sections) {
		// Sections are inserted in the wrapped set's iteration order, and the data source is asked
		// about each section at its new index.
		for (int section : sections.getWrappedSet()) {
			loaded().add(section, loadSection(section));
		}
		layoutCells();
	}

	public void deleteSections(NSIndexSet sections) {
		// The indexes are copied and reversed so that later sections are removed first. Earlier
		// indexes then still point at the sections they named, provided the wrapped set iterates
		// in ascending order.
		List<Integer> indexes = new ArrayList<Integer>(sections.getWrappedSet());
		Collections.reverse(indexes);
		for (int section : indexes) {
			for (UICollectionViewCell cell : loaded().remove(section)) {
				recycle(cell);
			}
		}
		layoutCells();
	}

	public void reloadSections(NSIndexSet sections) {
		for (int section : sections.getWrappedSet()) {
			for (UICollectionViewCell cell : loaded().get(section)) {
				recycle(cell);
			}
			// The cells are recycled first, so the data source can reuse them while it builds the
			// section again.
			loaded().set(section, loadSection(section));
		}
		layoutCells();
	}

	public void moveSectionToSection(int section, int newSection) {
		// The remove runs before the add, so newSection indexes the list without the moved
		// section.
		loaded().add(newSection, loaded().remove(section));
		layoutCells();
	}

	/**
	 * Runs the updates, lays the cells out once more and calls the completion with true.
	 */
	public void performBatchUpdatesCompletion(UICollectionViewBlock.performBatchUpdatesupdatesBlock updates,
			UICollectionViewBlock.performBatchUpdatescompletionBlock completion) {
		// Each update call already lays the cells out. The extra pass at the end means the
		// completion sees the final frames. The completion always gets true, since nothing here is
		// animated or cancelled.
		if (updates != null) {
			updates.updates();
		}
		layoutCells();
		if (completion != null) {
			completion.completion(true);
		}
	}

	// ---- cells and reuse

	public void registerClassForCellWithReuseIdentifier(Class<?> cellClass, NSString identifier) {
		// Classes and nibs share one map, so registering either one under an identifier replaces
		// the other.
		registered.put(identifier.getWrappedString(), cellClass);
	}

	public void registerNibForCellWithReuseIdentifier(UINib nib, NSString identifier) {
		registered.put(identifier.getWrappedString(), nib);
	}

	public void registerClassForSupplementaryViewOfKindWithReuseIdentifier(Class<?> viewClass, NSString elementKind, NSString identifier) {
		// The kind and the identifier joined by a slash form the key. This keeps supplementary
		// registrations apart from cell registrations, which use the bare identifier.
		registered.put(elementKind.getWrappedString() + "/" + identifier.getWrappedString(), viewClass);
	}

	public void registerNibForSupplementaryViewOfKindWithReuseIdentifier(UINib nib, NSString kind, NSString identifier) {
		registered.put(kind.getWrappedString() + "/" + identifier.getWrappedString(), nib);
	}

	/**
	 * A cell taken out before under this identifier (after prepareForReuse), or a new one of the
	 * class or nib registered for it. A nib's layout is inflated into a new cell's content view.
	 */
	public Object dequeueReusableCellWithReuseIdentifierForIndexPath(NSString identifier, NSIndexPath indexPath) {
		// indexPath is not used. The view is chosen by identifier alone.
		return dequeue(identifier.getWrappedString(), identifier);
	}

	public Object dequeueReusableSupplementaryViewOfKindWithReuseIdentifierForIndexPath(NSString elementKind, NSString identifier,
			NSIndexPath indexPath) {
		return dequeue(elementKind.getWrappedString() + "/" + identifier.getWrappedString(), identifier);
	}

	private UICollectionReusableView dequeue(String key, NSString identifier) {
		Object registration = registered.get(key);
		if (registration == null) {
			// Fails at once when the key is unknown, before the pool is searched.
			throw new IllegalStateException("nothing registered for reuse identifier " + key);
		}
		// The method returns right after removing from the list, so the loop never advances after
		// the change.
		for (UICollectionReusableView view : reusable) {
			if (key.equals(((UICollectionReusableViewBase) view).reuseKey)) {
				reusable.remove(view);
				view.prepareForReuse();
				return view;
			}
		}
		UICollectionReusableView view;
		if (registration instanceof UINib) {
			// A key equal to the bare identifier marks a cell request. Supplementary keys carry
			// the kind prefix and get a plain reusable view.
			boolean cell = key.equals(identifier.getWrappedString());
			view = cell ? new UICollectionViewCell() : new UICollectionReusableView();
			Context context = getWrappedView().getContext();
			// The nib's name is looked up as a layout resource and inflated without a parent. The
			// result is wrapped in a UIView and added to the cell's content view, or to the view
			// itself for supplementary views.
			View content = LayoutInflater.from(context).inflate(ResourceLookup.getIdentifier(((UINib) registration).name, "layout", context), null, false);
			(cell ? ((UICollectionViewCell) view).contentView() : view).addSubview(new UIView(content));
		} else {
			try {
				// A registered class needs a no-argument constructor. Reflection failures are
				// rethrown as IllegalStateException.
				view = (UICollectionReusableView) ((Class<?>) registration).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		((UICollectionReusableViewBase) view).reuseIdentifier = identifier;
		((UICollectionReusableViewBase) view).reuseKey = key;
		return view;
	}

	public UICollectionViewCell cellForItemAtIndexPath(NSIndexPath indexPath) {
		// An index out of range throws IndexOutOfBoundsException from the section lists.
		return loaded().get(indexPath.section()).get(indexPath.item());
	}

	/**
	 * Null for a cell the collection view does not show.
	 */
	public NSIndexPath indexPathForCell(UICollectionViewCell cell) {
		// Searches each section with indexOf, which uses equals. Several methods below call this
		// once per cell, so their cost grows with the square of the item count.
		for (int section = 0; section < loaded().size(); section++) {
			int item = loaded().get(section).indexOf(cell);
			if (item >= 0) {
				return NSIndexPath.indexPathForItemInSection(item, section);
			}
		}
		return null;
	}

	/**
	 * The item whose frame holds the point (in content coordinates), or null.
	 */
	public NSIndexPath indexPathForItemAtPoint(CGPoint point) {
		for (UICollectionViewCell cell : allCells()) {
			NSIndexPath path = indexPathForCell(cell);
			CGRect frame = layoutAttributesForItemAtIndexPath(path).frame();
			// A half-open test: a point on a left or top edge is inside, but a point on a right or
			// bottom edge is not. Two cells that share an edge never both match.
			if (point.x >= frame.origin.x && point.y >= frame.origin.y && point.x < frame.origin.x + frame.size.width
					&& point.y < frame.origin.y + frame.size.height) {
				return path;
			}
		}
		return null;
	}

	/**
	 * The cells at least partly inside the view (all of them before it has a size).
	 */
	public NSArray visibleCells() {
		List<UICollectionViewCell> visible = new ArrayList<UICollectionViewCell>();
		CGSize size = getBounds().size;
		for (UICollectionViewCell cell : allCells()) {
			CGRect frame = layoutAttributesForItemAtIndexPath(indexPathForCell(cell)).frame();
			// A zero width or height counts every cell as visible. Otherwise a frame counts if it
			// overlaps the bounds-sized rectangle at contentOffset. With offset y 300 and height
			// 500, a frame counts if it ends below 300 and starts above 800.
			if (size.width <= 0 || size.height <= 0 || frame.origin.x < contentOffset().x + size.width && frame.origin.x + frame.size.width > contentOffset().x
					&& frame.origin.y < contentOffset().y + size.height && frame.origin.y + frame.size.height > contentOffset().y) {
				visible.add(cell);
			}
		}
		return new NSArray<UICollectionViewCell>(visible);
	}

	public NSArray indexPathsForVisibleItems() {
		List<NSIndexPath> paths = new ArrayList<NSIndexPath>();
		for (Object cell : visibleCells()) {
			paths.add(indexPathForCell((UICollectionViewCell) cell));
		}
		return new NSArray<NSIndexPath>(paths);
	}

	public UICollectionViewLayoutAttributes layoutAttributesForItemAtIndexPath(NSIndexPath path) {
		return collectionViewLayout.layoutAttributesForItemAtIndexPath(path);
	}

	/**
	 * Null: the layout places no supplementary views.
	 */
	public UICollectionViewLayoutAttributes layoutAttributesForSupplementaryElementOfKindAtIndexPath(NSString kind, NSIndexPath indexPath) {
		return null;
	}

	/**
	 * Scrolls so the item is at the given edge or centre of the view, kept inside the content.
	 */
	public void scrollToItemAtIndexPathAtScrollPositionAnimated(NSIndexPath indexPath, UICollectionViewScrollPosition scrollPosition, boolean animated) {
		CGRect frame = layoutAttributesForItemAtIndexPath(indexPath).frame();
		CGSize size = getBounds().size;
		CGPoint offset = new CGPoint(contentOffset().x, contentOffset().y);
		switch (scrollPosition) {
		case UICollectionViewScrollPositionTop:
			offset.y = frame.origin.y;
			break;
		case UICollectionViewScrollPositionCenteredVertically:
			// Centres the frame in the view. A 100-high item at y 1000 in a 600-high view gives
			// 1000 + 50 - 300 = 750.
			offset.y = frame.origin.y + frame.size.height / 2 - size.height / 2;
			break;
		case UICollectionViewScrollPositionBottom:
			offset.y = frame.origin.y + frame.size.height - size.height;
			break;
		case UICollectionViewScrollPositionLeft:
			offset.x = frame.origin.x;
			break;
		case UICollectionViewScrollPositionCenteredHorizontally:
			offset.x = frame.origin.x + frame.size.width / 2 - size.width / 2;
			break;
		case UICollectionViewScrollPositionRight:
			offset.x = frame.origin.x + frame.size.width - size.width;
			break;
		case UICollectionViewScrollPositionNone:
			// None passes the whole frame to scrollRectToVisibleAnimated and skips the clamping
			// below.
			scrollRectToVisibleAnimated(frame, animated);
			return;
		}
		// Clamped between minus the leading inset and the content size plus the trailing inset
		// minus the view size. For example, content 2000 high with no insets in a 600-high view
		// caps y at 1400.
		offset.x = Math.max(-contentInset().left, Math.min(offset.x, contentSize().width + contentInset().right - size.width));
		offset.y = Math.max(-contentInset().top, Math.min(offset.y, contentSize().height + contentInset().bottom - size.height));
		setContentOffsetAnimated(offset, animated);
	}

	// ---- selection

	public boolean allowsSelection() {
		return allowsSelection;
	}

	public boolean getAllowsSelection() {
		return allowsSelection;
	}

	public void setAllowsSelection(boolean allowsSelection) {
		this.allowsSelection = allowsSelection;
	}

	public boolean allowsMultipleSelection() {
		return allowsMultipleSelection;
	}

	public boolean getAllowsMultipleSelection() {
		return allowsMultipleSelection;
	}

	public void setAllowsMultipleSelection(boolean allowsMultipleSelection) {
		this.allowsMultipleSelection = allowsMultipleSelection;
	}

	public NSArray indexPathsForSelectedItems() {
		List<NSIndexPath> paths = new ArrayList<NSIndexPath>();
		for (UICollectionViewCell cell : allCells()) {
			if (cell.isSelected()) {
				paths.add(indexPathForCell(cell));
			}
		}
		return new NSArray<NSIndexPath>(paths);
	}

	/**
	 * Selects without telling the delegate; without multiple selection the others are deselected.
	 * Then scrolls to the item unless the position is None.
	 */
	public void selectItemAtIndexPathAnimatedScrollPosition(NSIndexPath indexPath, boolean animated, UICollectionViewScrollPosition scrollPosition) {
		if (!allowsMultipleSelection) {
			for (UICollectionViewCell cell : allCells()) {
				cell.setSelected(false);
			}
		}
		// Set after the others are cleared, so the target ends up selected even if it was selected
		// before.
		cellForItemAtIndexPath(indexPath).setSelected(true);
		if (scrollPosition != UICollectionViewScrollPosition.UICollectionViewScrollPositionNone) {
			scrollToItemAtIndexPathAtScrollPositionAnimated(indexPath, scrollPosition, animated);
		}
	}

	/**
	 * Deselects without telling the delegate.
	 */
	public void deselectItemAtIndexPathAnimated(NSIndexPath indexPath, boolean animated) {
		cellForItemAtIndexPath(indexPath).setSelected(false);
	}

	/**
	 * A tap selects the item (deselecting the others unless multiple selection is on) or, with
	 * multiple selection, deselects a selected one; the delegate hears each change.
	 */
	private void tapped(UICollectionViewCell cell) {
		NSIndexPath path = indexPathForCell(cell);
		// A removed cell that still receives a click has no path and is ignored.
		if (!allowsSelection || path == null) {
			return;
		}
		if (cell.isSelected()) {
			// Without multiple selection, a tap on the selected item keeps it selected and tells
			// the delegate nothing.
			if (allowsMultipleSelection) {
				cell.setSelected(false);
				if (delegate() != null) {
					delegate().collectionViewDidDeselectItemAtIndexPath(self(), path);
				}
			}
			return;
		}
		if (!allowsMultipleSelection) {
			// Each other cell that is deselected is reported before the new selection, so the
			// delegate always hears the deselects first.
			for (UICollectionViewCell other : allCells()) {
				if (other.isSelected()) {
					other.setSelected(false);
					if (delegate() != null) {
						delegate().collectionViewDidDeselectItemAtIndexPath(self(), indexPathForCell(other));
					}
				}
			}
		}
		cell.setSelected(true);
		if (delegate() != null) {
			delegate().collectionViewDidSelectItemAtIndexPath(self(), path);
		}
	}
}
