// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
