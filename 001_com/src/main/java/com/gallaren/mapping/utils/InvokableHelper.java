package com.gallaren.mapping.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class InvokableHelper {


    private static final String TAG = "InvokableHelper";

    /**
     * Returns null when no method matches or the call throws; failures are only logged.
     */
    public static Object invoke(Object owner, String methodName, Object... args) {
        Method method = null;
        try {
            // Only methods declared on the runtime class are searched, not inherited ones.
            for (Method meth : owner.getClass().getDeclaredMethods()) {
                Class[] argsClasses = meth.getParameterTypes();
                if (meth.getName().equals(methodName)) {
                    if (args == null || argsClasses.length == 0) {
                        method = meth;
                        break;
                    }
                    if (args.length == argsClasses.length) {

                        // the last argument decides whether this method is chosen
                        for (int i = 0; i < args.length; i++) {
                            // Boxed arguments never match primitive parameters: an Integer against
                            // int fails both tests. A null argument throws here and ends the
                            // search.
                            if (argsClasses[i].getName().equals(args[i].getClass().getName())) {
                                method = meth;

                            } else if (argsClasses[i].isAssignableFrom(args[i].getClass())) {
                                method = meth;
                            } else {
                                method = null;
                            }

                        }
                    }
                }
            }
        }  catch (Exception ex) {
            Log.d(TAG, "Exception occured ", ex);
        }
        if (method != null) {
            try {
                if (args == null) {
                    return method.invoke(owner);
                } else {
                    return method.invoke(owner, args);
                }
            } catch (Exception ex) {
                Log.d(TAG, "Exception occured :", ex);
            }
        } else {
            Log.d(TAG, "method not found");
        }
        return null;
    }
}
