/*
 * Handler that forwards each message to a delegate Handler and only prints any Exception it
 * throws, including the NullPointerException from a null delegate; Errors still propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {

    public Handler delegate;

    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
