/*
 * A Guava Function redeclared as a functional interface, with apply marked so that callers may
 * ignore its return value.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.google.common.base.Function;

@FunctionalInterface
@GwtCompatible
public interface CompatFunction<F, T> extends Function<F, T> {

    @CanIgnoreReturnValue
    @Override
    T apply(F f);

    @Override
    boolean equals(Object obj);
}
