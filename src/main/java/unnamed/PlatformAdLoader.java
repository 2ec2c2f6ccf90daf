/*
 * Ad loader that stores the source's type, the config item's platform and the source itself at
 * construction, and returns that source from getAdSource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader{
    public String sourceType;
    public String adPlatform;
    public AdSource2 source;
    public PlatformAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem sourceAdConfig, AdEventListener2 listener, NativeAdViewHolder adRequestViewHolder, String adRequestId) {
        super(context, adSource, sourceAdConfig, listener, adRequestViewHolder, adRequestId);
        // adSource and sourceAdConfig must be non-null, since both are read right after the
        // superclass constructor runs.
        sourceType = adSource.getSourceType();
        adPlatform = sourceAdConfig.getAdPlatform();
        source = adSource;
    }


    @Override
    public void show(Activity act) {

    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports the ERROR source type, whatever platform is configured.
        return AdSourceType.ERROR;
    }

    @Override
    public AdSource2 getAdSource() {
        return source;
    }
}
