/*
 * Interface for a coroutine scope owner that is itself an element channel and also hands out a
 * backing ElementChannel through getChannel.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelProvider<E> extends CoroutineScopeOwner, ElementChannel<E> {
   @NotNull
   ElementChannel<E> getChannel();
}
