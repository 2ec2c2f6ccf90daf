/*
 * Forwards the ad SDK's full-screen video load callbacks to a KsFullScreenVideoAdapter. A failure
 * or an unusable result clears the adapter's ad state and reports an error message. A usable first
 * ad is stored on the adapter, its media extra info is applied, and the adapter's load callback is
 * told the ad loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final KsFullScreenVideoAdapter viewModel;

    public FullScreenVideoLoadListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        this.viewModel = ksFullScreenVideoAdapter;
    }

    @Override
    public void onError(int i, String s) {
        String adPosId = viewModel.adPosId;
        StringDecoder.decode("");
        StringDecoder.decode("");
        viewModel.clearAdState();
        // The reported text starts with the numeric error code, then a decoded fragment, then the
        // SDK's message.
        viewModel.notifyError(StringUtils2.builderOf(i).append(StringDecoder.decode("")).append(s).toString());
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        String adPosId = viewModel.adPosId;
        StringDecoder.decode("");
        // Only the first ad is used. A null list, an empty list or a null first entry all take the
        // error path.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            viewModel.fullScreenVideoAd = adList.get(0);
            viewModel.applyExtras(viewModel.fullScreenVideoAd.getMediaExtraInfo());
            AdEventListener2 adEventListener = viewModel.loadCallback;
            // loadCallback may be unset, in which case the ad is stored without any notification.
            if (adEventListener != null) {
                adEventListener.onAdLoaded();
            }
        } else {
            viewModel.clearAdState();
            viewModel.notifyError(StringDecoder.decode(""));
        }
    }
}
