/*
 * Walks reflective Type values and hands each one to a hook for its kind. Subclasses must handle
 * type variables and wildcards, while the class, parameterized and generic array hooks do nothing
 * by default. The seen set belongs to the instance and spans every collect call, so a type visited
 * successfully is not visited again, and hooks that call collect on nested types cannot loop
 * through cyclic references.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;

public abstract class TypeCollector {
    public final Set<Type> seen = new HashSet<>();

    public final void collect(Type... types) {
        for (Type type : types) {
            // Null entries are skipped, and Set.add returning false marks a type that has already
            // been seen.
            if (type != null && this.seen.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArrayType((GenericArrayType) type);
                    } else {
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable th) {
                    this.seen.remove(type);
                    throw th;
                }
            }
        }
    }

    public void visitClass(Class<?> cls) {
    }

    public abstract void visitTypeVariable(TypeVariable<?> typeVariable);

    public abstract void visitWildcardType(WildcardType wildcardType);

    public void visitGenericArrayType(GenericArrayType genericArrayType) {
    }

    public void visitParameterizedType(ParameterizedType parameterizedType) {
    }
}
