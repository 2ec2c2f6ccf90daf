package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Settles a show between the chosen loader, the one it replaced and the runner-up. */
public final class LoaderSwapper {
    private LoaderSwapper() {
    }

    public static void selectAndReport(AdLoader chosen, AdLoader replaced, AdLoader runnerUp) {
        if (chosen == null) return;
        if (replaced != null && replaced != chosen) replaced.notifyLoss(chosen);
        if (runnerUp != null && runnerUp != chosen) runnerUp.notifyLoss(chosen);
        chosen.reportWin();
    }
}
