package com.gallaren.mapping.utils;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;

public class GenericMainContext {

    public static Activity sharedContext;
    public static Activity sInstance;
    public static RequestQueue mRequestQueue;


    /**
     * Returns null until one of the setContext methods has run.
     */
    public static Context getContext() {
        return sharedContext;
    }

    public static void setContext(Context context) {
        // A Context that is not an Activity throws ClassCastException here.
        GenericMainContext.sharedContext = (Activity) context;
    }

    public static void setContext(Activity context) {
        GenericMainContext.sharedContext = context;
    }

    public static synchronized Activity getInstance() {
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

}
