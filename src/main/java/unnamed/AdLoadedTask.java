/*
 * Runnable that tells a request holder's listener an ad has loaded, and does nothing more if no
 * listener is set.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Objects;

/** @noinspection ALL*/
public final class AdLoadedTask implements Runnable{

    public final AdRequestHolder host;
    public final AdLoader loader;
    public AdLoadedTask(AdRequestHolder host, AdLoader loader){
        this.host = host;
        this.loader = loader;
    }

    @Override
    public final void run() {   //被复写的fun
        AdRequestHolder host = this.host;
        AdLoader loader = this.loader;
        // Throws NullPointerException at run time if the task was built with a null holder.
        Objects.requireNonNull(host);

        StringDecoder.decode("");
        // Reading adId also throws if the loader is null, before the listener is reached.
        String adId = loader.adId;
        StringDecoder.decode("");

        // The listener is read when the task runs, so one set after construction is still called.
        AdLoadCallback2 listener = host.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
