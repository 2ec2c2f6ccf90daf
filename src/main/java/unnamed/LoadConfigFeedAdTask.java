package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.Objects;

public final class LoadConfigFeedAdTask implements Runnable {
    public final KsLoadListener callback;
    public final KsScene.Builder builder;

    @Override
    public final void run() {
        KsLoadListener callback = this.callback;
        KsScene.Builder builder = this.builder;
        Objects.requireNonNull(callback);
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsFeedAdLoadListener(callback));
    }

    public LoadConfigFeedAdTask(KsLoadListener callback, KsScene.Builder builder) {
        this.callback = callback;
        this.builder = builder;
    }
}
