package unnamed;

import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import java.util.List;

/** Fills the high-eCPM pools from their config (at most {@code count} of them), then the other preloads go on. */
public final class HighEcpmPreloadTask implements ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> {
    public final HighEcpmManager manager;
    public final int count;

    public HighEcpmPreloadTask(HighEcpmManager manager, int count) {
        this.manager = manager;
        this.count = count;
    }

    @Override
    public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        manager.pendingItems.clear();
        if (items != null) {
            manager.pendingItems.addAll(count > 0 && items.size() > count ? items.subList(0, count) : items);
        }
        manager.loadNextPending();
    }

    @Override
    public void onError(String error) {
        PreloadManager.SingletonHolder.INSTANCE.start();
    }
}
