/*
 * Supplier that returns a new ImmutableMap builder presized for four entries on each get().
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

public final class ImmutableMapSupplier implements Supplier {
	/**
	 * Shared stateless instance, so one object can serve every caller.
	 */
	public static final ImmutableMapSupplier INSTANCE;

	@Override
	public final Object get() {
		return ImmutableMap.builderWithExpectedSize(4);
	}

	static {
		ImmutableMapSupplier supplier = new ImmutableMapSupplier();
		INSTANCE = supplier;
	}
}
