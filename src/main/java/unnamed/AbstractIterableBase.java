/*
 * toString lists the elements in iteration order, for example [a, b], using the iterator the
 * subclass supplies.
 */
package unnamed;

/** An iterable whose subclass gives the iterator. */
public abstract class AbstractIterableBase<E> implements Iterable<E> {
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (E e : this) {
            // A separator goes before each element after the first, judged by the builder holding
            // more than the opening bracket.
            if (sb.length() > 1) sb.append(", ");
            sb.append(e);
        }
        return sb.append("]").toString();
    }
}
