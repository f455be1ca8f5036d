/*
 * Builds a centred row with an ImageView followed by a TextView, each sized to its content.
 * getTextView and getImageView expose the children for styling, and setText sets the title.
 */
package com.gallaren.java.uikit.custom.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The native view of a UIButton: its image and, beside it, its title, centred in a row. Both
 * follow the button's pressed, selected and enabled states, so per-state colours and images in
 * state lists show on touch.
 */
public class CustomButton extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public CustomButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // The flag is set before the child is added, so the child draws the row's state from the
        // start.
        imageView.setDuplicateParentStateEnabled(true);
        textView = new TextView(context);
        textView.setDuplicateParentStateEnabled(true);
        // The image is added first, so it sits left of the title in the default horizontal
        // orientation.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Null shows no title.
     */
    public void setText(String text) {
        textView.setText(text);
    }
}
