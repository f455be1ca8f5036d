/*
 * A View subclass with no added behavior; its three constructors forward their arguments unchanged
 * to the matching View constructors.
 */
package com.gallaren.java.uikit.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SuperView extends View {

    public SuperView(Context context) {
        super(context);
    }

    public SuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
