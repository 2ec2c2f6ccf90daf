package unnamed;

/** The download service as seen from the app's process. */
public interface DownloadServiceHandler {
    interface ConnectionCallback {
        void onConnected(DownloadServiceHandler serviceHandler);
    }
}
