/*
 * Mutable holder for one ad request, with public fields for its loading flag, priority, position
 * config item, loader, slot listener and chosen source entry.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于表示广告请求状态的数据持有者。
 */
public class AdRequestState {

    /**
     * Starts false; AtomicBoolean lets threads read and flip the flag without a lock.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public int priority;

    public PositionConfigBean.PositionConfigItem positionConfigItem;

    public AdLoader loader;

    public LayoutConfig.Slot listener;

    public AdSourceSelector.AdSourceEntry strategy;
}
