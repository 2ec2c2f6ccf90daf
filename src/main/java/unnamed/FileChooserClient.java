/*
 * A WebChromeClient that passes WebView file-chooser requests to a FileChooserListener. Current
 * requests reach onFileChooser with a callback for a Uri array. Both openFileChooser forms reach
 * onLegacyFileChooser with a single-Uri callback.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {

    public FileChooserListener listener;

    public FileChooserClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true tells WebView the request is taken over, so the listener must later
        // invoke filePathCallback, passing null to cancel.
        listener.onFileChooser(filePathCallback);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        // The raw ValueCallback is passed on unchecked as a ValueCallback of Uri.
        listener.onLegacyFileChooser(uploadFile, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture argument is dropped, so both legacy forms behave alike.
        listener.onLegacyFileChooser(uploadFile, acceptType);
    }

    public interface FileChooserListener {

        void onFileChooser(ValueCallback<Uri[]> filePathCallback);

        void onLegacyFileChooser(ValueCallback<Uri> fileUploadCallbackFirst, String acceptType);
    }
}
