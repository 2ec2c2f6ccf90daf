/*
 * A collectable source that can produce a buffered form of itself, given a coroutine context, a
 * capacity and a buffer-overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
public interface BufferableChannel<T> extends SuspendCollectable<T> {

    @NotNull
    SuspendCollectable<T> buffer(@NotNull CoroutineContext coroutineContext, int capacity, @NotNull BufferOverflow bufferOverflow);

}
