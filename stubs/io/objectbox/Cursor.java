// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): the generated cursor of an entity turns it into its stored values (one per property, by ordinal) and back.
package io.objectbox;

public abstract class Cursor<T> {
    /** The values the entity stores, in the order of its properties' ordinals. */
    public abstract Object[] collect(T entity);

    /** A new entity holding the stored values. */
    public abstract T read(Object[] values);

    /** Sets the id that put() gave a new entity. */
    public abstract void setId(T entity, long id);
}
