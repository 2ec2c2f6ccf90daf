/*
 * Abstract list type with no members of its own; all behaviour comes from BaseAbstractList.
 */
package unnamed;

import com.google.common.annotations.Beta;

@Beta
public abstract class SimpleAbstractList<T> extends BaseAbstractList<T> {}
