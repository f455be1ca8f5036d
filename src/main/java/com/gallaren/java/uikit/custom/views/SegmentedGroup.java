/*
 * Restyles the RadioButton children when a tint is applied. Each one gets a text colour list and a
 * two-state background of outlined rectangles. A bitmap already in its background is layered on
 * top. Other children are left untouched. Because the bitmap is recovered from the layer that an
 * earlier call built, setTintColor can run again without stacking layers.
 */
package com.gallaren.java.uikit.custom.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The native view of a UISegmentedControl: a row of RadioButtons, the segments, drawn in a tint
 * colour.
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context) {
        super(context);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Outlines each segment in the colour: the checked one is filled with it and shows its title in
     * white, the others show their titles in the colour. An image segment keeps its image over
     * that background.
     */
    public void setTintColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RadioButton)) {
                continue;
            }
            RadioButton segment = (RadioButton) getChildAt(i);
            // The checked entry comes first because a ColorStateList takes the first match. The
            // empty state set matches everything, so it has to be last.
            segment.setTextColor(new ColorStateList(new int[][] { { android.R.attr.state_checked }, {} },
                    new int[] { Color.WHITE, color }));
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable also takes the first match, so the empty set added next acts as
            // the fallback.
            background.addState(new int[] { android.R.attr.state_checked }, shape(color, color));
            background.addState(new int[0], shape(Color.TRANSPARENT, color));
            // The current background is read so that a segment image survives: either the bitmap
            // itself, or the top layer from a previous call.
            Drawable image = segment.getBackground();
            if (image instanceof LayerDrawable && ((LayerDrawable) image).getNumberOfLayers() == 2) {
                image = ((LayerDrawable) image).getDrawable(1); // tinted before
            }
            // Anything that is not a bitmap, such as an earlier state list, is dropped so that
            // backgrounds do not pile up.
            image = image instanceof BitmapDrawable ? image : null;
            // The state list is drawn under the image, so the fill and outline show around it.
            segment.setBackgroundDrawable(image == null ? background : new LayerDrawable(new Drawable[] { background, image }));
        }
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        // The stroke is the density truncated to an int, with a minimum of 1 px: density 1.5 gives
        // 1 px, 3.0 gives 3 px, and 0.75 gives 1 px.
        shape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), stroke);
        return shape;
    }
}
