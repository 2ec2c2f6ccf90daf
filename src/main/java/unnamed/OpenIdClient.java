/*
 * Fetches an identifier string from a bound remote service over Binder. The ServiceConnection
 * stores the service interface when the binding connects, notifies the lock and clears the
 * interface again on disconnect. getGUID caches the caller's package name and the SHA-1 hex of its
 * first signing certificate, then writes them with the device ID into a parcel and sends
 * transaction 1 straight to the proxy's binder. The connection must have completed first: a null
 * service fails requireNonNull, and the service must be the proxy form for the cast to succeed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class OpenIdClient {

    /**
     * Written by the connection callbacks and read by getGUID; null before the first connect and
     * after a disconnect.
     */
    public OpenIdService iOpenIdService = null;
    public String packageName = null;
    public String sign = null;

    /**
     * Notified when the service connects; this class itself never waits on it.
     */
    public final Object lock = new Object();

    public ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            OpenIdClient client = OpenIdClient.this;
            int transactionCode = OpenIdService.Stub.TRANSACTION_getID;
            OpenIdService openIdInterface;
            if (service == null) {
                openIdInterface = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                // queryLocalInterface returns an object only when the service lives in this
                // process; otherwise calls go through a proxy around the raw binder.
                openIdInterface = localInterface != null && localInterface instanceof OpenIdService
                        ? (OpenIdService) localInterface : new OpenIdService.Stub.Proxy(service);
            }
            client.iOpenIdService = openIdInterface;
            // notify has to run while the monitor is held, or it throws
            // IllegalMonitorStateException.
            synchronized (lock) {
                lock.notify();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            iOpenIdService = null;
        }
    };

    public String getGUID(Context context, String deviceId) throws RemoteException {
        // Package name and signature are worked out once and reused; a signature that came back
        // null is looked up again on the next call.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(sign)) {
            sign = getSignature(context, packageName);
        }
        OpenIdService.Stub.Proxy proxy = (OpenIdService.Stub.Proxy) iOpenIdService;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // The token and the order of the three strings must match what the remote side reads;
            // the reply holds a possible exception first and then the result string.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(sign);
            data.writeString(deviceId);
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
        // A null reply string is also mapped to the empty string.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Returns null when the package is not found or has no signatures; only the first signature is
     * hashed.
     */
    private String getSignature(Context context, String packageName) {
        String appSignature = null;
        Signature[] signs = null;
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            signs = pkgInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (signs != null && signs.length > 0) {
            appSignature = signToSha1(signs[0].toByteArray());
        }
        return appSignature;
    }

    // SHA-1 digest of the signature as lowercase hex.
    private String signToSha1(byte[] sig) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            if (digest != null) {
                byte[] b = digest.digest(sig);
                StringBuilder hexStr = new StringBuilder();
                String str = "";
                for (int i = 0; i < b.length; i++) {
                    // OR-ing 0x100 always gives three hex digits, so substring(1, 3) keeps a
                    // zero-padded pair: byte 0x0A gives "10a" and then "0a".
                    str = Integer.toHexString(b[i] & 0xFF | 0x100).substring(1, 3);
                    hexStr.append(str);
                }
                result = hexStr.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first touched, and class
     * initialization guarantees that happens once.
     */
    public static class InstanceHolder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }
}
