/*
 * Request task for a cache-only ad position. Loaded ads go into the handler's cache under cacheKey
 * instead of being shown. The constructor builds requestKey from decoded labels, the position
 * code, the source name and the load type. appendLoader drops loaders that are not cacheable.
 * hasReadyAd and tryLoadFromPool return false and showAd does nothing, so this task never shows or
 * reuses an ad itself.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 面向缓存池位的任务实现。
 * <p>
 * 该类填充缓存池，但不能直接显示广告。
 */
public class CachedPositionAdLoader extends AdRequestTask {

    /**
     * 为缓存广告位创建一个新的任务加载程序。
     *
     * @param requestBean    请求参数
     * @param positionConfig 广告位的配置
     */
    public CachedPositionAdLoader(AdInfo2 requestBean, PositionConfigBean positionConfig) {
        super(requestBean, positionConfig);
        StringBuilder buffer = new StringBuilder();

        buffer.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(buffer, positionCode, "");
        StringUtils2.appendDecodedSuffix(buffer, requestBean.sourceName, "");
        buffer.append(loadType);
        buffer.append(StringDecoder.decode(""));
        // requestKey is the prefix of debug text such as the message built in appendLoader.
        this.requestKey = buffer.toString();
    }

    /**
     * 将加载完成的广告放入缓存池。
     *
     * @param loader 已加载的广告程序
     */
    @Override
    public void notifyLoaderReady(AdLoader loader) {
        StringDecoder.decode("");
        // With no fallback loader, the ad is simply cached. Otherwise it is first removed with
        // logging, then cached, then handed to prependLoader.
        if (fallbackLoader == null) {
            adHandler.autoPutCache(cacheKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(""));
            this.removeAndLog(loader, false);
            adHandler.autoPutCache(cacheKey, loader);
            this.prependLoader(loader);
        }
        // In both branches the superclass notification runs only after autoPutCache has stored the
        // loader.
        super.notifyLoaderReady(loader);
    }

    /**
     * 只接受可缓存的广告加载器，其余的直接忽略。
     *
     * @param loader 要加入的广告加载器
     */
    @Override
    public void appendLoader(AdLoader loader) {
        // Non-cacheable loaders return early, so the superclass never receives them from this
        // method.
        if (!loader.isCacheable()) {
            String message = requestKey + loader + StringDecoder.decode("");
            return;
        }
        super.appendLoader(loader);
    }

    /**
     * 缓存广告位没有可展示的广告，始终为 false。
     */
    @Override
    public boolean hasReadyAd() {
        return false;
    }

    /**
     * 不尝试从缓存中加载广告程序
     */
    @Override
    public boolean tryLoadFromPool(AdLoader loadRequester) {
        return false;
    }


    /**
     * 无效的：定位广告无广告显示
     *
     * @param activity 展示activity
     */
    @Override
    public void showAd(Activity activity, int containerId) {
        // no-op
    }

    /**
     * Marks this task as a cache position, which matches the constant false results of hasReadyAd
     * and tryLoadFromPool.
     */
    @Override
    public boolean isCachedPosition() {
        return true;
    }
}
