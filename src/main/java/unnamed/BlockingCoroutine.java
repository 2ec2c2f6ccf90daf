/*
 * Links a parent job to the thread that constructed this object, so that the thread can be
 * interrupted, and later undoes that link. The constructor captures the current thread, and
 * registerHandle passes this object to parentJob.invokeOnCompletion and stores the returned
 * handle. When invoked, the object moves _state from 0 to 2, interrupts the thread, and then
 * writes 3. dispose moves 0 to 1 and disposes the handle, or, if an interrupt has already
 * happened, clears the calling thread's interrupt flag. All state changes use compare-and-set
 * through STATE_UPDATER, so these paths can race with each other.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BlockingCoroutine implements Function1 {

    public DisposableHandle handle;

    // 0: running, 1: disposed, 2: interrupting, 3: interrupted
    private volatile int _state = 0;

    public final void dispose() {
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                    DisposableHandle disposableHandle = this.handle;
                    if (disposableHandle != null) {
                        disposableHandle.dispose();
                        return;
                    }
                    return;
                }
            } else if (i != 2) {
                // State 2 matches no branch, so the loop spins until invoke finishes interrupting
                // and writes 3. This keeps the flag clear below from running before the interrupt.
                if (i == 3) {
                    Thread.interrupted();
                    return;
                } else {
                    failOnState(i);
                    throw null;
                }
            }
        }
    }

    /**
     * Always throws, so the Void result is never produced; the throw null written after each call
     * is never reached.
     */
    public final Void failOnState(int i) {
        throw new IllegalStateException(StringUtils2.concatWithInt("Illegal state ", i).toString());
    }

    /**
     * Gives atomic compare-and-set on the volatile _state field without an AtomicInteger per
     * instance.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BlockingCoroutine.class, "_state");

    /**
     * A compare-and-set from 0 to 0 only confirms that no transition has happened yet. States 2
     * and 3 mean invoke already ran and are accepted. State 1 (disposed before registration)
     * reaches failOnState.
     */
    public final void registerHandle() {
        this.handle = this.parentJob.invokeOnCompletion(true, true, this);
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 0)) {
                    return;
                }
            } else {
                if (i != 2 && i != 3) {
                    failOnState(i);
                    throw null;
                }
                return;
            }
        }
    }

    public BlockingCoroutine(@NotNull CoroutineJob coroutineJob) {
        this.parentJob = coroutineJob;
        this.thread = Thread.currentThread();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        while (true) {
            int i = this._state;
            if (i == 0) {
                // State 2 marks the interrupt as in progress. State 3 is written only after
                // interrupt() returns, and dispose waits for that.
                if (STATE_UPDATER.compareAndSet(this, i, 2)) {
                    this.thread.interrupt();
                    this._state = 3;
                    break;
                }
            } else {
                // States 1, 2 and 3 mean the object was already disposed or is being or has been
                // interrupted, so nothing is done.
                if (i != 1 && i != 2 && i != 3) {
                    failOnState(i);
                    throw null;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final CoroutineJob parentJob;

    public final Thread thread;
}
