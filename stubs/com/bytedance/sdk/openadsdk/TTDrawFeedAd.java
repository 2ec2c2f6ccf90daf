// Stand-in for the Pangle (CSJ) ad SDK (not served here): a draw feed ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setActivityForDownloadApp(Activity activity);
    void setCanInterruptVideoPlay(boolean can);
}
