/*
 * Wraps a fixed CoroutineContext as a scope: the context given at construction is returned
 * unchanged and shown in toString as CoroutineScope(coroutineContext=...).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ContextScope implements CoroutineScopeOwner {

    @NotNull
    public final CoroutineContext coroutineContext;

    public ContextScope(@NotNull CoroutineContext context) {
        coroutineContext = context;
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @NotNull
    @Override
    public String toString() {
        return StringBuilderUtil.create("CoroutineScope(coroutineContext=").append(coroutineContext).append(')').toString();
    }

}
