package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The answer to a bidding request: the position's strategy config, or a failure. Implementors take either name. */
public interface AdBidListener {
    default void onFailure(int code, String message) { onAdFailed(code, message); }

    default void saveConfig(PositionConfigBean config) { onConfigLoaded(config); }

    default void onAdFailed(int code, String message) { onFailure(code, message); }

    default void onConfigLoaded(PositionConfigBean config) { saveConfig(config); }

    default void notifyFailure(int code, String message) { onFailure(code, message); }
}
