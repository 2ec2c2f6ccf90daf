/*
 * Deferred action that, when run, has the web interface's container show an excitation ad
 * described by the stored bean. It does nothing when there is no container.
 */
package unnamed;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;
import com.xiang.yun.major.adcore.web.XYSdkWebInterface;

public final class ExcitationRewardTask implements Runnable{
    public final AdModuleExcitationBean excitationBean;

    public final XYSdkWebInterface webInterface;

    public ExcitationRewardTask(XYSdkWebInterface xYSdkWebInterface, AdModuleExcitationBean adModuleExcitationBean) {
        this.webInterface = xYSdkWebInterface;
        this.excitationBean = adModuleExcitationBean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        XYSdkWebInterface xYSdkWebInterface = this.webInterface;
        AdModuleExcitationBean adModuleExcitationBean = this.excitationBean;
        // The container is looked up when the task runs, not when it is built, so it is whatever
        // the interface holds at execution time.
        AdContainerView container = xYSdkWebInterface.getContainer();
        if (container != null) {
            container.showExcitationAd(adModuleExcitationBean);
        }
    }
}
