/*
 * Stores the reuse identifier and reuse key that the collection view sets on each view it creates,
 * and moves the view to the frame its layout attributes give. Reuse and layout-transition hooks
 * are left empty for subclasses to fill.
 */
package unnamed;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UICollectionViewLayout;
import com.gallaren.java.uikit.UICollectionViewLayoutAttributes;
import com.gallaren.java.uikit.UIView;

/**
 * Base of UICollectionReusableView: a view a collection view places by layout attributes and
 * reuses under its reuse identifier.
 */
public class UICollectionReusableViewBase extends UIView {
	/** Set by the collection view that made the view. */
	NSString reuseIdentifier;
	/** The key the view was registered under: the identifier, after the kind for supplementary views. */
	String reuseKey;

	public UICollectionReusableViewBase() {
		super();
	}

	public NSString reuseIdentifier() {
		return reuseIdentifier;
	}

	public NSString getReuseIdentifier() {
		return reuseIdentifier;
	}

	/**
	 * Takes the frame the attributes give.
	 */
	public void applyLayoutAttributes(UICollectionViewLayoutAttributes layoutAttributes) {
		// Only the frame is taken from the attributes. Any other values they carry have no effect
		// here.
		setFrame(layoutAttributes.frame());
	}

	/**
	 * Called before the collection view hands the view out again; a subclass clears its content.
	 */
	public void prepareForReuse() {
	}

	/**
	 * The collection view calls this on each of its cells before switching layouts, while the old
	 * layout is still in place.
	 */
	public void willTransitionFromLayoutToLayout(UICollectionViewLayout oldLayout, UICollectionViewLayout newLayout) {
	}

	public void didTransitionFromLayoutToLayout(UICollectionViewLayout oldLayout, UICollectionViewLayout newLayout) {
	}
}
