package unnamed;

/** A strategy file download ended: lets the next one start and reads the file it brought. */
public final class StrategyDownloadCallback implements StringResultCallback<String> {
    public final FileDownloader downloader;
    public final String key;

    public StrategyDownloadCallback(FileDownloader downloader, String key) {
        this.downloader = downloader;
        this.key = key;
    }

    @Override
    public void onSuccess(String path) {
        downloader.pendingUrls.remove(key);
        downloader.diskCache.handleStrategy(key, path);
    }

    @Override
    public void onError(String errorMessage) {
        downloader.pendingUrls.remove(key);
    }
}
