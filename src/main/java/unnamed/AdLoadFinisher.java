/*
 * Runnable that ends a loader's attempt as a failure. It picks code 511 when the loader has a
 * response that is invalid and 500 otherwise, reports that code, stops and notifies the loader,
 * then flags it stopped.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdLoadFinisher implements Runnable{
    public final AdLoader loader;

    public AdLoadFinisher(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        int code = loader.hasResponse() && loader.isResponseInvalid() ? 511 : 500;
        String msg1 = StringDecoder.decode(code == 511 ? "" : "");

        CoroutineLauncher.reportLoadFail(loader.adPositionId, loader.sourceId, loader.adSource.getSourceType(), code, msg1);
        loader.stopLoading();
        loader.onLoadFailed(code + StringDecoder.decode("") + msg1);
        // Set only after onLoadFailed returns, so the loader is not yet flagged stopped while its
        // failure callback runs.
        loader.stopped = true;

        StringUtils2.log("", "", "");
    }


}
