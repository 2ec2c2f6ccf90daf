/*
 * Handles a result callback by ignoring the result and passing the stored handler and params to a
 * new ConfigUpdateTask, which is run through TaskDispatcher.execute.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class AdResultHandler implements BooleanHolder {

    public final FillStrategy handler;
    public final Map params;

    public AdResultHandler(FillStrategy handler, Map params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public final void onResult(final Object result) {
        FillStrategy handler = this.handler;
        Map params = this.params;
        // A null handler throws NullPointerException here, before any task is queued.
        Objects.requireNonNull(handler);
        StringDecoder.decode("");
        TaskDispatcher.execute(new ConfigUpdateTask(handler, params));
    }
}
