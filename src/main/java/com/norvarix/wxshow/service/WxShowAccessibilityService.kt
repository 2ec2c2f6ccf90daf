package com.norvarix.wxshow.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/** The accessibility service behind the WeChat call show; the start only checks and starts it. */
class WxShowAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
