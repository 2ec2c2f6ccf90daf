package unnamed;

/** A set view over another collection; subclasses give what it holds. */
public abstract class AbstractCollectionView<E> extends java.util.AbstractSet<E> {
}
