/*
 * Records when the last URI change was reported. The constructor starts a HandlerThread, hands a
 * Handler on its looper to a UriChangeObserver, and registers itself as that observer's listener.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

public class ContentChangeWatcher implements UriChangeObserver.UriChangeListener {
    public ContentResolver contentResolver;
    public long lastChangeTime;
    public UriChangeObserver observer;

    public String[] uriStrings = {StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")};

    public ContentChangeWatcher() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        // The thread must be started first, because getLooper returns null for a thread that has
        // not started.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.observer = new UriChangeObserver(handler);
        this.observer.setUriChangeListener(this);
    }

    @Override
    public void onUriChanged(boolean selfChange, Uri uri) {
        // Stores wall-clock milliseconds; the selfChange flag and the URI are ignored.
        lastChangeTime = System.currentTimeMillis();
    }
}
