package com.gallaren.mapping.utils;

import android.util.Log;

import java.lang.reflect.Array;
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
            if (parameter == null) {
                parameter = new Object[0];
            }
            for (Method m : methodes) {
                Class[] paramz = m.getParameterTypes();
                if (!m.getName().equals(methodeName) || parameter.length != paramz.length)
                    continue;
                // every argument must fit its parameter (a boxed argument fits its primitive)
                methodToInvoke = m;
                for (int i = 0; i < parameter.length; i++) {
                    Class<?> type = paramz[i].isPrimitive()
                            ? Array.get(Array.newInstance(paramz[i], 1), 0).getClass() : paramz[i];
                    if (parameter[i] != null && !type.isAssignableFrom(parameter[i].getClass())) {
                        methodToInvoke = null;
                    }
                }
                if (methodToInvoke != null)
                    break;
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception occured ", e);
        }

        if (null != methodToInvoke) {
            try {

                methodToInvoke.setAccessible(true);
                return  methodToInvoke.invoke(target, parameter);

            } catch (Exception e) {
                Log.d(TAG, "Exception occured :", e);
            }

        } else {
            Log.d(TAG, "method not found");
        }
        return null;
    }
}
