// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): the objects of one entity, kept in memory as their stored values, by id.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Box<T> {
    final BoxStore store;
    final EntityInfo<T> info;
    final Cursor<T> cursor;
    TreeMap<Long, Object[]> rows = new TreeMap<>();
    long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        this.cursor = info.getCursorFactory().createCursor();
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    /** Stores the object; a new one (id 0) gets the next id, which is set on it and returned. */
    public long put(T entity) {
        synchronized (store) {
            long id = info.getIdGetter().getId(entity);
            if (id == 0) {
                id = ++lastId;
                cursor.setId(entity, id);
            } else {
                lastId = Math.max(lastId, id);
            }
            rows.put(id, cursor.collect(entity));
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            Object[] values = rows.get(id);
            return values == null ? null : cursor.read(values);
        }
    }

    public List<T> getAll() {
        return find(null);
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return rows.remove(id) != null;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The ids of the stored objects whose values pass the filter (all if null), in id order. */
    @Internal
    public List<Long> ids(Predicate<Object[]> filter) {
        synchronized (store) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                if (filter == null || filter.test(row.getValue())) ids.add(row.getKey());
            }
            return ids;
        }
    }

    /** New objects made from the stored values that pass the filter (all if null), in id order. */
    @Internal
    public List<T> find(Predicate<Object[]> filter) {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Object[] values : rows.values()) {
                if (filter == null || filter.test(values)) result.add(cursor.read(values));
            }
            return result;
        }
    }
}
