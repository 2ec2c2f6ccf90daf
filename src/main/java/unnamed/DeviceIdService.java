package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for a remote device-id service.
 */
public interface DeviceIdService extends IInterface {
	boolean isSupported() throws RemoteException;

	String getOaid() throws RemoteException;

	/**
	 * Here Stub only supplies the Proxy that marshals calls over an IBinder.
	 */
	public abstract static class Stub extends Binder implements DeviceIdService {
		public static final int INTERFACE_VERSION = 0;

		public static class Proxy implements DeviceIdService {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public boolean isSupported() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					// The token must match the descriptor the remote checks. Transaction code 3
					// must match the remote's numbering.
					data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
					this.remote.transact(3, data, reply, 0);
					// Rethrows any exception the remote wrote. A non-zero int then means true.
					// Both parcels are recycled in finally, even on failure.
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getOaid() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					// Same protocol as isSupported, with transaction code 1 and a String reply.
					data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
					this.remote.transact(1, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
