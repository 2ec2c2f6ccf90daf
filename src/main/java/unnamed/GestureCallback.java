/*
 * Gesture result callback for an accessibility service whose completion and cancellation handlers
 * only call the base class; the ScriptExecutor given to the constructor is not kept, so it has no
 * effect.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import com.imusic.ringshow.accessibilitysuper.excutor.ScriptExecutor;

public class GestureCallback extends AccessibilityService.GestureResultCallback {
    public GestureCallback(ScriptExecutor scriptExecutor) {
    }

    @Override // android.accessibilityservice.AccessibilityService.GestureResultCallback
    public void onCancelled(GestureDescription gestureDescription) {
        super.onCancelled(gestureDescription);
    }

    @Override // android.accessibilityservice.AccessibilityService.GestureResultCallback
    public void onCompleted(GestureDescription gestureDescription) {
        super.onCompleted(gestureDescription);
    }
}
