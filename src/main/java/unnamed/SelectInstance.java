package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A select expression that one of its clauses may win. */
public interface SelectInstance<R> {
    boolean isSelected();

    boolean trySelect();

    Object performAtomicTrySelect(Object desc);

    CoroutineContext getContext();

    void resumeWithException(Throwable exception);
}
