/*
 * Moves a value into an object of a requested class by reflection. The object is either reused or
 * replaced by a new one; the named setter is then found by walking up the class hierarchy and
 * called once. Any reflection failure, including a missing setter or constructor, is thrown as an
 * IllegalStateException.
 */
package unnamed;

import com.gallaren.java.foundations.NSString;

import java.lang.reflect.Method;

/**
 * Re-types a freshly built object as the class the app asked for (the ObjC "[[Sub alloc] init...]" case).
 */
public class MethodInvoker {
    /**
     * Returns an instance of targetClass holding the source's state: the source itself when it already is one
     * (or targetClass is null), else a new instance made with targetClass's no-argument constructor. On that
     * instance the one-argument method named setterName (looked up in its class and superclasses) is called
     * with value. declaredClass is the type the caller casts the result to.
     */
    public static Object invoke(Object source, Class<?> declaredClass, Class<?> targetClass, NSString setterName,
            Object value) {
        try {
            // targetClass needs a no-argument constructor whenever source is not already an
            // instance of it.
            Object target = targetClass == null || targetClass.isInstance(source) ? source
                    : targetClass.getDeclaredConstructor().newInstance();
            // The search starts at the most derived class and moves up, so a subclass's setter is
            // used before an inherited one. getDeclaredMethods also finds private methods, and
            // setAccessible then allows calling them.
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(setterName.getWrappedString()) && method.getParameterTypes().length == 1
                            && (value == null || method.getParameterTypes()[0].isInstance(value))) {
                        method.setAccessible(true);
                        method.invoke(target, value);
                        return target;
                    }
                }
            }
            throw new NoSuchMethodException(target.getClass().getName() + "." + setterName.getWrappedString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
