/*
 * Declares a one-call Binder interface returning a string, with the usual split into an abstract
 * Stub on the Binder side and a Proxy that forwards calls to a remote IBinder. Proxy.getId writes
 * an interface token, sends transaction 1, rethrows any exception carried in the reply and reads
 * back one string. Each nested class has its own string-decoding helper with its own constants.
 * OpenIdClient skips getId and uses the Proxy's binder directly.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    String getId() throws RemoteException;

    abstract class Stub extends Binder implements OpenIdService {

        /**
         * Fixed at 0 in the static block, which also calls decodeString and discards its result.
         */
        public static final int TRANSACTION_getID;

        static {
            TRANSACTION_getID = 0;
            decodeString("", 17);
        }

        // Decodes a hex string whose bytes are XOR-chained with the given key.
        public static String decodeString(String input, int key) {
            try {
                // Each pair of input characters makes one byte, high nibble first, so an odd
                // trailing character is ignored.
                int len = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bArr = new byte[len];
                for (int i = 0; i < len; i++) {
                    int i2 = i << 1;
                    int high = "".indexOf(chars[i2]) << 4;
                    bArr[i] = (byte) ("".indexOf(chars[i2 + 1]) | high);
                }
                byte b = (byte) (key ^ 0x26);
                bArr[0] ^= 0x7c;
                byte b2 = bArr[0];
                for (int i = 1; i < len; i++) {
                    // Each byte is XORed with the previous decoded byte and the key byte, so a
                    // wrong input byte changes every decoded byte after it.
                    bArr[i] = (byte) (b2 ^ bArr[i] ^ b);
                    b2 = bArr[i];
                }
                return new String(bArr, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements OpenIdService {
            /**
             * Remote binder; OpenIdClient reads this field directly to send its own transaction.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            // Same decoding as Stub.decodeString, with different key constants.
            public static String decodeToken(String input, int key) {
                try {
                    int len = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] bArr = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int i2 = i << 1;
                        int high = "".indexOf(chars[i2]) << 4;
                        bArr[i] = (byte) ("".indexOf(chars[i2 + 1]) | high);
                    }
                    byte b = (byte) (key ^ 0x38);
                    bArr[0] ^= 0x7a;
                    byte b2 = bArr[0];
                    for (int i = 1; i < len; i++) {
                        bArr[i] = (byte) (b2 ^ bArr[i] ^ b);
                        b2 = bArr[i];
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getId() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(decodeToken("", 124));
                    if (!this.remote.transact(1, parcel, reply, 0)) {
                        int transactionCode = OpenIdService.Stub.TRANSACTION_getID;
                    }
                    // readException rethrows any exception the remote side wrote into the reply
                    // before the result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
