/*
 * Defines a Binder callback interface that carries MessageSnapshot objects between processes, in
 * the usual AIDL stub-and-proxy shape. asInterface turns an IBinder into a callback: the local
 * stub when in the same process, otherwise a proxy. The proxy writes the interface token, a
 * presence flag and the parcelled snapshot, then sends transaction 1 one-way. The stub's
 * onTransact checks the token, rebuilds the snapshot and hands it to the download dispatcher. Both
 * sides must use the same descriptor string and the same flag-then-parcel layout.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {

    void onMessage(MessageSnapshot snapshot) throws RemoteException;


    abstract class FileDownloadCallbackStub extends Binder implements FileDownloadCallback {
        public FileDownloadCallbackStub() {
            super();
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly instead of a proxy.
            this.attachInterface(this, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
        }


        public static FileDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls skip parcelling;
            // otherwise a proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
            if (iin != null && iin instanceof FileDownloadCallback) {
                return (FileDownloadCallback) iin;
            }
            return new FileDownloadCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    return true;

                case 1:
                    data.enforceInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    MessageSnapshot _arg0;
                    // The leading int marks presence: 0 means the proxy sent a null snapshot, and
                    // any other value means a parcelled snapshot follows.
                    if (data.readInt() != 0) {
                        _arg0 = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    ((DownloadDispatcher.SingletonHolder) null).instance.dispatchSnapshot(_arg0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class FileDownloadCallbackProxy implements FileDownloadCallback {
            public IBinder remote;

            public FileDownloadCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(MessageSnapshot snapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    if (snapshot != null) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is
                    // passed and exceptions thrown on the receiving side are not returned here.
                    remote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel goes back even when writing or
                    // transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
