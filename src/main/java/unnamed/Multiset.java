/*
 * Declares a collection that tracks how many times each element occurs. It adds count-based add,
 * remove and setCount to the usual Collection methods. elementSet gives the distinct elements,
 * entrySet pairs each element with its count, and forEachEntry walks the same element and count
 * pairs.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.function.ObjIntConsumer;

@GwtCompatible
public interface Multiset<E> extends Collection<E> {

    interface Entry<E> {

        E getElement();

        int getCount();

        @Override
        String toString();
    }

    @Override
    int size();

    Set<E> elementSet();

    Set<Entry<E>> entrySet();

    int count(@CompatibleWith("E") Object element);

    @CanIgnoreReturnValue
    int setCount(E element, int count);

    /**
     * The three-argument form reports success as a boolean, while the two-argument form returns an
     * int.
     */
    @CanIgnoreReturnValue
    boolean setCount(E element, int oldCount, int newCount);

    @Override
    Iterator<E> iterator();

    /**
     * The occurrence-count add and remove return an int, while the single-element versions
     * inherited from Collection return a boolean.
     */
    @CanIgnoreReturnValue
    int add(E element, int occurrences);

    @Override
    @CanIgnoreReturnValue
    boolean add(E element);

    @CanIgnoreReturnValue
    int remove(@CompatibleWith("E") Object element, int occurrences);

    @Override
    @CanIgnoreReturnValue
    boolean remove(Object element);

    @Beta
    void forEachEntry(
            ObjIntConsumer<? super E> action);

    @Override
    boolean contains(Object element);
    @Override
    boolean containsAll(Collection<?> elements);
    @Override
    boolean equals(Object object);
    @Override
    int hashCode();

}
