package unnamed;

import android.widget.Toast;

/** Tells the user on the main thread that a download could not be started. */
public class DownloadErrorTask implements Runnable {
    public final CuckooResolver4 downloader;
    public final String description;

    public DownloadErrorTask(CuckooResolver4 downloader, String description) {
        this.downloader = downloader;
        this.description = description;
    }

    @Override
    public void run() {
        Toast.makeText(downloader.context, (description != null ? description : "") + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
}
