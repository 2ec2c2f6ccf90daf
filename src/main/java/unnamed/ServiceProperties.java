package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadProperties;

/** Settings of the download service: whether it runs in the app's own process (FileDownloader's process.non-separate). */
public final class ServiceProperties {
    public static final class Holder {
        public static final ServiceProperties INSTANCE = new ServiceProperties();
    }

    public final boolean sameProcess = FileDownloadProperties.getImpl().processNonSeparate;
}
