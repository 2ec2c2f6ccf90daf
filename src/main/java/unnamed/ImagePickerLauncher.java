/*
 * Runnable that, when run, builds an Intent for the external MediaStore images collection, with an
 * action and MIME type from StringDecoder, and starts it from the web activity for a result with
 * request code 10000.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.util.Objects;

public class ImagePickerLauncher implements Runnable {

    public final XYWebActivity webActivity;

    public ImagePickerLauncher(XYWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void run() {
        XYWebActivity webActivity = this.webActivity;
        // A null activity fails here with NullPointerException, before any intent is built.
        Objects.requireNonNull(webActivity);
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
        webActivity.startActivityForResult(intent, 10000);
    }
}
