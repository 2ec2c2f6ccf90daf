/*
 * Opens MMKV stores under IDs prefixed per process and forwards simple reads and writes to a
 * shared default store. getMmkv computes the prefix once from the current process name and reuses
 * it for every later ID.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static String processPrefix;

    /** The app's default store (MmkvStore2's), for the callers that name it here. */
    public static MMKV mmkv = MmkvStore2.mmkv;

    public static MMKV get(String mmapID) {
        return getMmkv(mmapID);
    }

    public static boolean getBoolean(String key, boolean def) {
        return MmkvStore2.getBoolean(key, def);
    }

    public static boolean getSensorsKeyBoolean(String key, boolean def) {
        return MmkvStore2.getBoolean(key, def);
    }

    public static void encode(String key, String value) {
        mmkv.encode(key, value);
    }

    public static void putString(String key, String value) {
        mmkv.encode(key, value);
    }


    public static MMKV getMmkv(String mmapID) {
        // The prefix is cached in a static after the first call, so the process name is read once;
        // a process whose name lacks a fixed marker uses unprefixed IDs, others get a rewritten
        // name plus a suffix in front.
        if (processPrefix == null) {
            String processName = ProcessUtils.getCurrentProcessName();
            if (!processName.contains(StringDecoder.decode(""))) {
                processPrefix = "";
            } else {
                processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                processPrefix = processName + StringDecoder.decode("");
            }
        }

        mmapID = processPrefix + mmapID;

        return MMKV.mmkvWithID(mmapID);
    }
}
