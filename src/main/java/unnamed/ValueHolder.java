/*
 * Immutable box for a single nullable value, exposed to Kotlin and Java as a plain field through
 * @JvmField.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder {
    @JvmField
    @Nullable
    public final Object value;

    public ValueHolder(@Nullable Object obj) {
        this.value = obj;
    }
}
