/*
 * Adapts a NativeAdData to the AdAdapter surface. Binding a view registers it with the ad, then
 * calls NotifyShown. Title and description both come from the label, and the single image is both
 * the icon and the only image URL. It reports no video, media view or button text, and ad type 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAdapter2 extends AdAdapter<NativeAdData> {
    public NativeAdAdapter2(NativeAdData ad, @Nullable AdEventListener2 eventListener) {
        super(ad, eventListener);
    }

    @Override
    public void bindView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        // Registration comes first, so NotifyShown always follows it.
        ad.registerView(view);
        NotifyShown();
    }

    @Override
    public void registerViews() {
    }

    @Override
    public String getTitle() {
        return ad.getLabel();
    }

    @Override
    public String getDescription() {
        return ad.getLabel();
    }

    @Override
    public List<String> getImageUrls() {
        // This is always a one-element list, even if getImage returns null.
        List<String> listImg = new ArrayList<>();
        listImg.add(ad.getImage());
        return listImg;
    }

    @Override
    public String getIconUrl() {
        return ad.getImage();
    }

    @Nullable
    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public String getButtonText() {
        return null;
    }
}
