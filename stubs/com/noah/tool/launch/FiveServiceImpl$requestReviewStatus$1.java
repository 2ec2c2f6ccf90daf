// Stand-in for the noah tool-launch library (not served here): its review-status callback (the app names it by its binary name); carries the app's callback.
package com.noah.tool.launch;

public class FiveServiceImpl$requestReviewStatus$1 {
    public final Object callback;

    public FiveServiceImpl$requestReviewStatus$1(Object callback) { this.callback = callback; }
}
