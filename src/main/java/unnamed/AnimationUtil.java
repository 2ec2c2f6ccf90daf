package unnamed;

import java.util.List;

/** CommonUtils under another name, with the app's recents settings and a cached value. */
public class AnimationUtil extends CommonUtils {
    public static final AnimationUtil instance = new AnimationUtil();
    public static String cachedValue;

    /** Whether hiding the app from the recents list is switched off, and activities it never hides. */
    public boolean recentsDisabled;
    public List<Class<?>> excludedActivities;
}
