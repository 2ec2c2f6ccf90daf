// Stand-in for the Pangle (CSJ) ad SDK (not served here): app-download progress of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    default void onIdle() {}
    default void onDownloadActive(long total, long current, String fileName, String appName) {}
    default void onDownloadPaused(long total, long current, String fileName, String appName) {}
    default void onDownloadFailed(long total, long current, String fileName, String appName) {}
    default void onDownloadFinished(long total, String fileName, String appName) {}
    default void onInstalled(String fileName, String appName) {}
}
