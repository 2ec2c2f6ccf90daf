/*
 * Connects to the download service in a separate process. Its binder callback stub gives every
 * message snapshot it receives to the shared DownloadDispatcher, which routes it to the direct
 * callback or a queue slot.
 */
package unnamed;

import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class SeparateProcessConnection extends ServiceConnectionBase<SeparateProcessConnection.SeparateProcessCallback, FileDownloadService2> {
    public SeparateProcessConnection() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    public static class SeparateProcessCallback extends FileDownloadCallback.FileDownloadCallbackStub {
        @Override
        public void onMessage(MessageSnapshot message) throws RemoteException {
            DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(message);
        }
    }
}
