/*
 * Draws a UIView's wrapped Android view onto the canvas of the current graphics context for
 * printing. rectForPageAtIndex supplies the single page's size from the view's bounds, and
 * drawInRectForPageAtIndex lays the view out at that size and scales it into the given rect.
 * setView must be called before drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.uikit.UIView;

/**
 * Prints a view on one page: page 0 is the view's bounds, and drawing that page puts the view into
 * the current UIGraphics context, scaled to fit the rect with its aspect kept. Later pages are empty.
 * There is no page renderer in this mapping; the view is attached with setView.
 */
public class ViewPrintFormatterBase extends NSObject {

	private UIView view;

	public ViewPrintFormatterBase() {
	}

	public UIView view() {
		return view;
	}

	public void setView(UIView view) {
		this.view = view;
	}

	public void drawInRectForPageAtIndex(CGRect rect, int pageIndex) {
		CGContextRef context = GraphicsContextStack.getInstance().currentContext();
		Canvas canvas = context == null ? null : context.getCanvas();
		CGRect page = rectForPageAtIndex(pageIndex);
		// Nothing is drawn without a current canvas, or for an empty page such as page 1.
		if (canvas == null || page.size.width <= 0 || page.size.height <= 0) {
			return;
		}
		View wrapped = view.getWrappedView();
		// The bounds are truncated to whole pixels: 100.7 wide becomes 100.
		int width = (int) page.size.width, height = (int) page.size.height;
		// A view not laid out yet (off screen) is laid out at its bounds' size.
		if (wrapped.getWidth() != width || wrapped.getHeight() != height) {
			wrapped.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			wrapped.layout(0, 0, width, height);
		}
		// For example, a 200 x 300 rect and a 100 x 100 page give min(2, 3) = 2, so the view fills
		// 200 x 200 at the rect's top left and the rest stays blank.
		float scale = Math.min(rect.size.width / width, rect.size.height / height);
		// save and restore keep the clip, translation and scale from reaching later drawing on the
		// same canvas.
		canvas.save();
		canvas.clipRect(rect.origin.x, rect.origin.y, rect.origin.x + rect.size.width, rect.origin.y + rect.size.height);
		canvas.translate(rect.origin.x, rect.origin.y);
		canvas.scale(scale, scale);
		wrapped.draw(canvas);
		canvas.restore();
	}

	/**
	 * The view's bounds for page 0; an empty rect for other pages or without a view.
	 */
	public CGRect rectForPageAtIndex(int pageIndex) {
		if (view == null || pageIndex != 0) {
			return new CGRect();
		}
		CGRect bounds = view.getBounds();
		return new CGRect(0, 0, bounds.size.width, bounds.size.height);
	}

	/**
	 * The formatter belongs to no page renderer here, so there is nothing to leave.
	 */
	public void removeFromPrintPageRenderer() {
	}
}
