package unnamed;

import android.os.Build;

import java.util.Locale;

/** Device facts the status-bar measure needs: boards known for a taller status bar, the ROM's display name, large screen. */
public final class RomBoardNames {
    public static final String[] boards = {};
    public static final String displayName = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
    public static boolean checked;
    public static boolean largeScreen;

    private RomBoardNames() {
    }
}
