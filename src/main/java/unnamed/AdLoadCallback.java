package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载完成回调接口。
 */
public interface AdLoadCallback {
    /**
     * 广告加载完成回调。
     *
     * @param adPosition 广告位信息
     * @param adLoader   广告加载器实例
     */
    void onLoaded(AdPosition adPosition, AdLoader adLoader);
}
