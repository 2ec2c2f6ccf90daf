/*
 * Handles the reply to a preload request for a PreloadManager. On success, unless tracking is off,
 * it stores the reply's queue size as the cache count, then asks for a fill when there are no
 * positions or otherwise preloads up to that many position configs. On error it clears the
 * manager's initialized flag.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PreLoadBean;

import java.util.List;

public class PreLoadCallback implements StringResultCallback {
    public final PreloadManager loader;
    public final boolean preload;

    public PreLoadCallback(PreloadManager loader, boolean preload) {
        this.loader = loader;
        this.preload = preload;
    }

    @Override
    public void onSuccess(Object data) {
        PreLoadBean bean = (PreLoadBean) data;
        PreloadManager loader = this.loader;
        boolean preload = this.preload;

        if (!AppBootstrap2.trackingEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        loader.cacheCount = bean.adLoadQueueSize;
        int loadCount = loader.cacheCount;

        StringDecoder.decode("");

        List<PreLoadBean.AdConfigBean> mBeans = bean.positionList;
        StringDecoder.decode("");
        if (mBeans != null) {
            mBeans.toString();
        }
        if (mBeans == null || mBeans.isEmpty()) {
            StringDecoder.decode("");
            loader.requestFill(preload);
            return;
        }

        // loadCount becomes the smaller of the position count and cacheCount, e.g. cacheCount 3
        // with 5 positions gives 3, and with 2 positions gives 2.
        if (mBeans.size() < loader.cacheCount) {
            loadCount = mBeans.size();
        }
        int sz = 0;
        // Each pass hands over the head of the list; the isEmpty check ends the loop early if the
        // list runs out, and a loadCount of zero or less makes no calls.
        while (sz < loadCount && !mBeans.isEmpty()) {
            PreLoadBean.AdConfigBean cbean = mBeans.get(0);
            loader.preloadConfig(mBeans, cbean, preload);
            sz++;
        }
    }



    @Override
    public void onError(String error) {
        loader.initialized.set(false);
    }
}
