/*
 * Holds an Activity and a Volley RequestQueue in public static fields, so every caller and every
 * instance shares the same references.
 */
package com.gallaren.mapping.utils;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;

public class GenericMainContext  {
    public static Activity sInstance;
    public static RequestQueue mRequestQueue;
    public static Activity sharedContext;

    public GenericMainContext() {
    }

    public static Context getContext() {
        return sharedContext;
    }

    /**
     * Throws ClassCastException when the context passed in is not an Activity.
     */
    public static void setContext(Context ctx) {
        sharedContext = (Activity) ctx;
    }

    public static void setContext(Activity ctx) {
        sharedContext = ctx;
    }

    public static synchronized Activity getInstance() {
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }


}
