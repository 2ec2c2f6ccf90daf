/*
 * Android Binder interface with three calls that each take a string and return a string. The Proxy
 * sends each call to a remote IBinder. It writes an interface token and the argument into a pooled
 * Parcel and transacts with a fixed code (3, 2 or 4). It then rethrows any exception recorded in
 * the reply and reads the result string. The token text and other strings pass through local
 * decodeString routines.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {
    String getToken(String param) throws RemoteException;

    String getConfig(String param) throws RemoteException;

    String getStatus(String param) throws RemoteException;

    abstract class Stub extends Binder implements RemoteStringService {
        /**
         * Transaction flags passed to every proxy call. The static block sets them to 0, which
         * means a normal call that waits for the reply.
         */
        public static final int FLAGS;

        static {
            int flags = 0;
            FLAGS = flags;
            // The result is discarded; the call runs once, when Stub is initialized.
            decodeString("", 108);
        }

        /**
         * Turns each pair of characters into one byte by their positions in a lookup string, high
         * nibble first, so an odd final character is dropped. The first byte is unmasked with
         * fixed constants. Each later byte is XORed with the previous decoded byte and a key
         * derived from k, so the bytes must be decoded in order. Any exception is printed and the
         * fallback literal is returned.
         */
        public static String decodeString(String encoded,int k) {
            try {
                int l = encoded.length() / 2;
                char[] m = encoded.toCharArray();
                byte[] n = new byte[l];
                for (int i = 0; i < l; i++) {
                    int idx = i << 1;
                    n[i] = (byte) (("").indexOf(m[idx]) << 4 | ("").indexOf(m[idx + 1]));
                }
                // k affects only the bytes after the first.
                byte b = (byte) (k ^ 0x32);
                n[0] = (byte) (n[0] ^ 0x01 ^ 0x70);
                byte b2 = n[0];
                for (int i = 1; i < l; i++) {
                    n[i] = (byte) (b2 ^ n[i] ^ b);
                    b2 = n[i];
                }
                return new String(n, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements RemoteStringService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Uses the same scheme as Stub.decodeString but with its own constants, so the two
             * routines are not interchangeable.
             */
            public static String decodeString(String encoded,int k) {
                try {
                    int l = encoded.length() / 2;
                    char[] m = encoded.toCharArray();
                    byte[] n = new byte[l];
                    for (int i = 0; i < l; i++) {
                        int idx = i << 1;
                        n[i] = (byte) (("").indexOf(m[idx]) << 4 | ("").indexOf(m[idx + 1]));
                    }
                    byte b = (byte) (k ^ 0x42);
                    n[0] = (byte) (n[0] ^ 0x01 ^ 0x52);
                    byte b2 = n[0];
                    for (int i = 1; i < l; i++) {
                        n[i] = (byte) (b2 ^ n[i] ^ b);
                        b2 = n[i];
                    }
                    return new String(n, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getToken(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first, then the argument; the remote side must read them in
                    // this order.
                    data.writeInterfaceToken(decodeString("",
                            22));
                    data.writeString(param);
                    // Code 3 selects getToken on the remote side. The boolean result of transact
                    // is not used.
                    if (!remote.transact(0x3, data, reply, Stub.FLAGS)
                            && Stub.FLAGS == 0) {
                    }
                    // readException must come before readString because the reply starts with the
                    // exception header.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getConfig(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",
                            84));
                    data.writeString(param);
                    // Code 2 selects getConfig on the remote side.
                    if (!remote.transact(0x2, data, reply, Stub.FLAGS)
                            && Stub.FLAGS == 0) {
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getStatus(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",
                            21));
                    data.writeString(param);
                    // Code 4 selects getStatus on the remote side.
                    if (!remote.transact(0x4, data, reply, Stub.FLAGS)
                            && Stub.FLAGS == 0) {
                    }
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
