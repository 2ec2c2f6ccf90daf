package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static String processPrefix;

    public static MMKV getMmkv(String mmapID) {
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
