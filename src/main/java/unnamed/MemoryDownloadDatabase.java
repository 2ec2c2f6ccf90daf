/*
 * Keeps download records in memory rather than persisting them. FileDownloadModel entries and
 * per-task connection lists live in two SparseArrays keyed by download id, and each array is
 * locked on itself. insert adds or replaces a model, saveConnection appends connections, and
 * updateConnectionOffset edits one connection's offset in place. markTaskStarted drops a task's
 * connections and updateFileSize drops its model, while most status and progress updates do
 * nothing, so a model keeps the values it was inserted with. getModelList always yields an empty
 * collection.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryDownloadDatabase implements DownloadDao {
    /**
     * Every access to this array synchronizes on it; clear and remove touch only this array, never
     * connectionsById.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * The lists stored here are changed only under this array's lock, and getConnections hands
     * callers copies.
     */
    public final SparseArray<List<DownloadConnection>> connectionsById = new SparseArray<>();

    @Override
    public void clear() {
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public FileDownloadModel find(int downloadId) {
        synchronized (modelsById) {
            return modelsById.get(downloadId);
        }
    }

    @Override
    public List<DownloadConnection> getConnections(int downloadId) {
        // Returns a new list, which is empty when the id has no connections, so the caller never
        // holds the stored list.
        List<DownloadConnection> connectionCopy = new ArrayList<>();

        List<DownloadConnection> connections;
        synchronized (connectionsById) {
            connections = connectionsById.get(downloadId);
        }

        if (connections != null) {
            connectionCopy.addAll(connections);
        }

        return connectionCopy;
    }

    @Override
    public void onTaskStart(int downloadId) {
    }

    @Override
    public void markTaskStarted(int downloadId) {
        synchronized (connectionsById) {
            // Starting a task discards any connections saved for it.
            connectionsById.remove(downloadId);
        }
    }

    @Override
    public void saveConnection(DownloadConnection connection) {
        int downloadId = connection.taskId;
        synchronized (connectionsById) {
            List<DownloadConnection> connections = connectionsById.get(downloadId);
            // The first connection saved for a task creates that task's list.
            if (connections == null) {
                connections = new ArrayList<>();
                connectionsById.put(downloadId, connections);
            }
            connections.add(connection);
        }
    }

    @Override
    public void updateConnected(int downloadId, long totalLength, String eTag,
                                String storeFilename) {
    }

    @Override
    public void updateProgress(int downloadId, long sofarBytes) {
    }

    @Override
    public void updateConnectionOffset(int downloadId, int segmentIndex, long progress) {
        synchronized (connectionsById) {
            List<DownloadConnection> connections = connectionsById.get(downloadId);
            if (connections == null) {
                return;
            }

            // Only the first connection whose index equals segmentIndex is updated. An unknown id
            // or index is ignored.
            for (DownloadConnection connection : connections) {
                if (connection.index == segmentIndex) {
                    connection.offset = progress;
                    return;
                }
            }
        }
    }

    @Override
    public void update(int id, String eTag, long soFarBytes, long totalBytes,
                               int status) {
    }

    @Override
    public boolean remove(int downloadId) {
        synchronized (modelsById) {
            modelsById.remove(downloadId);
        }
        // Returns true whether or not an entry existed.
        return true;
    }

    @Override
    public void insert(FileDownloadModel model) {
        // A null model is logged and ignored.
        if (model == null) {
            FileDownloaderLog.w(this, "update but model == null!");
            return;
        }

        // An existing entry with the same id is replaced, so the array holds at most one model per
        // id.
        if (find(model.getId()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        } else {
            synchronized (modelsById) {
                modelsById.put(model.getId(), model);
            }
        }
    }

    @Override
    public void updateError(int downloadId, Throwable ex) {
    }

    @Override
    public void updateErrorAt(int downloadId, Throwable ex, long soFarBytes) {
    }

    @Override
    public void updateSoFar(int id, long sofarBytes) {
    }

    @Override
    public void updateStatus(int id, int status) {
    }

    @Override
    public void updateFileSize(int id, long fileSize) {
        // A file size change evicts the model instead of recording the new size.
        remove(id);
    }

    @Override
    public void deleteByTaskId(int taskId) {

    }

    @Override
    public DownloadDao.DownloadModelList getModelList() {
        // Returns a fresh empty collection on each call; its add, insert, remove and clear methods
        // ignore their arguments.
        return new EmptyModelCollection();
    }

    public class EmptyModelCollection implements DownloadDao.DownloadModelList {
        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void clearModels() {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }

        @Override
        public void insertModel(int index, FileDownloadModel model) {

        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }
    }

    /**
     * hasNext is always false, so a normal loop never calls next, which returns null instead of
     * throwing.
     */
    public class EmptyIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
