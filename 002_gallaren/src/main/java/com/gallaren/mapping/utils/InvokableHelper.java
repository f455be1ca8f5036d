package com.gallaren.mapping.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class InvokableHelper {
    private static final String TAG = "InvokableHelper";


    /**
     * Returns the method's result. It returns null when no method matches, when the call fails or
     * when the method is void. Failures are only logged.
     */
    public static Object invoke(Object target, String methodeName,
                                Object... parameter) {
        Method methodToInvoke = null;
        try {

            // Only methods declared on the runtime class itself are searched, not inherited ones.
            Method[] methodes = target.getClass().getDeclaredMethods();
            for (Method m : methodes) {
                Class[] paramz = m.getParameterTypes();
                if (!m.getName().equals(methodeName))
                    continue;
                // parameter is null only when a null array is passed explicitly. A call with no
                // extra arguments gets an empty array and takes the length branch.
                if (null == parameter && paramz.length == 0) {
                    methodToInvoke = m;
                    break;
                } else if (parameter.length == paramz.length) {
                    // the last parameter's match decides the result
                    for (int i = 0; i < parameter.length; i++) {
                        if ((paramz[i].getName()).equals(parameter[i]
                                .getClass().getName())
                                ||
                                (paramz[i]).isAssignableFrom(parameter[i]
                                      .getClass())
                                ) {
                            methodToInvoke = m;
                        } else {
                            methodToInvoke = null;
                        }
                    }

                }
                // Stops at the first method with a matching name, so other overloads are never
                // tried.
                break;
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception occured ", e);
        }

        if (null != methodToInvoke) {
            try {

                if (parameter == null) {
                    return methodToInvoke.invoke(target);
                }

                else {

                    return  methodToInvoke.invoke(target, parameter);
                }

            } catch (Exception e) {
                Log.d(TAG, "Exception occured :", e);
            }

        } else {
            Log.d(TAG, "method not found");
        }
        return null;
    }
}
