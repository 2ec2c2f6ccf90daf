/*
 * When run, this task hands its key and JSON payload to the ReportSender obtained for the owning
 * StatsSender's application context. Both values are captured at construction, so the report can
 * be delivered later from whatever thread runs the task.
 */
package unnamed;

import org.json.JSONObject;

public final class DeliverJsonTask implements Runnable {

    public final StatsSender owner;
    public final String key;
    public final JSONObject payload;

    public DeliverJsonTask(StatsSender owner, String key, JSONObject payload) {
        this.owner = owner;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The owner is used only as a NetworkRequestBase, and only to reach its appContext.
        NetworkRequestBase request = this.owner;
        String key = this.key;
        JSONObject payload = this.payload;

        ReportSender.getInstance(request.appContext).report(key, payload);
    }
}
