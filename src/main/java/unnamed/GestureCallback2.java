/*
 * A gesture result callback for an accessibility service whose completion and cancellation
 * handlers only defer to the base class.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

public class GestureCallback2 extends AccessibilityService.GestureResultCallback {
	@Override
	public void onCancelled(GestureDescription gestureDescription) {
		super.onCancelled(gestureDescription);
	}

	@Override
	public void onCompleted(GestureDescription gestureDescription) {
		super.onCompleted(gestureDescription);
	}
}
