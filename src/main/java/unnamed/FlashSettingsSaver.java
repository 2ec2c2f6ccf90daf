/*
 * Stores each scene's flash settings in MmkvStore2, under a key made of the scene name followed by
 * a fixed suffix, so the "call" scene's count lives under "call_flash_times". When nothing is
 * stored, the getters give 10 flashes, 5 steps on and 5 steps off. load writes those same defaults
 * for both built-in scenes.
 */
package unnamed;

/** The flash-on-call settings of each scene: how many flashes, how long on, how long off (in 100 ms). */
public final class FlashSettingsSaver {
    private static final String TIMES = "_flash_times", ON = "_flash_on", OFF = "_flash_off", ENABLED = "_flash_enabled";

    public static void load() {
        for (String scene : new String[]{"", "call"}) {
            // A missing count reads as -1, so any negative count counts as unset. Only then are
            // all three values rewritten, so stored on and off times survive whenever a count
            // exists.
            if (MmkvStore2.getInt(scene + TIMES, -1) < 0) {
                saveFlashCount(scene, 10);
                saveFlashOnTime(scene, 5);
                saveFlashOffTime(scene, 5);
            }
        }
    }

    public static int getFlashTimes(String scene) {
        return MmkvStore2.getInt(scene + TIMES, 10);
    }

    public static int getFlashDuration(String scene) {
        return MmkvStore2.getInt(scene + ON, 5);
    }

    public static int getFlashInterval(String scene) {
        return MmkvStore2.getInt(scene + OFF, 5);
    }

    public static boolean isEnabled(String scene) {
        // The flag defaults to off until setFlag stores a value.
        return MmkvStore2.getBoolean(scene + ENABLED, false);
    }

    public static void setFlag(String scene, boolean enabled) {
        MmkvStore2.encode(scene + ENABLED, enabled);
    }

    /**
     * Writes the key exactly as given, with no scene or suffix added.
     */
    public static void save(String key, int value) {
        MmkvStore2.mmkv.encode(key, value);
    }

    public static void saveFlashCount(String scene, int value) {
        MmkvStore2.mmkv.encode(scene + TIMES, value);
    }

    public static void saveFlashOnTime(String scene, int value) {
        MmkvStore2.mmkv.encode(scene + ON, value);
    }

    public static void saveFlashOffTime(String scene, int value) {
        MmkvStore2.mmkv.encode(scene + OFF, value);
    }

    /**
     * The saveValue methods forward to the count, on-time and off-time setters respectively.
     */
    public static void saveValueOne(String scene, int value) {
        saveFlashCount(scene, value);
    }

    public static void saveValueTwo(String scene, int value) {
        saveFlashOnTime(scene, value);
    }

    public static void saveValueThree(String scene, int value) {
        saveFlashOffTime(scene, value);
    }
}
