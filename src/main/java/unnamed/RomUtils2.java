/*
 * Tells whether the phone runs one of the makers' systems listed here, using utilcode's RomUtils,
 * and whether Android is 8.0 or newer.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

/** The phone makers' systems the permission kit has guides for. */
public final class RomUtils2 {
    public static final String romNameF = "meizu";

    public static String getRomName() {
        return RomUtils.getRomInfo() == null ? "" : RomUtils.getRomInfo().getName();
    }

    public static boolean isRom(String name) {
        // The match ignores case, so "MEIZU" matches a ROM named "meizu". A null or empty name
        // gives false.
        return name != null && !name.isEmpty() && name.equalsIgnoreCase(getRomName());
    }

    public static boolean isRomB() {
        return RomUtils.isHuawei();
    }

    public static boolean isRomC() {
        return RomUtils.isXiaomi();
    }

    public static boolean isRomD() {
        return RomUtils.isVivo();
    }

    public static boolean isRomE() {
        return RomUtils.isOppo();
    }

    public static boolean isRomDetected() {
        // The checks short-circuit, so the name lookup in isRom runs only when all four maker
        // checks fail.
        return isRomB() || isRomC() || isRomD() || isRomE() || isRom(romNameF);
    }

    public static boolean isRomAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
