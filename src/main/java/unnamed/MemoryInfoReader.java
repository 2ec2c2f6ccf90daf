/*
 * Builds a text report of this process's memory use. The constructor gets a system service,
 * records the current pid and resolves a method taking an int array by reflection. dumpMemoryInfo
 * invokes that method for the pid and takes the first Debug.MemoryInfo. It appends Dalvik, native
 * and other PSS and dirty counts, then Java runtime and native heap figures. It returns null when
 * no info can be obtained.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.lang.reflect.Method;

public class MemoryInfoReader {
    public Method getMemoryInfoMethod = null;
    public ActivityManager activityManager = null;
    public int[] pids = null;

    public MemoryInfoReader(Context context) {
        try {
            // All three steps share one try, so a failure at any step leaves the later fields
            // null. Without getMemoryInfoMethod, dumpMemoryInfo returns null.
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            this.pids = new int[]{android.os.Process.myPid()};
            this.getMemoryInfoMethod = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""), int[].class);
        } catch (Exception e) {
        }
    }

    public String dumpMemoryInfo() {
        Debug.MemoryInfo mi = null;
        if (getMemoryInfoMethod != null) {
            try {
                // A failed invocation leaves mi null. Only element 0 is read, matching the single
                // pid passed.
                mi = ((Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            } catch (Exception e) {
            }
        }
        if (mi != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            // Eight counts go through StringUtils2.appendIntAndDecoded; the ninth,
            // otherPrivateDirty, is appended directly.
            StringUtils2.appendIntAndDecoded(sb, mi.dalvikPss, "");
            StringUtils2.appendIntAndDecoded(sb, mi.dalvikSharedDirty, "");
            StringUtils2.appendIntAndDecoded(sb, mi.dalvikPrivateDirty, "");
            StringUtils2.appendIntAndDecoded(sb, mi.nativePss, "");
            StringUtils2.appendIntAndDecoded(sb, mi.nativeSharedDirty, "");
            StringUtils2.appendIntAndDecoded(sb, mi.nativePrivateDirty, "");
            StringUtils2.appendIntAndDecoded(sb, mi.otherPss, "");
            StringUtils2.appendIntAndDecoded(sb, mi.otherSharedDirty, "");
            sb.append(mi.otherPrivateDirty);
            String result = sb.append(StringDecoder.decode("")).toString();
            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            StringBuilder sbWith = StringUtils2.newBuilderWith(result);
            sbWith.append(StringDecoder.decode(""));
            // Total memory is divided by 1024 twice, giving megabytes as a float: 134217728 bytes
            // prints 128.0.
            sbWith.append((((float) totalMem) / 1024.0f) / 1024.0f);
            sbWith.append(StringDecoder.decode(""));
            String result2 = sbWith.toString();
            StringBuilder sbWith2 = StringUtils2.newBuilderWith(result2);
            sbWith2.append(StringDecoder.decode(""));
            // Used memory is total minus free, also in megabytes.
            sbWith2.append((((float) (totalMem - freeMem)) / 1024.0f) / 1024.0f);
            sbWith2.append(StringDecoder.decode(""));
            String result3 = sbWith2.toString();
            StringBuilder sbWith3 = StringUtils2.newBuilderWith(result3);
            sbWith3.append(StringDecoder.decode(""));
            // Free memory is divided only once, so this figure is in kilobytes: 2097152 bytes
            // prints 2048.0.
            sbWith3.append(((float) freeMem) / 1024.0f);
            sbWith3.append(StringDecoder.decode(""));
            String result4 = sbWith3.toString();
            // Shifting right by 10 gives whole kilobytes: 5242880 bytes becomes 5120.
            long nativeMax = Debug.getNativeHeapSize() >> 10;
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
            StringBuilder sbWith4 = StringUtils2.newBuilderWith(result4);
            sbWith4.append(StringDecoder.decode(""));
            sbWith4.append(nativeMax);
            sbWith4.append(StringDecoder.decode(""));
            sbWith4.append(nativeAllocated);
            sbWith4.append(StringDecoder.decode(""));
            sbWith4.append(nativeFree);
            String memInfoStr = sbWith4.append(StringDecoder.decode("")).toString();
            return memInfoStr;
        }
        return null;
    }


}
