package unnamed;

import org.json.JSONObject;

/** Reports statistics events of the app through its stat pipeline (StatConfigImpl). */
public final class ReportClient {
    public static final String tag = "ReportClient";
    public final StatConfigImpl config = new StatConfigImpl(AppBootstrap2.getApp());

    public void report(String eventName, JSONObject params) {
        config.holder.onEvent(eventName, params);
    }

    public static final class Holder {
        public static final ReportClient INSTANCE = new ReportClient();
    }
}
