/*
 * Chooses, once in the constructor, which RomCheck implementation answers isSupported for this
 * device. Below API 23 the choice follows ROM and maker in the order MIUI, Flyme, HUAWEI, QiKU,
 * then a default. From API 23 on, only Flyme gets its own checker and every other device uses
 * AndroidChecker.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class RomChecker2 {
    public static RomChecker2 instance;
    public RomCheck checker;

    public interface RomCheck {
        boolean isSupported(Context context);
    }

    public RomChecker2() {
        // Pick a ROM-specific checker; MIUI is detected through its system property.
        if (Build.VERSION.SDK_INT < 23) {
            if (!TextUtils.isEmpty(CompatUtils.getSystemPropertyByShell("ro.miui.ui.version.name"))) {
                this.checker = new MiuiRomChecker();
            } else if (CompatUtils.isFlymeRom()) {
                this.checker = new BaseAdHelper();
            } else {
                String str = Build.MANUFACTURER;
                // contains is case-sensitive, so a maker string with different casing falls
                // through to the next test.
                if (str.contains("HUAWEI")) {
                    this.checker = new HuaweiChecker();
                } else if (str.contains("QiKU")) {
                    this.checker = new EmptyPlaceholderConfig();
                } else {
                    // The empty anonymous subclass leaves AdHelperBase's behaviour unchanged as
                    // the default.
                    this.checker = new AdHelperBase() {
                    };
                }
            }
        } else if (CompatUtils.isFlymeRom()) {
            this.checker = new BaseAdHelper();
        } else {
            this.checker = new AndroidChecker();
        }
    }
}
