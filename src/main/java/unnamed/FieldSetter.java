/*
 * Assigns values to a reflective Field made accessible once at construction; the ctx argument is
 * not used.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * 通过反射为指定字段赋值
 */
public final class FieldSetter<T> {
    public final Field field;

    public FieldSetter(Field field, ReflectionContext ctx) {
        this.field = field;
        field.setAccessible(true);
    }

    public void set(T target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            // Access failures become an AssertionError, because setAccessible already ran.
            throw new AssertionError(e);
        }
    }

}
