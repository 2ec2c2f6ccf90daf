/*
 * A TypeToken type-set variant whose list step drops interface types before delegating to the
 * superclass, and whose oO0Oo00o yields no types for any argument.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

public class ClassOnlyTypeSet extends TypeToken.oooO0Oo0.oO0Oo00o {

    public ClassOnlyTypeSet(TypeToken.oooO0Oo0 type, TypeToken.oooO0Oo0 impl) {
        // Only the second argument reaches the superclass.
        super(impl);
    }

    @Override
    public Iterable oO0Oo00o(Object type) {
        return ImmutableSet.of();
    }

    @Override
    public ImmutableList o00ooOoo(Iterable types) {
        // Keeps only the types whose raw type is not an interface
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object type : types) {
            if (!o0OOoOOO(type).isInterface()) {
                builder.add(type);
            }
        }
        // The filtered list keeps the input order.
        return super.o00ooOoo(builder.build());
    }
}
