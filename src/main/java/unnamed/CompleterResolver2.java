/*
 * Resolver for CallbackToFutureAdapter that stores the Completer in the caller's AtomicReference,
 * so the caller can complete the future later. The returned string serves as the future's debug
 * tag.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver2 implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;

    public CompleterResolver2(AtomicReference atomicReference) {
        this.completerRef = atomicReference;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        this.completerRef.set(completer);
        return "acquireInputBuffer";
    }
}
