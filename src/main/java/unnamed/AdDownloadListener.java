package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Follows the download of an app an ad offers; the app shows nothing of it. */
public class AdDownloadListener implements TTAppDownloadListener {
}
