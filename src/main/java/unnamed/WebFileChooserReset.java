/*
 * Cancels pending WebView file-chooser requests on the given activity: each of the single-Uri and
 * Uri-array callbacks that is set receives null, which WebView takes as no file chosen.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.util.Objects;

public class WebFileChooserReset implements Runnable{

    public final XYWebActivity activity;

    public WebFileChooserReset(XYWebActivity xYWebActivity) {
        this.activity = xYWebActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        XYWebActivity xYWebActivity = this.activity;
        int i = XYWebActivity.marker;
        Objects.requireNonNull(xYWebActivity);
        try {
            ValueCallback<Uri> valueCallback = xYWebActivity.uploadMessage;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            ValueCallback<Uri[]> valueCallback2 = xYWebActivity.uploadMessages;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
            }
        } catch (Exception unused) {
        }
    }
}
