/*
 * Gives the layout manager the container's fixed size and line settings, and clips each proposed
 * line rect to the box from (0,0) to that size. initWithSize copies the size in. The
 * layout-manager link is set from inside the package when the container is added. The other
 * settings are constants behind overridable getters.
 */
package unnamed;

import android.content.Context;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.NSLayoutManager;

/**
 * The area text is laid out in: a size, with 5 points of padding at each end of a line, word
 * wrapping and no line limit, as in UIKit. The layout manager reads these through the getters, so a
 * subclass changes them by overriding.
 */
public class BaseNSTextContainer extends NSObject implements NSCoding {

	private CGSize size = new CGSize();
	private NSLayoutManager layoutManager;

	public BaseNSTextContainer() {
	}

	public BaseNSTextContainer(Context context) {
		super(context);
	}

	public Object initWithSize(CGSize aSize) {
		// Copied, so later changes to the caller's CGSize do not resize the container.
		size = new CGSize(aSize.width, aSize.height);
		return this;
	}

	/**
	 * The part of the proposed rect inside the container (an empty rect at the proposed origin when
	 * none is). With no exclusion paths nothing is left over, so remainingRect becomes empty.
	 */
	public CGRect lineFragmentRectForProposedRectAtIndexWritingDirectionRemainingRect(CGRect proposedRect, long characterIndex, int baseWritingDirection, CGRect remainingRect) {
		// remainingRect is an out parameter. Only its size is cleared; its origin is left as
		// passed.
		if (remainingRect != null) {
			remainingRect.size = new CGSize();
		}
		// Example in a 40x100 container: a proposed rect (-2, 10, 50, 20) gives left 0, top 10,
		// right min(40, 48) = 40 and bottom min(100, 30) = 30. The result is (0, 10, 40, 20).
		float left = Math.max(0, proposedRect.origin.x);
		float top = Math.max(0, proposedRect.origin.y);
		// Reads size() rather than the field, so a subclass that overrides size() also changes the
		// clip.
		float right = Math.min(size().width, proposedRect.origin.x + proposedRect.size.width);
		float bottom = Math.min(size().height, proposedRect.origin.y + proposedRect.size.height);
		// An overlap of zero width or zero height counts as outside too.
		if (right <= left || bottom <= top) {
			return new CGRect(proposedRect.origin.x, proposedRect.origin.y, 0, 0);
		}
		return new CGRect(left, top, right - left, bottom - top);
	}

	public NSArray exclusionPaths() {
		return new NSArray();
	}

	public boolean heightTracksTextView() {
		return false;
	}

	public boolean widthTracksTextView() {
		return false;
	}

	public NSLayoutManager layoutManager() {
		return layoutManager;
	}

	/**
	 * Set by the layout manager the container is added to.
	 */
	void setLayoutManager(NSLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	/**
	 * An NSParagraphStyle.NSLineBreakMode value; 0 is word wrapping.
	 */
	public int lineBreakMode() {
		return 0;
	}

	public float lineFragmentPadding() {
		return 5;
	}

	/**
	 * 0 means no limit.
	 */
	public long maximumNumberOfLines() {
		return 0;
	}

	public CGSize size() {
		return size;
	}

	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		return this;
	}
}
