/*
 * A storage contract for FileDownloader task records keyed by an integer task id. It inserts and
 * finds models, updates progress, size, status and errors as a download advances, and keeps
 * per-connection records with byte offsets. DownloadModelList is an iterable view over all stored
 * models with list-style edits.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadDao {
    boolean remove(int id);

    void clear();

    FileDownloadModel find(int id);

    DownloadModelList getModelList();

    void insert(FileDownloadModel model);

    void onTaskStart(int id);

    void update(int id, String path, long soFar, long total, int status);

    void updateConnected(int id, long total, String etag, String fileName);

    void updateError(int id, Throwable throwable);

    void updateProgress(int id, long soFar);

    interface DownloadModelList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel model);

        void clearModels();

        void insertModel(int index, FileDownloadModel model);

        void removeModel(FileDownloadModel model);
    }

    void updateSoFar(int id, long soFar);

    void updateFileSize(int id, long total);

    void deleteByTaskId(int id);

    void markTaskStarted(int id);

    void updateStatus(int id, int status);

    void updateErrorAt(int id, Throwable throwable, long value);

    void saveConnection(DownloadConnection connection);

    List<DownloadConnection> getConnections(int id);

    void updateConnectionOffset(int id, int index, long offset);
}
