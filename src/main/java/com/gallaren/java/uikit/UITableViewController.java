/*
 * Creates the table view in both constructors and wires the controller in as its data source and
 * delegate when the controller implements those interfaces. loadView uses the table as the view
 * only when no view has been set yet.
 */
package com.gallaren.java.uikit;

import android.app.Activity;

import com.gallaren.java.uikit.protocols.UITableViewDataSource;
import com.gallaren.java.uikit.protocols.UITableViewDelegate;

/**
 * A view controller whose view is a table view. The table is made with the controller, and a
 * controller that is the table's data source or delegate is set as such.
 */
public class UITableViewController extends UIViewController {
	public UITableView tableView;

	public UITableViewController() {
		super();
		makeTableView();
	}

	public UITableViewController(Activity activity) {
		super(activity);
		makeTableView();
	}

	private void makeTableView() {
		// This runs from the constructors, before a subclass's field initialisers, so only the
		// class of this is used here and not its state.
		tableView = new UITableView(getActivity());
		if (this instanceof UITableViewDataSource) {
			tableView.setDataSource((UITableViewDataSource) this);
		}
		if (this instanceof UITableViewDelegate) {
			tableView.setDelegate((UITableViewDelegate) this);
		}
	}

	public UITableView getTableView() {
		return tableView;
	}

	/**
	 * With no view of its own (no layout named after the class), the table is the view.
	 */
	@Override
	public void loadView() {
		if (view() == null) {
			setView(tableView);
		}
	}
}
