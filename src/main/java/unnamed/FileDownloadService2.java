package unnamed;

import android.os.IInterface;

/** The binder interface of the download service running in its own process. */
public interface FileDownloadService2 extends IInterface {
}
