package unnamed;

import com.liulishuo.filedownloader.FileDownloadEventPool;
import com.liulishuo.filedownloader.event.IDownloadEvent;

/** Publishes download events to FileDownloader's event pool, where the listeners of the download service are. */
public final class BaseWebClient {
    public static final class Holder {
        public static final BaseWebClient INSTANCE = new BaseWebClient();
    }

    public boolean publishEvent(IDownloadEvent event) {
        return FileDownloadEventPool.getImpl().publish(event);
    }
}
