package unnamed;

import android.content.Context;

public abstract class ChainHandler {
    public ChainHandler next;

    /**
     * Passes the request along the chain until a handler accepts it.
     * This is done by {@link #canHandle} and {@link #handle}.
     *
     * @param context context
     * @param message message
     * @return true when this handler or one further down the chain handled the request
     */
    public boolean handle(Context context, String message) {
        if (canHandle(context, message)) {
            return true;
        }
        return next != null && next.handle(context, message);
    }

    /**
     * Tries to handle the request in this handler only.
     *
     * @param context context
     * @param message message
     * @return true when this request has been successfully handled by this handler
     */
    public abstract boolean canHandle(Context context, String message);

}
