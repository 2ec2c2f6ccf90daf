// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): builds the store of the model that MyObjectBox describes, for the registered entities.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    Object context;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        this.context = context;
        return this;
    }

    /** Checks each registered entity against the model (its id and number of properties), then opens the store. */
    public BoxStore build() {
        java.util.Map<Integer, Integer> propertyCounts = new java.util.HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            for (int n = in.readInt(); n > 0; n--) propertyCounts.put(in.readInt(), in.readInt());
        } catch (IOException e) {
            throw new IllegalStateException("Bad model", e);
        }
        for (EntityInfo<?> info : entities) {
            Integer count = propertyCounts.get(info.getEntityId());
            if (count == null || count != info.getAllProperties().length) {
                throw new IllegalStateException("Entity " + info.getEntityClass().getName() + " does not match the model");
            }
        }
        return new BoxStore(this);
    }
}
