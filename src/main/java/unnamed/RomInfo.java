/*
 * A Gson model of a manufacturer and its ROM entries, where each entry ties an os_version number
 * to a ro_key and ro_value pair.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RomInfo {
    @SerializedName("manufacturer")
    public String manufacturer;//厂商

    @SerializedName("rom")
    public List<RomItem> roms = new ArrayList<>();

    public static class RomItem {
        @SerializedName("os_version")
        public int osVersion;

        @SerializedName("ro_key")
        public String key;

        @SerializedName("ro_value")
        public String value;
    }
}
