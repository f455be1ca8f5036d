/*
 * Checks that UIViewPrintFormatter reports one page the size of its view and draws that view
 * scaled into a given rect. Native graphics mode makes Robolectric render real pixels, so the
 * resulting bitmap can be sampled.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UIViewPrintFormatterTest {

    @Test
    public void theViewIsDrawnOnItsPageScaledIntoTheRect() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.BLUE);
        view.layout(0, 0, 40, 20);
        UIViewPrintFormatter formatter = new UIViewPrintFormatter();
        formatter.setView(new UIView(view));
        assertEquals(40, formatter.rectForPageAtIndex(0).size.width, 0);
        assertEquals(20, formatter.rectForPageAtIndex(0).size.height, 0);
        // There is only one page, so page 1 has zero width.
        assertEquals(0, formatter.rectForPageAtIndex(1).size.width, 0);

        UIGraphics.UIGraphicsBeginImageContext(new CGSize(100, 100));
        // Traced: 40 by 20 in an 80 by 80 rect scales by 2 to 80 by 40, covering x 10 to 90 and y
        // 10 to 50. So (88, 48) is blue, while (50, 52) and (5, 5) stay transparent.
        formatter.drawInRectForPageAtIndex(new CGRect(10, 10, 80, 80), 0);
        Bitmap page = UIGraphics.UIGraphicsGetImageFromCurrentImageContext().getWrappedImage();
        UIGraphics.UIGraphicsEndImageContext();
        assertEquals(Color.BLUE, page.getPixel(11, 11));
        assertEquals(Color.BLUE, page.getPixel(88, 48));
        assertEquals(0, page.getPixel(50, 52));
        assertEquals(0, page.getPixel(5, 5));
    }
}
