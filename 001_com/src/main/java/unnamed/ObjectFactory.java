package unnamed;

import com.gallaren.java.foundations.NSString;

/**
 * The same operation as {@link MethodInvoker#invoke}, under the name PFObject calls.
 */
public class ObjectFactory {
    public static Object create(Object source, Class<?> declaredClass, Class<?> targetClass, NSString setterName,
            Object value) {
        return MethodInvoker.invoke(source, declaredClass, targetClass, setterName, value);
    }
}
