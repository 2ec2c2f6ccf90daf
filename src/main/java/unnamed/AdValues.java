/*
 * Builds key-to-value bundles backed by an Android SparseArray and exposes them through the
 * platform-SDK ValueSet and Bridge interfaces. AdValues is the mutable builder, with chainable put
 * methods. toValueSet wraps the same array in a SparseValueSet, so puts made later stay visible
 * through that ValueSet. SparseValueSet reads each key with an exact-type check and unwraps
 * ValueGetter entries lazily, falling back to a zero, false, null or caller default. EmptyBridge
 * answers every call with type defaults and the shared empty ValueSet.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class AdValues {
    /**
     * A shared empty ValueSet, built once; EmptyBridge.values returns it.
     */
    public static final ValueSet emptyValues = AdValues.withCapacity(0).toValueSet();
    public static final Bridge emptyBridge = new EmptyBridge();

    public final SparseArray<Object> values;

    /**
     * Stores the given array by reference; both the builder and any ValueSet made from it write
     * and read that same array.
     */
    public AdValues(SparseArray<Object> values) {
        this.values = values;
    }

    public static final AdValues empty() {
        return new AdValues(new SparseArray<Object>());
    }

    public static final AdValues withCapacity(int capacity) {
        return new AdValues(new SparseArray<Object>(capacity));
    }

    /**
     * Copies a foreign ValueSet into a fresh array; a null or empty input yields an empty
     * AdValues.
     */
    public static final AdValues fromValueSet(ValueSet valueSet) {
        if (valueSet == null || valueSet.isEmpty()) {
            return new AdValues(new SparseArray<Object>());
        } else {
            SparseArray<Object> all = new SparseArray<Object>(valueSet.size());
            Set<Integer> keys = valueSet.keys();
            for (Object key : keys) {
                if (valueSet instanceof SparseValueSet) {
                    SparseValueSet sparseValueSet = (SparseValueSet) valueSet;
                    // For a SparseValueSet the raw stored objects are copied, so ValueGetter
                    // wrappers stay unresolved in the copy.
                    all.put((Integer) key, sparseValueSet.values.get((Integer) key));
                } else {
                    // Other implementations are read through objectValue with Object.class, so
                    // whatever that implementation returns for the key is stored.
                    all.put((Integer) key, valueSet.objectValue((Integer) key, Object.class));
                }
            }
            return new AdValues(all);
        }
    }

    /**
     * Each put overwrites any earlier value under the same key and returns this, so calls can be
     * chained.
     */
    public AdValues putLong(int key, long value) {
        values.put(key, value);
        return this;
    }


    public ValueSet toValueSet() {
        return new SparseValueSet(values);
    }

    public AdValues putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public AdValues putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    /**
     * A Bridge stub that ignores the call id and the arguments.
     */
    public static final class EmptyBridge implements Bridge {

        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> tClass) {
            if (tClass == Boolean.class) {
                return (T) Boolean.FALSE;
            }
            if (tClass == Integer.TYPE || tClass == Integer.class) {
                return (T) (Object) 0;
            }
            if (tClass == Long.TYPE || tClass == Long.class) {
                return (T) (Object) ((long) 0);
            }
            if (tClass == Double.TYPE || tClass == Double.class) {
                return (T) (Object) 0.0d;
            }
            if (tClass == Float.TYPE || tClass == Float.class) {
                return (T) (Object) 0.0f;
            }
            return null;
        }

        @Override
        public ValueSet values() {
            return emptyValues;
        }

    }

    /**
     * Read-only view over a SparseArray. Each typed getter first unwraps a ValueGetter, then
     * matches the exact boxed type with no numeric conversion.
     */
    public static final class SparseValueSet implements ValueSet {
        public final SparseArray<Object> values;

        public SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public <T> T[] arrayValue(int i, Class<T> tClass) {
            Object object = values.get(i);
            if (object == null) {
                return null;
            }
            Class<?> objectClass = object.getClass();

            if (!objectClass.isArray() || !tClass.isAssignableFrom(objectClass.getComponentType())) {
                return null;
            }
            return (T[]) object;
        }

        @Override
        public boolean booleanValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Boolean) {
                return (boolean) object;
            }

            return false;
        }

        @Override
        public boolean containsKey(int i) {
            // indexOfKey finds keys stored with a null value too, so such keys count as present.
            return values.indexOfKey(i) >= 0;
        }

        @Override
        public double doubleValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Double) {
                return (double) object;
            }

            return 0;
        }

        @Override
        public float floatValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Float) {
                return (float) object;
            }

            return 0;
        }

        @Override
        public int intValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Integer) {
                return (int) object;
            }

            return 0;
        }

        @Override
        public boolean isEmpty() {
            // A null backing array counts as empty.
            int size = (null == values) ? 0 : values.size();
            return size <= 0;
        }

        @Override
        public Set<Integer> keys() {
            int size = values.size();
            HashSet<Integer> hashSet = new HashSet<>();
            for (int i = 0; i < size; i++) {
                hashSet.add(values.keyAt(i));
            }
            return hashSet;
        }

        @Override
        public long longValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Long) {
                return (long) object;
            }

            return 0L;
        }

        @Override
        public <T> T objectValue(int i, Class<T> tClass) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            // isInstance is false for null, so a missing key or a getter that yields null returns
            // null.
            if (!tClass.isInstance(object)) {
                return null;
            }
            return (T) object;
        }

        @Override
        public int size() {
            return (null == values) ? 0 : values.size();
        }

        @Override
        public String stringValue(int i) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }

            if (!(object instanceof String)) {
                return null;
            }

            return object.toString();
        }

        @Override
        public boolean booleanValue(int i, boolean b) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Boolean) {
                return (boolean) object;
            }

            return b;
        }

        @Override
        public float floatValue(int i, float v) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Float) {
                return (float) object;
            }

            return v;
        }

        @Override
        public int intValue(int i, int i1) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Integer) {
                return (int) object;
            }

            return i1;
        }

        @Override
        public long longValue(int i, long l) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }
            if (object instanceof Long) {
                return (long) object;
            }

            return l;
        }

        @Override
        public String stringValue(int i, String s) {
            Object object = values.get(i);

            if (object instanceof ValueGetter) {
                ValueGetter getter = (ValueGetter) object;
                object = getter.get();
            }

            if (!(object instanceof String)) {
                return s;
            }

            return object.toString();
        }


    }

}
