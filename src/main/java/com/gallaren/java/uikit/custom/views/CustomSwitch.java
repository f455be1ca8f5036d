/*
 * A Switch subclass with no added behavior; both constructors pass their arguments straight to
 * Switch.
 */
package com.gallaren.java.uikit.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class CustomSwitch extends Switch{

    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
