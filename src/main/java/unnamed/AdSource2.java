package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告源基类
 * <p>提供广告源通用功能：
 * <ul>
 *   <li>生命周期管理</li>
 *   <li>就绪状态管理</li>
 *   <li>异步初始化支持</li>
 * </ul>
 *
 */
public abstract class AdSource2 {

    /**
     * 标记是否需要在Activity启动时进行初始化
     */
    public boolean needHandleActivityStart = true;

    /**
     * 获取广告源类型标识
     *
     * @return 广告源类型字符串
     */
    public abstract String getSourceType();

    /**
     * 获取真实的广告源类型
     * <p>默认返回与sourceType相同的值，可被子类覆盖</p>
     *
     * @return 真实的广告源类型字符串
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    /**
     * 设置真实的广告源类型
     * <p>默认不做任何操作，可被子类覆盖</p>
     *
     * @param sourceType 要设置的广告源类型
     */
    public void setRealSourceType(String sourceType) {
    }

    /**
     * 获取广告源版本名称
     *
     * @return 版本名称字符串
     */
    public String getVersionName() {
        return null;
    }

    /**
     * 获取广告源版本号
     *
     * @return 版本号
     */
    public int getVersionCode() {
        return 0;
    }

    /**
     * 初始化广告源
     *
     * @param context  上下文对象
     * @param adConfig 广告配置对象
     */
    public abstract void init(Context context, AdConfig adConfig);

    /**
     * 异步初始化广告源
     *
     * @param context  上下文对象
     * @param adConfig 广告配置对象
     * @param callback 初始化结果回调
     */
    public void init(Context context, AdConfig adConfig, ResultCallback3 callback) {
        this.init(context, adConfig);
        if (callback != null) {
            callback.onResult(true, null);
        }
    }

    /**
     * 标记初始化失败
     */
    public void initFailed() {
        ready = false;
    }

    /**
     * 标记初始化成功
     */
    public void initSucceed() {
        ready = true;
    }

    /**
     * 检查广告源是否已就绪
     *
     * @return true-已就绪，false-未就绪
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 设置个性化广告开关
     *
     * @param state 开关状态
     */
    public void personalEnable(boolean state) {
        getSourceType();
        StringDecoder.decode("");
    }

    /**
     * 检查是否支持异步回调
     *
     * @return true-支持异步回调，false-不支持
     */
    public boolean isSupportAsynCallback() {
        return false;
    }

    /**
     * 当Activity启动时进行初始化
     *
     * @param activity Activity实例
     */
    public void initWhenActivityStart(Activity activity) {
    }


    /**
     * 检查是否为视频广告
     *
     * @return true-视频广告，false-其他类型广告
     */
    @Deprecated
    public boolean isVideoAd(int adType) {
        return false;
    }

    @Deprecated
    public boolean canCache(int adType) {
        return true;
    }

    /**
     * 广告源就绪状态标志
     */
    private volatile boolean ready;
}
