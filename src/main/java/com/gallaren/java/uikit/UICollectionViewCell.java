/*
 * Gives access to a collection cell's background view, content view, highlight and selection
 * state, and lets callers set the selected background view. It does this by overriding
 * UICollectionViewCellBase members that each forward straight to super.
 */
package com.gallaren.java.uikit;

import unnamed.UICollectionViewCellBase;

public class UICollectionViewCell extends UICollectionViewCellBase {
    /**
     * Unlike selectedBackgroundView, the background view only has a read accessor here and no
     * setter.
     */
    @Override
    public UIView backgroundView() {
        return super.backgroundView();
    }

    @Override
    public UIView contentView() {
        return super.contentView();
    }

    @Override
    public UIView getContentView() {
        return super.getContentView();
    }

    /**
     * highlighted() and isHighlighted() are distinct base methods, each forwarded to its own.
     */
    @Override
    public boolean highlighted() {
        return super.highlighted();
    }

    @Override
    public boolean isHighlighted() {
        return super.isHighlighted();
    }

    @Override
    public boolean selected() {
        return super.selected();
    }

    @Override
    public boolean isSelected() {
        return super.isSelected();
    }

    @Override
    public UIView selectedBackgroundView() {
        return super.selectedBackgroundView();
    }

    @Override
    public UIView getSelectedBackgroundView() {
        return super.getSelectedBackgroundView();
    }

    @Override
    public void setSelectedBackgroundView(UIView selectedBackgroundView) {
        super.setSelectedBackgroundView(selectedBackgroundView);
    }
}
