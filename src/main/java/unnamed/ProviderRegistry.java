/*
 * Holds a map from classes to Wrapper factories, plus a default factory that wraps any object in a
 * ConstantWrapper. A ConstantWrapper returns the stored object from getValue, and its dispose does
 * nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {

    public static final Wrapper.Factory<?> DEFAULT_FACTORY = new Wrapper.Factory<Object>() {
         @Override
        @NonNull
        public Class<Object> getWrappedType() {
            // The default factory reports no wrapped type; asking for one throws
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("Not implemented");
        }

         @Override
        @NonNull
        public Wrapper<Object> wrap(@NonNull Object value) {
            return new ConstantWrapper(value);
        }
    };

    public final Map<Class<?>, Wrapper.Factory<?>> factories = new HashMap();

    public static final class ConstantWrapper implements Wrapper<Object> {

        public final Object value;
        public ConstantWrapper(@NonNull Object value) {
            this.value = value;
        }

         @Override
        @NonNull
        public Object getValue() {
            return value;
        }

         @Override
        public void dispose() {
        }
    }
}
