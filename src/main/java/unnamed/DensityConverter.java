/*
 * Multiplies by the display density without rounding: 10 dp at density 2.0 gives 20.0 pixels.
 */
package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the context's display.
 */
public class DensityConverter {
	public static float dpToPixels(Context context, int dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
