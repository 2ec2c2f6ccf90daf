package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the callback of the internal-setting step that was posted last (AccessibilitySettingManager.postInternalSetting). */
public final class AccessibilityCallbackHolder {
    public static final AtomicReference<Callback> pendingCallback = new AtomicReference<>();

    public interface Callback {
    }
}
