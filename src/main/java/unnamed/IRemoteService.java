/*
 * Binder interface with a client-side Proxy. Each of getName, getToken, getUserId and isEnabled
 * writes an interface token into a Parcel and calls transact on the remote binder with its own
 * code: 3, 5, 4 and 1. It then reads any exception the remote side wrote, followed by the reply
 * value. Stub and Proxy each carry a routine that turns character pairs into bytes and unchains
 * them with XOR, and the token strings come from it. Parcels are taken from a pool and recycled in
 * finally blocks, so they go back even when transact or readException throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    public static abstract class Stub extends Binder implements IRemoteService {
        static {
            // Runs decodeString once when Stub is initialized; the result is discarded.
            decodeString("", 0);
        }
        public static final int defaultValue = 0;

        /**
         * Reads encrypted as character pairs, one byte per pair. The position of the first
         * character in the lookup string gives the high four bits and the second gives the low
         * four. A trailing odd character is ignored because the size is length / 2.
         */
        public static String decodeString(String encrypted, int key) {
            try {
                int encryptedSize = encrypted.length() / 2;
                char[] encryptedChars = encrypted.toCharArray();
                byte[] bytes = new byte[encryptedSize];
                int i = 0;
                int j = 0;
                while (i < encryptedSize) {
                    bytes[i] = (byte) ((("").indexOf(encryptedChars[j]) << 4)
                            | ("").indexOf(encryptedChars[j + 1]));
                    j += 2;
                    i++;
                }
                // The key is mixed with a fixed constant, while the first byte is XORed with a
                // separate constant and not with the key.
                byte keyNewXs3 = (byte) (key ^ 0x1b);
                // With an empty input the array has length zero, so bytes[0] throws. The catch
                // prints the stack trace and the method returns the empty string.
                bytes[0] = (byte) (bytes[0] ^
                        0xd);
                byte newByte = bytes[0];
                // Each byte is chained to the previously decoded byte.
                for (i = 1; i < encryptedSize; i++) {
                    // newByte holds the already restored previous byte, so the loop must run left
                    // to right; the mixed key is applied to every byte after the first.
                    bytes[i] = (byte) (newByte ^ bytes[i] ^ keyNewXs3);
                    newByte = bytes[i];
                }
                // The charset name comes from a literal; an unsupported name throws into the same
                // catch.
                return new String(bytes, "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return "";
        }

        public static final class Proxy implements IRemoteService {

            /**
             * Same steps as Stub.decodeString, differing only in the two constants XORed with the
             * key and with the first byte.
             */
            public static String decodeString(String encrypted, int key) {
                try {
                    int encryptedSize = encrypted.length() / 2;
                    char[] encryptedChars = encrypted.toCharArray();
                    byte[] bytes = new byte[encryptedSize];
                    int i = 0;
                    int j = 0;
                    while (i < encryptedSize) {
                        bytes[i] = (byte) ((("").indexOf(encryptedChars[j]) << 4)
                                | ("").indexOf(encryptedChars[j + 1]));
                        j += 2;
                        i++;
                    }
                    byte keyNewXs3 = (byte) (key ^ 0x36);
                    bytes[0] = (byte) (bytes[0] ^
                            0x2f);
                    byte newByte = bytes[0];
                    // Each byte is chained to the previously decoded byte.
                    for (i = 1; i < encryptedSize; i++) {
                        bytes[i] = (byte) (newByte ^ bytes[i] ^ keyNewXs3);
                        newByte = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return "";
            }

            /**
             * The binder that every proxy call is forwarded to; asBinder returns it.
             */
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final java.lang.String getName() throws android.os.RemoteException {
                // Both Parcels come from a pool and must be recycled, which the finally block does
                // after the reply is read.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // The token must match what the receiving side checks; each method passes its
                    // own key to decodeString.
                    _data.writeInterfaceToken(decodeString("", 50));
                    // Code 3 selects the name call on the remote side; flags 0 make transact wait
                    // for the reply.
                    boolean __result_bool = this.mRemote.transact(3, _data, _reply, 0);
                    if (!__result_bool) {
                        int defaultNewXs3 = Stub.defaultValue;
                    }

                    // readException rethrows an exception written by the remote side before any
                    // value is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String getToken() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    // Code 5 selects the token call.
                    boolean __result_bool = this.mRemote.transact(5, _data, _reply, 0);
                    if (!__result_bool) {
                        int defaultNewXs3 = Stub.defaultValue;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String getUserId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 103));
                    // Code 4 selects the user id call.
                    boolean __result_bool = this.mRemote.transact(4, _data, _reply, 0);
                    if (!__result_bool) {
                        int defaultNewXs3 = Stub.defaultValue;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isEnabled() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 4));
                    // Code 1 selects the enabled check.
                    boolean __result_bool = this.mRemote.transact(1, _data, _reply, 0);
                    if (!__result_bool) {
                        int defaultNewXs3 = Stub.defaultValue;
                    }

                    _reply.readException();
                    // The boolean arrives as an int, and any nonzero value means true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public java.lang.String getName() throws android.os.RemoteException;

    public java.lang.String getToken() throws android.os.RemoteException;

    public java.lang.String getUserId() throws android.os.RemoteException;

    public boolean isEnabled() throws android.os.RemoteException;
}
