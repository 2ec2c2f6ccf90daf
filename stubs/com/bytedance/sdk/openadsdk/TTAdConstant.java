// Stand-in for the Pangle (CSJ) ad SDK (not served here): constants the app passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes { GAME_GIFT_BONUS }
}
