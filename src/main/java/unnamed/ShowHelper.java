package unnamed;

/** The show state of an ad worker: the display tag of the config chosen for its next show, cleared on each new request. */
public class ShowHelper {
    public final State state = new State();
    /** The record of the current show request, reported once the show is done. */
    public final AdRequestRecord record = new AdRequestRecord();

    public void reset() {
        state.displayTag = null;
    }

    public void resetShowState() {
        reset();
    }

    /** New ECPM results came in: the tag is chosen again at the next show. */
    public void refresh() {
        reset();
    }

    /** Reports the show of the handler's ad with its record. */
    public void report(com.xiang.yun.major.adcore.core.XYAdHandler handler) {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("position", handler.getPosition());
            object.put("source_info", record.sourceInfo);
            object.put("placement_info", record.placementInfo);
            object.put("status_code", record.statusCode);
            object.put("error_message", record.errorMessage);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.instance.eventTracker.trackEvent("ad_show", object);
    }

    public static class State {
        public String displayTag;
    }
}
