package unnamed;

/** Collects the device's anonymous ids (a primary one, and a fallback one on some makers) and tells its listener as they come. */
public class DelayedPosIdSwitcher {
    public interface Listener {
        void onIds(String primaryPosId, String secondaryPosId);
    }

    public String primaryPosId;
    public String secondaryPosId;
    public boolean hasFallback;
    public Listener listener;

    public static void notifyListener(DelayedPosIdSwitcher switcher) {
        if (switcher.listener != null) {
            switcher.listener.onIds(switcher.primaryPosId, switcher.secondaryPosId);
        }
    }
}
