package unnamed;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

public class ContentChangeWatcher implements ChangeObserver.Listener {
    public ContentResolver contentResolver;
    public long lastChangeTime;
    public ChangeObserver observer;

    public String[] uriStrings = {StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")};

    public ContentChangeWatcher() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.observer = new ChangeObserver(handler);
        this.observer.listener = this;
    }
}
