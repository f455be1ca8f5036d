/*
 * Holds the index path and frame a layout gives one item, and copies them into a fresh object of
 * the same runtime class.
 */
package unnamed;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSIndexPath;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCopying;

/**
 * Base of UICollectionViewLayoutAttributes: where a layout puts an item (its index path and
 * frame).
 */
public class UICollectionViewLayoutAttributesBase extends NSObject implements NSCopying {
	private NSIndexPath indexPath;
	/**
	 * The frame starts as an empty CGRect, so frame() returns an object until setFrame(null) is
	 * called.
	 */
	private CGRect frame = new CGRect();

	public UICollectionViewLayoutAttributesBase() {
	}

	public NSIndexPath indexPath() {
		return indexPath;
	}

	public void setIndexPath(NSIndexPath indexPath) {
		this.indexPath = indexPath;
	}

	public CGRect frame() {
		return frame;
	}

	public void setFrame(CGRect frame) {
		this.frame = frame;
	}

	/**
	 * A new object of the same class with the same index path and its own copy of the frame.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends NSObject> T copyWithZone(NSZone zone) {
		UICollectionViewLayoutAttributesBase copy;
		try {
			// Reflection makes the copy the same subclass as this object; that class needs a
			// no-argument constructor reachable from here, and any failure is rethrown as
			// IllegalStateException.
			copy = getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The index path is shared by reference while the frame is rebuilt, so changing the copy's
		// frame leaves the original alone; fields a subclass adds are not carried over.
		copy.indexPath = indexPath;
		copy.frame = new CGRect(frame.origin.x, frame.origin.y, frame.size.width, frame.size.height);
		return (T) copy;
	}
}
