package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import java.util.Objects;

/**
 * 数据类型转换
 * This class provides a skeletal implementation of the
 * Iterator interface for decorated iterators.  The only line
 * that need be implemented is transform(Object).
 * <p>
 * <p>The recommended idiom for using this class is to create an
 * anonymous inner class:
 * <p>
 * <pre>
 * Iterator iter = new
 *     TransformingIterator(iter2) {
 *         public Object transform(Object o) {
 *             return String.valueOf(o);
 *         }
 *     };</pre>
 */
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {

    public final Iterator<? extends F> fromIterator;

    /**
     * Constructs a TransformingIterator.
     *
     * @param fromIterator Iterator to transform.
     */
    public TransformingIterator(Iterator<? extends F> fromIterator) {
        Objects.requireNonNull(fromIterator);
        this.fromIterator = fromIterator;
    }

    /**
     * Returns <tt>true</tt> if the decorated iterator has more elements.
     * (In other words, returns <tt>true</tt> if <tt>next</tt> would
     * return an element rather than throwing an exception.)
     *
     * @return <tt>true</tt> if the iterator has more elements.
     */
    @Override
    public final boolean hasNext() {
        return fromIterator.hasNext();
    }

    /**
     * Returns the next element from the decorated Iterator, transformed into
     * a new type by a call to <tt>transform</tt>.  <tt>transform</tt> is
     * implemented in a subclass, and acts on the next object returned
     * by the underlying iterator.
     *
     * @return the next element from the underlying iterator, transformed via
     * the call to <tt>transform</tt>.
     */
    @Override
    public final T next() {
        return transform(fromIterator.next());
    }

    /**
     * transform() is invoked by next() to transform the underlying
     * iterator element into an object of the type returned by next().
     */
    public abstract T transform(F from);

    /**
     * Removes the last object returned via <tt>next</tt> from the underlying
     * collection.
     */
    @Override
    public final void remove() {
        fromIterator.remove();
    }

}
