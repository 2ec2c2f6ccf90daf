/*
 * Callback contract that receives an accessibility event together with the AccessibilityService it
 * arrived through.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityEventHandler {
	void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event);
}
