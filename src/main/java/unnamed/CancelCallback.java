package unnamed;

import kotlin.jvm.functions.Function1;

/** Runs when a cancellable continuation is cancelled; as a function it takes the cause. */
@SuppressWarnings("rawtypes")
public abstract class CancelCallback implements Function1 {

    public abstract void onCancel(Throwable cause);
}
