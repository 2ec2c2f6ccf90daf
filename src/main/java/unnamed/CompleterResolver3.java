/*
 * Resolver for CallbackToFutureAdapter that stores the Completer it is handed in the shared
 * AtomicReference, so the holder can complete the future later, and returns a fixed label for the
 * future's description.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver3 implements CallbackToFutureAdapter.Resolver {

    public final AtomicReference completerRef;

    public CompleterResolver3(AtomicReference atomicReference) {
        this.completerRef = atomicReference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completerRef.set(completer);
        return "Data closed";
    }
}
