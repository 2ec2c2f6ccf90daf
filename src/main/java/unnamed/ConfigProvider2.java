package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's identity and server settings, as a module provides them (see ToolConfigProvider). */
public interface ConfigProvider2 extends IProvider {
    String getReleaseUrl();

    String getTestUrl();

    int getVersionCode();

    String getVersionName();

    String getSdkVersion();

    int getFlavor();

    int getNetMode();

    int getChannelId();

    String getPrdId();

    String getOaid();

    String getOaidKey();

    String getUserAgent();

    boolean isDisableAndroidId();

    String getProductKey();

    String getAppKey();

    String getAppSecret();

    String getDeviceKey();

    String getSecretKey();

    String getServerKey();

    int getTimeout();

    /** The server address of the net mode: the release one by default, else the test one. */
    default String getDefaultModeValue() {
        return getReleaseUrl();
    }

    default String getAlternateModeValue() {
        return getTestUrl();
    }

    /** The WeChat app id and secret of umeng share: none is configured here (sign-in stays off). */
    default String getWxAppId() {
        return "";
    }

    default String getWxAppSecret() {
        return "";
    }

    /** The push keys of the OPPO (heytap) and Meizu push services: none is configured here. */
    default String getHeytapAppKey() {
        return "";
    }

    default String getHeytapAppSecret() {
        return "";
    }

    default String getMeizuAppId() {
        return "";
    }

    default String getMeizuAppKey() {
        return "";
    }
}
