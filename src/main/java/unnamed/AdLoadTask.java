/*
 * Runnable that, when run, cancels the wrapped loader's load, reports a failure to it, then marks
 * it cancelled.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdLoadTask implements Runnable {

  public final AdLoader adLoader;

  public AdLoadTask(AdLoader adLoader) {
    this.adLoader = adLoader;
  }

  @Override
  public final void run() {
    adLoader.cancelLoad();
    adLoader.notifyFailed(ClogTemp.decode(""));
    adLoader.cancelled = true;
  }
}
