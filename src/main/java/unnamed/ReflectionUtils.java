/*
 * Reflection helpers that report failures as null. One finds a class by name and calls a static
 * method on it to get an instance. It then calls a two-string method on that instance with a
 * decoded key and null. The other reads a declared field.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
        StringDecoder.decode("");
    }

    /**
     * Returns null when the class or either method is missing, or when an invocation throws or
     * returns a non-string; the stack trace is printed.
     */
    public static String readReflectiveValue() {

        String key = StringDecoder.decode("");
        String sn = null;

        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Object object = clazz.getDeclaredMethod(StringDecoder.decode("")).invoke(null);

            Method method = clazz
                    .getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            // setAccessible allows the call even when the method is not public.
            method.setAccessible(true);
            sn = (String) method.invoke(object, key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sn;
    }

    /** The value of a declared field of {@code cls} in {@code target}; null when it can't be read. */
    public static Object getFieldValue(Object target, Class<?> cls, String name) {
        try {
            java.lang.reflect.Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
