/*
 * Holds the logged-in user state and its MMKV persistence. The constructor loads ctime and
 * timestamp from MMKV. updateUserResult applies a new result, notifies config, the device-id sink
 * and queued success listeners, and for a fresh result also updates the clock and persists ctime
 * and the serialized user. readCachedUserResult reads that cache back and rejects entries saved
 * under another device id.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManager {
    public static final String storeName = StringDecoder.decode("");
    public static final String ctimeKey = StringDecoder.decode("");
    public static final String lastLoginKey = StringDecoder.decode("");
    public static final String userKey = StringDecoder.decode("");
    public static final String loginTimeKey = StringDecoder.decode("");
    public WxUserLoginResult userResult;
    public boolean bindWeixin;
    public boolean bindAli;
    public final BaseApi store;
    /**
     * Copy-on-write lists let listeners be added while updateUserResult iterates them; both lists
     * are emptied after every update.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;
    public boolean loading = false;
    public long ctime;
    public long timestamp;

    public LoginManager(Context context) {
        this.store = new BaseApi(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV kv = MmkvStore.getMmkv(StringDecoder.decode(""));
        // MMKV decodes a missing key as 0, so ctime and timestamp start at 0 on a first run.
        this.ctime = kv.decodeLong(StringDecoder.decode(""));
        this.timestamp = kv.decodeLong(StringDecoder.decode(""));

    }

    public final void setCtime(long ctime) {
        // Zero counts as no value, so it neither overwrites the field nor reaches storage.
        if (ctime == 0L) return;
        this.ctime = ctime;
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        mmkv.encode(ctimeKey, this.ctime);
    }

    public final void saveToCache(WxUserLoginResult userResult) {
        // The device id is stamped before saving so a cache from another device can be rejected on
        // read. The write runs later on TaskDispatcher, after this method returns.
        userResult.setDeviceId(AppBootstrap2.getDeviceId(AppBootstrap2.getApp()));
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                MMKV cache = MmkvStore.getMmkv(StringDecoder.decode(""));
                cache.encode(StringDecoder.decode(""), JSON.toJSONString(userResult));
                cache.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        });
    }

    public final WxUserLoginResult readCachedUserResult() {
        try {
            MMKV kv = MmkvStore.getMmkv(storeName);
            String resultJSON = kv.decodeString(userKey);
            if (!TextUtils.isEmpty(resultJSON)) {
                WxUserLoginResult result = JSON.parseObject(resultJSON, WxUserLoginResult.class);
                // A result is returned only if its stored device id is empty or matches the
                // current one. Parse failures are swallowed by the catch and also yield null.
                if (!TextUtils.isEmpty(result.getDeviceId()) && !result.getDeviceId().equals(AppBootstrap2.getDeviceId(AppBootstrap2.getApp()))) {
                    return null;
                } else {
                    result.setCurrentTimeStamp(System.currentTimeMillis());
                    return result;
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public final void updateUserResult(WxUserLoginResult result, boolean fromCache) {
        this.userResult = result;
        if (this.userResult != null) {

            ConfigManager.getInstance().onLoginResult(true);

            // 获取绑定标记
            this.bindWeixin = this.userResult.isBindWeixinFlag();

            // 获取绑定标记
            this.bindAli = this.userResult.isBindAliFlag();

            // A result taken from the cache skips the clock, ctime and save steps, so replaying it
            // does not reset the server time reference or rewrite storage.
            if (!fromCache) {

                // 更新时间戳
                Clock.serverTime = this.userResult.getCurrentTimeStamp();
                Clock.elapsedRealtime = SystemClock.elapsedRealtime();

                // 客户端保存服务器创建时间戳
                this.setCtime(this.userResult.getCtime());

                // 缓存用户信息
                this.saveToCache(this.userResult);
            }

            // 提交并清空待处理的值
            DeviceIdSink sink = DeviceIdSink.getInstance();
            if (!TextUtils.isEmpty(sink.pendingValue)) {
                sink.report(sink.pendingValue);
                sink.pendingValue = null;
            }

            for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                if (listener != null) listener.onResponse(userResult);
            }
        }
        // Both lists are cleared even when result is null, so pending error listeners are dropped
        // without being called.
        successListeners.clear();
        errorListeners.clear();
    }
}
