package unnamed;

import kotlin.jvm.functions.Function1;

/** What runs when a cancellable continuation is cancelled; called with the cause. */
@SuppressWarnings("rawtypes")
public abstract class CancelHandlerBase implements Function1 {
    public abstract void onCancel(Throwable cause);
}
