/*
 * Picks the object to call, then calls the first public method, inherited ones included, whose
 * name and argument count fit and whose parameters accept the arguments. Any failure is wrapped in
 * a RuntimeException.
 */
package unnamed;

import com.gallaren.java.foundations.NSString;

import java.lang.reflect.Method;

/**
 * Runs an init-style selector for the "…WithClass" variants: when the requested class is a subclass
 * of the declared one, a new instance of it receives the selector; otherwise the receiver does.
 * Returns the method's result.
 */
public class SubclassInvoker {
	public static Object invoke(Object receiver, Class<?> declaredClass, Class<?> requestedClass, NSString selector,
			Object... args) {
		try {
			Object target = receiver;
			// When requestedClass equals the declared class or is unrelated to it, the receiver
			// stays the target. A subclass needs an accessible no-argument constructor.
			if (requestedClass != null && requestedClass != declaredClass
					&& declaredClass.isAssignableFrom(requestedClass)) {
				target = requestedClass.getDeclaredConstructor().newInstance();
			}
			for (Method method : target.getClass().getMethods()) {
				if (method.getName().equals(selector.getWrappedString())
						&& method.getParameterTypes().length == args.length) {
					try {
						// A wrong argument type makes invoke throw IllegalArgumentException, and
						// the search moves to the next method. An exception thrown inside the
						// method itself is wrapped instead.
						return method.invoke(target, args);
					} catch (IllegalArgumentException e) {
						// the arguments fit another overload
					}
				}
			}
			throw new NoSuchMethodException(selector.getWrappedString());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
