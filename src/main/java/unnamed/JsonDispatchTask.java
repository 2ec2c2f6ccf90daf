/*
 * Runnable that turns a JSON payload into a string and passes it, along with the web interface's
 * context, to ReflectiveLauncher.dispatchPayload when run.
 */
package unnamed;

import com.xiang.yun.major.adcore.web.XYSdkWebInterface;

import org.json.JSONObject;

public final class JsonDispatchTask implements Runnable
{
    public final XYSdkWebInterface webInterface;
    public final JSONObject payload;
    
    @Override
    public final void run() {
        final XYSdkWebInterface webInterface = this.webInterface;
        final JSONObject payload = this.payload;
        // The payload becomes a string only when the task runs, so changes made to it after
        // construction are included.
        ReflectiveLauncher.dispatchPayload(webInterface.mContext, payload.toString());
    }
    
    public JsonDispatchTask(final XYSdkWebInterface webInterface, final JSONObject payload) {
        this.webInterface = webInterface;
        this.payload = payload;
    }
}
