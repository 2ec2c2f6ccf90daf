/*
 * Uses reflection over the public constructors of a caller-chosen exception class to build an
 * instance that wraps a given cause. The constructors are tried in constructorsStringFirst order.
 * String parameters receive cause.toString() and Throwable parameters receive the cause. A
 * constructor that needs any other parameter type is passed over. The first instance that builds
 * successfully is returned, and the cause is attached if the constructor did not set it.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Ordering;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Creates an exception of a given type that wraps a cause.
 */
@GwtIncompatible
public final class ExceptionFactory {

    /**
     * Natural Boolean order puts false before true, so reverse() moves constructors that take a
     * String to the front. sortedCopy is stable, so ties keep their getConstructors order.
     */
    public static final Ordering<Constructor<?>> constructorsStringFirst = Ordering.natural().onResultOf(
            /**
             * Returns true if the constructor takes a String parameter.
             */
            new CompatFunction() {
                @Override
                public Object apply(Object input) {
                    Constructor cons = (Constructor) input;
                    Class[] paramTypes = cons.getParameterTypes();
                    return Arrays.asList(paramTypes).contains(String.class);
                }
            }).reverse();

    /**
     * Returns a new {@code X extends Exception} that wraps the given {@code Throwable}.
     */
    public static <X extends Exception> X newExceptionWithCause(
            Class<X> exception, Throwable cause) {

        List<Constructor<X>> constructors = Arrays
                .asList((Constructor<X>[]) exception.getConstructors());
        // The label lets the parameter loop drop the current constructor. For example, with
        // constructors (String), (String, Throwable) and (int), the two String ones are tried
        // first and (int) is never invoked.
        constructorLoop:
        for (Constructor<X> constructor : constructorsStringFirst.sortedCopy(constructors)) {
            Class[] paramTypes = constructor.getParameterTypes();
            Object[] params = new Object[paramTypes.length];
            for (int i = 0; i < paramTypes.length; i++) {
                Class<?> paramType = paramTypes[i];
                if (paramType.equals(String.class)) {
                    params[i] = cause.toString();
                } else if (paramType.equals(Throwable.class)) {
                    params[i] = cause;
                } else {
                    // Constructors with other parameter types are skipped
                    continue constructorLoop;
                }
            }
            // Reflection failures are caught and ignored, so the next constructor in order is
            // tried.
            try {
                Exception exceptionInstance = constructor.newInstance(params);
                if (exceptionInstance != null) {
                    // initCause throws IllegalStateException if a cause is already set, so it is
                    // called only when the constructor left the cause null.
                    if (exceptionInstance.getCause() == null) {
                        exceptionInstance.initCause(cause);
                    }
                    return (X) exceptionInstance;
                }
            } catch (IllegalArgumentException e) {

            } catch (InstantiationException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
        }
        // Reached only when no constructor was usable. The original cause is attached to this
        // error.
        throw new IllegalArgumentException(
            "No appropriate constructor for exception of " + "type " + exception
                    + " in response to chained exception",
                cause);
    }
}
