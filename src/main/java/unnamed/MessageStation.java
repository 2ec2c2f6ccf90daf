package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/** Receives the download message snapshots a SnapshotHandler hands on. */
public interface MessageStation {
    void onMessage(MessageSnapshot snapshot);
}
