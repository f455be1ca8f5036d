/*
 * A ListView subclass whose constructors forward to ListView; the no-argument one gets its Context
 * from a static shared field instead of from the caller.
 */
package com.gallaren.java.uikit.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.gallaren.mapping.utils.GenericMainContext;

public class MACListView extends ListView {

    public MACListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MACListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MACListView(Context context) {
        super(context);
    }

    /**
     * Lets code create the list without having a Context to pass in.
     */
    public MACListView(){
        super(GenericMainContext.sharedContext);
    }
}
