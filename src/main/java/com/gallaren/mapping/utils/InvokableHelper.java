/*
 * Calls a method by name through reflection. It picks the first declared method with a matching
 * name and argument count whose parameter types accept the arguments, makes it accessible, and
 * invokes it. Failures are logged and return null.
 */
package com.gallaren.mapping.utils;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class InvokableHelper {
    private static final String TAG = "InvokableHelper";


    public static Object invoke(Object target, String methodName,
                                Object... arguments) {
        Method methodToInvoke = null;
        try {

            // getDeclaredMethods covers only the target's own class, so inherited methods are not
            // found.
            Method[] methods = target.getClass().getDeclaredMethods();
            if (arguments == null) {
                arguments = new Object[0];
            }
            for (Method m : methods) {
                Class[] parameterTypes = m.getParameterTypes();
                if (!m.getName().equals(methodName) || arguments.length != parameterTypes.length)
                    continue;
                // every argument must fit its declared type (a boxed argument fits its primitive)
                methodToInvoke = m;
                for (int i = 0; i < arguments.length; i++) {
                    // A primitive parameter type is replaced by its boxed class, read from element
                    // 0 of a one-slot array, so int gives Integer. A null argument fits any type.
                    Class<?> type = parameterTypes[i].isPrimitive()
                            ? Array.get(Array.newInstance(parameterTypes[i], 1), 0).getClass() : parameterTypes[i];
                    if (arguments[i] != null && !type.isAssignableFrom(arguments[i].getClass())) {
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
                // Returns the method's result, or null for a void method.
                return  methodToInvoke.invoke(target, arguments);

            } catch (Exception e) {
                Log.d(TAG, "Exception occured :", e);
            }

        } else {
            Log.d(TAG, "method not found");
        }
        return null;
    }
}
