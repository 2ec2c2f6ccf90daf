// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): a built query; each call runs it against the box's current objects, in id order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final Predicate<Object[]> filter;

    Query(Box<T> box, Predicate<Object[]> filter) {
        this.box = box;
        this.filter = filter;
    }

    public List<T> find() {
        return box.find(filter);
    }

    public T findFirst() {
        List<Long> ids = box.ids(filter);
        return ids.isEmpty() ? null : box.get(ids.get(0));
    }

    public long count() {
        return box.ids(filter).size();
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        long removed = 0;
        for (long id : box.ids(filter)) if (box.remove(id)) removed++;
        return removed;
    }
}
