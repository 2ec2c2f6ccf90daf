/*
 * A single-method factory that builds an AdLoader from a context, ad source, position config item,
 * load callback, view holder and load-type string.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
     AdLoader createLoader(Context context, AdSource2 adPosition, PositionConfigBean.PositionConfigItem configItem, AdLoadCallback2 adLoadCallback, NativeAdViewHolder adConfig, String loadType);
}
