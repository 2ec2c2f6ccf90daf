/*
 * A Binder interface with one call, sendBundle. The nested Stub holds a Proxy that wraps a remote
 * IBinder. Its sendBundle writes the interface token, a presence marker and the bundle into a
 * parcel, runs transaction 1, then rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements McsSdkService {
        public static final int DEFAULT_IMPL = 0;

        public static class Proxy implements McsSdkService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The 1 tells the receiver that a bundle follows. bundle must not be null,
                    // because writeToParcel is called on it directly.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int i = Stub.DEFAULT_IMPL;
                    }
                    reply.readException();
                } finally {
                    // Both parcels are taken from the pool and returned in finally, even if
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
