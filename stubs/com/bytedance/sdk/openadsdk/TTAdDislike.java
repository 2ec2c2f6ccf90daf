// Stand-in for the Pangle (CSJ) ad SDK (not served here): the dislike callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        default void onShow() {}
    }
}
