package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class UnitExceptionHandler extends AbstractCoroutine<Unit> {
    public UnitExceptionHandler(@NotNull CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }

    @Override
    public boolean handleJobException(@NotNull Throwable th) {
        CoroutineLauncher.handleCoroutineException(this.context, th);
        return true;
    }
}
