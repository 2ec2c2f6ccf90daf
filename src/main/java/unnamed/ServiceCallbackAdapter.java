package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/** A dispatcher callback that takes the snapshots which flow directly. */
public interface ServiceCallbackAdapter extends DownloadDispatcher.Callback {
    void forwardSnapshot(MessageSnapshot snapshot);
}
