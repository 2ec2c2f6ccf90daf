package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Show counts of the ad configs, by their record key. */
public class ShowCountRecorder {
    private final ConcurrentHashMap<String, Integer> showCounts = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, Integer> getShowCounts() {
        return showCounts;
    }

    public static class Holder {
        public static final ShowCountRecorder INSTANCE = new ShowCountRecorder();
    }
}
