// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): the store of all boxes of a model, kept in memory for the life of the process.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) boxes.put(info.getEntityClass(), new Box<>(this, info));
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return box;
    }

    /** Runs the callable as one transaction: if it throws, every box is put back as it was. */
    public synchronized <R> R callInTx(Callable<R> callable) throws Exception {
        Map<Box<?>, TreeMap<Long, Object[]>> saved = new HashMap<>();
        Map<Box<?>, Long> savedIds = new HashMap<>();
        for (Box<?> box : boxes.values()) {
            saved.put(box, new TreeMap<>(box.rows));
            savedIds.put(box, box.lastId);
        }
        try {
            return callable.call();
        } catch (Exception | Error e) {
            for (Box<?> box : boxes.values()) {
                box.rows = saved.get(box);
                box.lastId = savedIds.get(box);
            }
            throw e;
        }
    }
}
