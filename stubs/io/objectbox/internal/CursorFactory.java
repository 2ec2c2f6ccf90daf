// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): makes the generated cursor of an entity.
package io.objectbox.internal;

import io.objectbox.Cursor;

public interface CursorFactory<T> {
    Cursor<T> createCursor();
}
