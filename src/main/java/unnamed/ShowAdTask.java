/*
 * Runnable that completes the statistics record for a shown ad. It reads the owning XYAdHandler's
 * show helper and its succeeded loader. When the record has a request and auto reporting is on, it
 * marks the record as a success and reports it.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class ShowAdTask implements Runnable {

    public final XYAdHandler.AdShowListener holder;

    public ShowAdTask(XYAdHandler.AdShowListener youSdkAdShowCallbackHolder) {
        this.holder = youSdkAdShowCallbackHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        XYAdHandler.AdShowListener holder = this.holder;
        ShowHelper statistics = holder.owner.mShowHelper;
        XYAdHandler youSdkAdShow = holder.owner;
        AdLoader adapter = youSdkAdShow.getSucceedLoader();
        AdRequestRecord record = statistics.record;
        // The record needs both a pending request and the global autoReportEnable flag. Without
        // both, the task returns and leaves the record untouched.
        boolean isStartupPhase = record.request != null && AppBootstrap2.autoReportEnable;
        if (!isStartupPhase) {
            StringDecoder.decode("");
            return;
        }
        // With no succeeded loader, the record keeps its earlier source and placement info but is
        // still marked successful and reported.
        if (adapter != null) {
            record.sourceInfo = adapter.getStatisticsAdBean().sourceInfo;
            statistics.record.placementInfo = adapter.getStatisticsAdBean().placementInfo;
        }
        AdRequestRecord current = statistics.record;
        current.finished = true;
        // Error code 0, status 200 and an empty message mark the record as a success before report
        // sends it.
        current.errorCode = 0;
        current.statusCode = 200;
        current.errorMessage = "";
        StringDecoder.decode("");
        statistics.report(youSdkAdShow);
    }
}
