/*
 * A collector whose emit ignores each value and returns null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class NoOpFlowCollector2 implements ContinuationCallbackBase {

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return null;
    }
}
