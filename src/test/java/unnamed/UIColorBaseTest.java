/*
 * Checks UIColor's conversions between UIKit-style float components in 0..1 and Android's packed
 * ARGB ints, both ways. The factory methods for RGB, HSB, white and CIColor must yield the
 * expected Color values. The getters fill one-element arrays as out-parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIColorBaseTest {

    @Test
    public void componentsGoInAndComeOutOnTheUIKitScale() {
        // Alpha 0.5 × 255 = 127.5 must come out as 128, so the scaled value is rounded, not
        // truncated.
        assertEquals(Color.argb(128, 255, 0, 0), UIColor.colorWithRedGreenBlueAlpha(1, 0, 0, 0.5f).getWrappedColor());
        // hue is a fraction of the circle; components outside 0..1 are clamped
        assertEquals(Color.GREEN, UIColor.colorWithHueSaturationBrightnessAlpha(1 / 3f, 1, 1, 1).getWrappedColor());
        assertEquals(Color.WHITE, UIColor.colorWithWhiteAlpha(2, 1).getWrappedColor());
        UIColor faint = UIColor.colorWithCIColor(UIColor.blackColor().colorWithAlphaComponent(0.2f).CIColor());
        // 0.2 × 255 = 51: the alpha must survive the round trip through CIColor.
        assertEquals(Color.argb(51, 0, 0, 0), faint.getWrappedColor());

        float[] h = new float[1], s = new float[1], b = new float[1], a = new float[1];
        UIColor.colorWithRedGreenBlueAlpha(0, 0, 1, 1).getHueSaturationBrightnessAlpha(h, s, b, a);
        // Pure blue sits at 240 degrees, 2/3 of the circle, read back through the h array.
        assertEquals(2 / 3f, h[0], 1e-3f);
        float[] w = new float[1];
        UIColor.darkGrayColor().getWhiteAlpha(w, a);
        assertEquals(0x44 / 255f, w[0], 1e-3f);
        // a pattern colour has no components
        assertFalse(UIColor.colorWithPatternImage(new UIImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)))
                .getRedGreenBlueAlpha(h, s, b, a));
    }
}
