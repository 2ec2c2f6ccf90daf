package unnamed;

import android.widget.Toast;

import com.evanescbarren.exhor.R;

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
        Toast.makeText(downloader.context, (description != null ? description : "") + downloader.context.getString(R.string.download_failed_suffix), Toast.LENGTH_SHORT).show();
    }
}
