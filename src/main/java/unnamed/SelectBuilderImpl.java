/*
 * Lets a select expression wait on this coroutine's result. registerSelectClause either completes
 * the select immediately from a finished state or installs a completion handler that the select
 * disposes once it is decided.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class SelectBuilderImpl<T> extends AbstractCoroutine<T> implements TypedTask<T>, SelectClauseHolder<T> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public <R> void registerSelectClause(@NotNull SelectInstance<? super R> select, @NotNull Function2<? super T, ? super Continuation<? super R>, ?> block) {
        SelectImpl selectImpl = (SelectImpl) select;
        while (true) {
            Object state = getState();

            if (selectImpl.isSelected()) {
                return;
            }

            // A non-Activatable state is treated as final: the select is claimed, then either
            // resumed with the failure cause or started with the completed value; a lost claim
            // does nothing.
            if (!(state instanceof Activatable)) {
                if (selectImpl.trySelect()) {
                    if (state instanceof CompletedExceptionally) {
                        selectImpl.resumeWithException(((CompletedExceptionally) state).cause);
                    } else {
                        CoroutineLauncher.startCoroutineUnintercepted(block, CompletionState.fromState(state), selectImpl);
                    }
                }
                return;
            }

            // Only a result of 0 installs the handler; any other result re-reads the state and
            // retries.
            if (tryResumeState(state) == 0) {
                selectImpl.disposeOnSelect(invokeOnCompletion(false, true,
                        new SelectAwaitOnCompletion(this, select, block)));
                return;
            }
        }
    }

    protected SelectBuilderImpl() {
        super(null, false);
    }
}
