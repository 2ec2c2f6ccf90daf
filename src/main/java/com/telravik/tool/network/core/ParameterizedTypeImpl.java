/*
 * Describes a generic type, a raw class with its type arguments, built at run time so that a
 * reflective parser can be given the full type. Equality follows the ParameterizedType rules: the
 * same raw type, no owner type and equal argument arrays; hashCode uses the same raw type and
 * arguments.
 */
package com.telravik.tool.network.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/** A parameterized type built at run time, e.g. ResponseBean&lt;List&lt;X&gt;&gt; for the JSON parser. */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        // The array is copied, and a null array becomes an empty one, so callers cannot change the
        // arguments later and toString prints only the raw class name.
        this.args = args == null ? new Type[0] : args.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType other = (ParameterizedType) o;
        return raw.equals(other.getRawType()) && other.getOwnerType() == null
                && Arrays.equals(args, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(args) ^ raw.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(raw.getName());
        if (args.length > 0) {
            sb.append('<');
            for (int i = 0; i < args.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(args[i].getTypeName());
            }
            sb.append('>');
        }
        return sb.toString();
    }
}
