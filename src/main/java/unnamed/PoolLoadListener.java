/*
 * Load callback for one item of a high-eCPM ad pool, bound to the manager and position type that
 * started the load. Both outcomes first let the manager start its next pending load, then drop the
 * position from its loading set. On success, the loaded ad info is handed to the manager's
 * listeners and another load is scheduled. On failure, a retry is scheduled only when the item
 * still has configs to try.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import java.util.List;

/** Follows the load of a high-eCPM pool item: goes on with the next one, tells the listeners, retries later. */
public class PoolLoadListener extends AdListener {
    public final HighEcpmManager manager;
    public final String adPoolId;
    public final String positionType;
    public final XYAdHandler handler;
    public final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;

    public PoolLoadListener(HighEcpmManager manager, String adPoolId, String positionType, XYAdHandler handler,
                            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        this.manager = manager;
        this.adPoolId = adPoolId;
        this.positionType = positionType;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onAdFailed(String message) {
        manager.loadNextPending();
        HighEcpmManager.removeLoading(manager, positionType);
        List<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
        List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
        // If both ad configs and bid configs are null or empty, a failed load gets no retry.
        if ((adConfigs != null && !adConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
            HighEcpmManager.scheduleRetry(manager, positionType);
        }
    }

    @Override
    public void onAdLoaded() {
        manager.loadNextPending();
        HighEcpmManager.removeLoading(manager, positionType);
        HighEcpmManager.notifyListeners(manager, handler.getAdInfo(), item.getAdPositionType());
        HighEcpmManager.scheduleRetry(manager, positionType);
    }
}
