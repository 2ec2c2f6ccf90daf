/*
 * Supplies network and identity configuration under the router path /toolconfig/config. Base URLs,
 * version data, flavor and timeout are constants. Channel, product, key and user-agent values are
 * read from CommonUtils.configHolder, and the advertising id values from
 * AppBootstrap2.userSession. Both holders must be set before these getters run, or the field reads
 * throw NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Objects;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ConfigProvider2 {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getReleaseUrl() {
        // Throws NullPointerException when the holder is unset, even though the returned URL does
        // not use it.
        Objects.requireNonNull(CommonUtils.configHolder);
        return "https://api.example/";
    }

    @Override
    public String getTestUrl() {
        Objects.requireNonNull(CommonUtils.configHolder);
        return "https://test-api.example/";
    }

    @Override
    public int getVersionCode() {
        return 624;
    }

    @Override
    public String getVersionName() {
        return "6.2.4";
    }

    @Override
    public String getSdkVersion() {
        return "3.0.0.0";
    }

    @Override
    public int getFlavor() {
        return 0;
    }

    @Override
    public int getNetMode() {
        return CommonUtils.configHolder.netMode;
    }

    @Override
    public int getChannelId() {
        return CommonUtils.configHolder.channelId;
    }

    @Override
    public String getPrdId() {
        return CommonUtils.configHolder.prdId;
    }

    @Override
    public String getOaid() {
        return AppBootstrap2.userSession.oaid;
    }

    @Override
    public String getOaidKey() {
        return AppBootstrap2.userSession.oaidKey;
    }

    @Override
    public String getUserAgent() {
        return CommonUtils.configHolder.userAgent;
    }

    @Override
    public boolean isDisableAndroidId() {
        // Mirrors AppBootstrap2.isActive(), so the Android id counts as disabled whenever that
        // returns true.
        return AppBootstrap2.isActive();
    }

    @Override
    public String getProductKey() {
        return CommonUtils.configHolder.productKey;
    }

    @Override
    public String getAppKey() {
        return CommonUtils.configHolder.appKey;
    }

    @Override
    public String getAppSecret() {
        return CommonUtils.configHolder.appSecret;
    }

    @Override
    public String getDeviceKey() {
        return CommonUtils.configHolder.deviceKey;
    }

    @Override
    public String getSecretKey() {
        return CommonUtils.configHolder.secretKey;
    }

    @Override
    public String getServerKey() {
        return CommonUtils.configHolder.serverKey;
    }

    @Override
    public int getTimeout() {
        return 30000;
    }
}
