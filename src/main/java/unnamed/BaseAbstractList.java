/*
 * An abstract list that adds nothing to AbstractList; subclasses supply get and size.
 */
package unnamed;

public abstract class BaseAbstractList<T> extends java.util.AbstractList<T> {
}
