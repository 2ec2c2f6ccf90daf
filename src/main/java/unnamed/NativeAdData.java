package unnamed;

import android.view.View;

/** The data of a plain native ad: a label, an image, and the view it is shown in. */
public interface NativeAdData {
    void registerView(View view);

    String getLabel();

    String getImage();
}
