/*
 * An abstract map that adds nothing to java.util.AbstractMap; subclasses must supply entrySet.
 */
package unnamed;

public abstract class BaseMap<K, V> extends java.util.AbstractMap<K, V> {
}
