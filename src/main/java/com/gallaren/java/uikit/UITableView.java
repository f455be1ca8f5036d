/*
 * The adapter connects the ListView to the data source. getCount sums rowCounts, which is read
 * lazily and dropped by reloadData. getView asks for one cell per position, while the recycled
 * cell waits in reusable for dequeueReusableCellWithIdentifier. Positions run across all sections,
 * and indexPathForPosition maps them back for the delegate and the selection.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A scroll view that shows its rows in an Android ListView filling it. The rows of all sections
 * follow each other; the data source is asked for the counts when it is set and on reloadData,
 * and for a cell each time a row comes into view. A tapped row is selected and the delegate told.
 */
public class UITableView extends UIScrollView {
	private final ListView listView;
	private UITableViewDataSource dataSource;
	/** Rows per section, read from the data source; null until needed. */
	private int[] rowCounts;
	private NSIndexPath selected;
	/** The cells by their Android views, to find a recycled view's cell. */
	private final WeakHashMap<View, UITableViewCell> cells = new WeakHashMap<View, UITableViewCell>();
	/** Cells that can be dequeued while the data source makes a cell. */
	private final List<UITableViewCell> reusable = new ArrayList<UITableViewCell>();

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			int count = 0;
			// With no data source rowCounts is empty, so the count is 0 and no rows are requested.
			for (int rows : rowCounts()) {
				count += rows;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return indexPathForPosition(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view found in cells offers its cell for dequeue during this one call.
			// reusable is cleared right after, so no cell stays reusable beyond the data source's
			// call.
			if (convertView != null && cells.get(convertView) != null) {
				reusable.add(cells.get(convertView));
			}
			// The data source gets the flat position, not an index path.
			UITableViewCell cell = dataSource.tableViewcellForRowAtIndexPath(UITableView.this, position);
			reusable.clear();
			// Registering the new view lets a later recycle of it find this cell.
			cells.put(cell.getWrappedView(), cell);
			if (delegate() != null) {
				delegate().tableViewWillDisplayCellForRowAtIndexPath(UITableView.this, cell, indexPathForPosition(position));
			}
			return cell.getWrappedView();
		}
	};

	public UITableView() {
		this(GenericMainContext.sharedContext);
	}

	public UITableView(Context context) {
		super(context);
		// The ListView scrolls the rows itself.
		getPanGestureRecognizer().setEnabled(false);
		getPinchGestureRecognizer().setEnabled(false);
		listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap goes through select, which updates the selection before the delegate hears
				// of it.
				select(indexPathForPosition(position));
			}
		});
		// MATCH_PARENT in both directions makes the list fill the scroll view's wrapped view.
		getWrappedScrollView().addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public UITableView(CGRect frame) {
		this();
		setFrame(frame);
	}

	public ListView getWrappedListView() {
		return listView;
	}

	public UITableViewDataSource dataSource() {
		return dataSource;
	}

	public UITableViewDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(UITableViewDataSource dataSource) {
		this.dataSource = dataSource;
		// Setting the data source reloads, so the counts are read again from it.
		reloadData();
	}

	/**
	 * Null while the scroll view's delegate is not a UITableViewDelegate.
	 */
	@Override
	public UITableViewDelegate delegate() {
		return super.delegate() instanceof UITableViewDelegate ? (UITableViewDelegate) super.delegate() : null;
	}

	@Override
	public UITableViewDelegate getDelegate() {
		return delegate();
	}

	public void setDelegate(UITableViewDelegate delegate) {
		super.setDelegate(delegate);
	}

	/**
	 * Asks the data source again for the sections and rows, and shows the rows anew.
	 */
	public void reloadData() {
		// Clearing rowCounts makes the next getCount read them again, and notifyDataSetChanged
		// triggers that; the selection is dropped too.
		rowCounts = null;
		selected = null;
		adapter.notifyDataSetChanged();
	}

	public int numberOfSections() {
		return rowCounts().length;
	}

	/**
	 * A cell that has left the view with this identifier, for the data source to fill in again;
	 * null when there is none (the data source then makes a new cell).
	 */
	public UITableViewCell dequeueReusableCellWithIdentifier(NSString identifier) {
		for (UITableViewCell cell : reusable) {
			NSString id = cell.reuseIdentifier();
			// A null identifier on either side never matches. Removing and returning at once means
			// the loop never goes on over the changed list.
			if (id != null && identifier != null && id.getWrappedString().equals(identifier.getWrappedString())) {
				reusable.remove(cell);
				return cell;
			}
		}
		return null;
	}

	private int[] rowCounts() {
		if (rowCounts == null) {
			// With no data source there are 0 sections; otherwise each section's count is asked
			// for once and kept until reloadData.
			rowCounts = new int[dataSource == null ? 0 : dataSource.numberOfSectionsInTableView()];
			for (int section = 0; section < rowCounts.length; section++) {
				rowCounts[section] = dataSource.tableViewNumberOfRowsInSection(this, section);
			}
		}
		return rowCounts;
	}

	private NSIndexPath indexPathForPosition(int position) {
		int section = 0;
		// Subtracting each section's rows walks to the section that holds the position: counts 2
		// and 3 with position 3 give row 1 of section 1.
		while (position >= rowCounts()[section]) {
			position -= rowCounts()[section++];
		}
		return NSIndexPath.indexPathForRowInSection(position, section);
	}

	private void select(NSIndexPath indexPath) {
		NSIndexPath old = selected;
		selected = indexPath;
		if (delegate() != null) {
			// Tapping the selected row again sends only didSelect, while another row first
			// deselects the old one. The selection changes even with no delegate.
			if (old != null && !old.equals(indexPath)) {
				delegate().tableViewDidDeselectRowAtIndexPath(this, old);
			}
			delegate().tableViewDidSelectRowAtIndexPath(this, indexPath);
		}
	}
}
