/*
 * Keeps two read-only lookup tables between the nine primitive class objects, void included, and
 * their wrapper classes. Both are filled once in the static initializer. wrap uses the first table
 * to turn a primitive class into its wrapper and returns any other class unchanged.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@GwtIncompatible
public final class PrimitiveWrappers {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    /**
     * Reverse table; wrap does not read it.
     */
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    /**
     * For example, wrap(int.class) gives Integer.class, while wrap(String.class) and
     * wrap(Integer.class) return their argument.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        // Null is rejected up front instead of being returned.
        Objects.requireNonNull(type);
        Class<T> wrapped = (Class)PRIMITIVE_TO_WRAPPER.get(type);
        return wrapped == null ? type : wrapped;
    }

    static {
        // Capacity 16 holds the nine pairs without resizing, since the threshold is 16 × 0.75 =
        // 12. Iteration follows the order in which pairs were added.
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap(16);
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap(16);
        primToWrap.put(Boolean.TYPE, Boolean.class);
        wrapToPrim.put(Boolean.class, Boolean.TYPE);
        primToWrap.put(Byte.TYPE, Byte.class);
        wrapToPrim.put(Byte.class, Byte.TYPE);
        primToWrap.put(Character.TYPE, Character.class);
        wrapToPrim.put(Character.class, Character.TYPE);
        primToWrap.put(Double.TYPE, Double.class);
        wrapToPrim.put(Double.class, Double.TYPE);
        primToWrap.put(Float.TYPE, Float.class);
        wrapToPrim.put(Float.class, Float.TYPE);
        primToWrap.put(Integer.TYPE, Integer.class);
        wrapToPrim.put(Integer.class, Integer.TYPE);
        primToWrap.put(Long.TYPE, Long.class);
        wrapToPrim.put(Long.class, Long.TYPE);
        primToWrap.put(Short.TYPE, Short.class);
        wrapToPrim.put(Short.class, Short.TYPE);
        primToWrap.put(Void.TYPE, Void.class);
        wrapToPrim.put(Void.class, Void.TYPE);
        // Unmodifiable views mean callers cannot change the public tables after class
        // initialization.
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primToWrap);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapToPrim);
    }
}
