/*
 * Keeps a cell's three layers (background, selected background and content) and shows the selected
 * background only while the cell is selected. Each setter removes the view it replaces and calls
 * restack, which adds the layers that are set in stacking order. restack then reapplies the
 * selection flag, so a newly set selected background gets the right visibility at once.
 */
package unnamed;

import android.view.View;

import com.gallaren.java.uikit.UICollectionReusableView;
import com.gallaren.java.uikit.UIView;

/**
 * Base of UICollectionViewCell: a background view, the selected background view (shown only
 * while the cell is selected) and the content view, stacked in that order over the whole cell.
 */
public class UICollectionViewCellBase extends UICollectionReusableView {
	private UIView backgroundView, selectedBackgroundView;
	private final UIView contentView = new UIView();
	private boolean selected, highlighted;

	public UICollectionViewCellBase() {
		super();
		// The content view is added only when an Android view is wrapped; without one it stays
		// detached from the cell.
		if (getWrappedView() != null) {
			addSubview(contentView);
		}
	}

	public UIView contentView() {
		return contentView;
	}

	public UIView getContentView() {
		return contentView;
	}

	public UIView backgroundView() {
		return backgroundView;
	}

	public void setBackgroundView(UIView backgroundView) {
		// Removing the old view first keeps a replaced layer from staying in the cell; passing
		// null just removes it.
		if (this.backgroundView != null) {
			this.backgroundView.removeFromSuperview();
		}
		this.backgroundView = backgroundView;
		restack();
	}

	public UIView selectedBackgroundView() {
		return selectedBackgroundView;
	}

	public UIView getSelectedBackgroundView() {
		return selectedBackgroundView;
	}

	public void setSelectedBackgroundView(UIView selectedBackgroundView) {
		if (this.selectedBackgroundView != null) {
			this.selectedBackgroundView.removeFromSuperview();
		}
		this.selectedBackgroundView = selectedBackgroundView;
		restack();
	}

	private void restack() {
		// Adds the layers back to front (background, selected background, content) and skips any
		// that are not set.
		for (UIView view : new UIView[] { backgroundView, selectedBackgroundView, contentView }) {
			if (view != null) {
				addSubview(view);
			}
		}
		// Reapplying the current flag hides a just-set selected background unless the cell is
		// already selected.
		setSelected(selected);
	}

	public boolean selected() {
		return selected;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Set by the collection view as the item is selected and deselected.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selectedBackgroundView != null && selectedBackgroundView.getWrappedView() != null) {
			// INVISIBLE hides the view but keeps its place in the layout.
			selectedBackgroundView.getWrappedView().setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public boolean highlighted() {
		return highlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
