/*
 * Captures a type variable by merging its own declared bounds into the bounds it is given, then
 * handing the merged set to the parent capture logic.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class BoundedTypeVariable extends TypeResolution.TypeCapture {

    public final TypeVariable variable;

    public BoundedTypeVariable(TypeResolution.TypeCapture parent, AtomicInteger count, TypeVariable<?> typeVariable) {
        super(count, null);
        this.variable = typeVariable;
    }

    @Override
    public TypeVariable<?> capture(Type[] bounds) {
        // A LinkedHashSet keeps the given bounds first and drops duplicates. For example, given
        // [Number] with declared [Object], the set is {Number, Object}; its size is 2, so Object
        // is removed and [Number] remains. Object as the only bound stays.
        Set<Type> boundSet = new LinkedHashSet<Type>(Arrays.asList(bounds));
        boundSet.addAll(Arrays.asList(variable.getBounds()));
        if (boundSet.size() > 1) {
            boundSet.remove(Object.class);
        }
        return super.capture(boundSet.toArray(new Type[0]));
    }
}
