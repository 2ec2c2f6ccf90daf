package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
     AdLoader createLoader(Context context, AdSlotInfo adPosition, PositionConfigBean.PositionConfigItem configItem, AdLoadCallback2 adLoadCallback, AdConfig adConfig, String loadType);
}
