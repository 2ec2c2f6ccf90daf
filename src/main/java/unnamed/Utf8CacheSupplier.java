package unnamed;

import io.objectbox.flatbuffers.Utf8Old;

import java.util.function.Supplier;

public final class Utf8CacheSupplier implements Supplier {
    public static final Utf8CacheSupplier INSTANCE = new Utf8CacheSupplier();

    @Override
    public final Object get() {
        // touches Utf8Old before its cache is created
        int ignored = Utf8Old.OooOo0o;
        return new Utf8Old.Cache();
    }
}
