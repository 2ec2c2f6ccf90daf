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
            object.put(StringDecoder.decode(""), handler.getPosition());
            object.put(StringDecoder.decode(""), record.sourceInfo);
            object.put(StringDecoder.decode(""), record.placementInfo);
            object.put(StringDecoder.decode(""), record.statusCode);
            object.put(StringDecoder.decode(""), record.errorMessage);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.instance.eventTracker.trackEvent(StringDecoder.decode(""), object);
    }

    public static class State {
        public String displayTag;
    }
}
