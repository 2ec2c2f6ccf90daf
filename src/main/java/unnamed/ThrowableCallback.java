/*
 * A base for a Kotlin one-argument function that takes a Throwable, leaving an abstract onError
 * for subclasses to implement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableCallback implements Function1<Throwable, Unit> {
    public abstract void onError(@Nullable Throwable throwable);
}
