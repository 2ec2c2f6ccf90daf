// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): collects the model (entities and their properties with ids) that a store is built for.
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();
    long lastEntityId, lastIndexId, lastRelationId;

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndexId = id;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelationId = id;
        return this;
    }

    /** The model as bytes: the number of entities, then each entity's id and number of properties. */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeInt(entity.id);
                out.writeInt(entity.properties.size());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id, lastPropertyId, flags;
        long uid;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            entities.add(this);
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        final String name;
        final int type;
        int id, flags;
        long uid;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
