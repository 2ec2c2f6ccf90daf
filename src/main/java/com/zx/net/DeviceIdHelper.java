/*
 * Picks one device identifier source for the whole process from the upper-cased
 * Build.MANUFACTURER, and defines the sources it can pick from. Every source implements IdSource.
 * Binder sources (BaseIdSource and its subclasses) bind a service through ServiceConnector, wait
 * up to one second for the binder, wrap it in IdServiceProxy and send one transaction whose reply
 * string is the identifier. Content-provider sources call or query a provider instead, and
 * ReflectionSource invokes a method on a class loaded by name. getId only yields a value after
 * connect has bound the service (binder sources) or isAvailable has loaded the class
 * (ReflectionSource). Results and availability flags are cached in fields, so repeat calls skip
 * the work.
 */
package com.zx.net;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringUtils2;
import unnamed.StringDecoder;

/**
 *  设备标识.
 */
public class DeviceIdHelper {

    /**
     * 标识源实例.
     */
    public static final IdSource source;

    /**
     * 是否已初始化.
     */
    public static boolean initialized = false;

    public static Context providerColumns;

    public static volatile DeviceIdHelper instance;

    /**
     * 按厂商选择标识源.
     */
    static {
        // Upper-casing the name means each case label has to be the hash of an upper-case
        // manufacturer name.
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        IdSource selected = null;
        // The hashCode selects a candidate case and equals confirms it, so two names that share a
        // hash cannot pick the wrong source. A name that matches no case, or matches a hash but
        // fails equals, leaves selected null, and source is then null.
        switch (manufacturer.hashCode()) {
            case -2053026509:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderFallbackSource();
                }
                break;
            case -1881642058:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SignatureSource();
                }
                break;
            case -1712043046:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new LegacySource();
                }
                break;
            case -1706170181:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ReflectionSource();
                }
                break;
            case -1134767290:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ReflectionSource();
                }
                break;
            case -602397472:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SignatureSource();
                }
                break;
            // Several different manufacturer names map to the same source class, as here and in
            // the next case.
            case 89198:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderFallbackSource();
                }
                break;
            case 89200:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderFallbackSource();
                }
                break;
            case 2018896:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new Base64Source();
                }
                break;
            case 2255112:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new CursorSource();
                }
                break;
            case 2432928:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SignatureSource();
                }
                break;
            case 2634924:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new CursorSource();
                }
                break;
            case 68924490:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SubSource();
                }
                break;
            case 73239724:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderProbe();
                }
                break;
            case 74632627:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderSource();
                }
                break;
            case 77852109:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ReflectionSource();
                }
                break;
            case 630905871:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new ProviderFallbackSource();
                }
                break;
            case 1670208650:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new DefaultSource();
                }
                break;
            case 1972178256:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SubSource();
                }
                break;
            case 2141820391:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    selected = new SubSource();
                }
                break;
            default:
                break;
        }
        // Assigned once while the class loads, so the manufacturer check never runs again in this
        // process.
        source = selected;
    }

    /**
     * Common contract for every source; sources that need no setup simply return true from
     * connect.
     */
    public interface IdSource {
        /**
         *  连接.
         *
         * @param context: Context context
         * @return 是否成功
         */
        boolean connect(Context context);

        /**
         *  获取ID.
         *
         * @param context: Context context
         * @return 对应ID
         */
        String getId(Context context);

        /**
         *  是否可用.
         *
         * @param context: Context context
         * @return 是否可用
         */
        boolean isAvailable(Context context);
    }

    /**
     *  源.
     */
    public static class BaseIdSource implements IdSource {

        /**
         * 包名.
         */
        public final String packageName;

        /**
         * 组件名.
         */
        public final String componentName;

        /**
         * 动作.
         */
        public final String actionName;

        /**
         * 接口描述符.
         */
        public final String signatureSource;

        /**
         * 同步事件.
         */
        public static final CountDownLatch connectLatch = new CountDownLatch(1);

        /**
         * Created by the first connect and reused afterwards; getId reads the proxy it holds.
         */
        public ServiceConnector connector;

        /**
         * The three flag and cache fields are static, so every BaseIdSource subclass in the
         * process shares one availability result and one cached ID.
         */
        public static boolean checkedStatic;

        public static boolean availableStatic;

        public static String cachedIdStatic;

        public BaseIdSource(
                String packageName,
                String componentName,
                String actionName,
                String signatureSource) {
            this.packageName = packageName;
            this.componentName = componentName;
            this.actionName = actionName;
            this.signatureSource = signatureSource;
        }

        @Override
        public boolean connect(Context context) {
            // Without a context or target package there is nothing to bind, so it fails before
            // creating the connector.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (this.connector == null) {
                // Every connector receives the same static latch with a count of one, so after any
                // connection counts it down, later bind calls no longer wait.
                this.connector = new ServiceConnector(signatureSource, connectLatch);
            }
            Intent intent = new Intent();
            // With no component name the intent targets the package only; otherwise it names the
            // exact service class.
            if (TextUtils.isEmpty(componentName)) {
                intent.setPackage(this.packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, componentName));
            }
            if (!TextUtils.isEmpty(actionName)) {
                intent.setAction(actionName);
            }
            // Returns the result of bindService, not whether a binder arrived within the wait.
            return connector.bind(context, intent);
        }

        @Override
        public String getId(Context context) {
            // A non-empty cached ID is returned without contacting the service.
            if (!TextUtils.isEmpty(cachedIdStatic)) {
                return cachedIdStatic;
            }
            // Until connect has produced a proxy, this returns the cache, which is still empty at
            // this point.
            if (connector == null || connector.proxy == null) {
                return cachedIdStatic;
            }
            IdServiceProxy proxy = connector.proxy;
            try {
                // The subclass hooks supply the arguments. The base hooks return null for all
                // three strings and 1 for the code, so only the interface token is sent with
                // transaction code 1.
                cachedIdStatic = proxy.transact(getExtraPackage(context),
                        getExtraSignature(context),
                        getAction(), getVersion());
                // The service is unbound only once an ID came back, so a failed read keeps the
                // binding for a later call.
                if (!TextUtils.isEmpty(cachedIdStatic)) {
                    if (connector != null) {
                        context.unbindService(connector);
                    }
                }
            } catch (Throwable e) {
            }
            return cachedIdStatic;
        }

        @Override
        public boolean isAvailable(Context context) {
            // Once checked, the stored answer is returned without another package lookup.
            if (checkedStatic) {
                return availableStatic;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                availableStatic = false;
            } else {
                try {
                    PackageInfo info = PackageUtils.getPackageInfo(packageName, 0);
                    // On Android P and later the long version code is used, and the result is
                    // returned without setting checkedStatic or availableStatic.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return info != null && info.getLongVersionCode() >= 1;
                    }
                    // A package with version code 1 or higher counts as available; a null
                    // PackageInfo counts as absent.
                    availableStatic = (info != null && info.versionCode >= 1);
                } catch (Throwable e) {
                    // A failed lookup returns false without caching, so the next call tries again.
                    return false;
                }
            }
            checkedStatic = true;
            return availableStatic;
        }

        /**
         * 版本号.
         *
         * @return res
         */
        public int getVersion() {
            // Used as the Binder transaction code; DefaultSource and Base64Source override it to
            // 2.
            return 1;
        }

        /**
         * 动作.
         *
         * @return res
         */
        public String getAction() {
            return null;
        }

        /**
         * 额外包名称.
         *
         * @param context: Context context
         * @return res
         */
        public String getExtraPackage(Context context) {
            return null;
        }

        /**
         * 额外串.
         *
         * @param context: Context context
         * @return res
         */
        public String getExtraSignature(Context context) {
            return null;
        }
    }

    /**
     * 意图连接器.
     */
    public static class ServiceConnector implements ServiceConnection {
        /**
         * Set by bind after the wait and read by BaseIdSource.getId; null until a binder has
         * arrived.
         */
        public IdServiceProxy proxy;
        /**
         * Written on the callback thread by onServiceConnected and read by bind after the latch
         * releases.
         */
        public IBinder binder;
        public String descriptor;
        public CountDownLatch latch;

        public ServiceConnector(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        /**
         * Returns at once if a proxy already exists. Otherwise it binds, waits at most one second
         * for onServiceConnected, then wraps any binder that arrived; if none arrived in time,
         * proxy stays null while the bindService result is still returned.
         */
        public boolean bind(Context context, Intent service) {
            if (proxy != null) {
                return true;
            }
            try {
                boolean result = context.bindService(
                        service, this, Context.BIND_AUTO_CREATE);
                latch.await(1, TimeUnit.SECONDS);
                IdServiceProxy connected;
                if (binder == null) {
                    connected = null;
                } else {
                    // A binder in the same process can return its own IdServiceProxy here; any
                    // other binder gets a new proxy that uses the same descriptor.
                    IInterface iInterface = binder.queryLocalInterface(descriptor);
                    connected = iInterface instanceof IdServiceProxy ? (IdServiceProxy) iInterface : new IdServiceProxy(binder, descriptor);
                }
                proxy = connected;
                return result;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = service;
                // Releases the bind call that is waiting on the latch.
                latch.countDown();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both lets the next bind build a fresh proxy instead of reusing a dead
            // binder.
            proxy = null;
            binder = null;
        }
    }

    /**
     *  代理.
     */
    public static class IdServiceProxy implements IInterface {

        public IBinder binder;

        public String descriptor;

        public IdServiceProxy(IBinder binder, String descriptor) {
            this.binder = binder;
            this.descriptor = descriptor;
        }

        /**
         *  转换.
         *
         * @param extraPackage:   包名
         * @param extraSignature: 串
         * @param action:         动作
         * @param version:        版本
         * @return res
         */
        public String transact(String extraPackage,
                        String extraSignature,
                        String action,
                        int version) {
            Parcel data = Parcel.obtain();
            Parcel res = Parcel.obtain();
            String responseValue;
            try {
                // 写入调用接口信息
                data.writeInterfaceToken(descriptor);
                // Empty arguments are skipped rather than written as null, so between zero and
                // three strings follow the token, depending on the hooks.
                if (!TextUtils.isEmpty(extraPackage)) {
                    data.writeString(extraPackage);
                }
                if (!TextUtils.isEmpty(extraSignature)) {
                    data.writeString(extraSignature);
                }
                if (!TextUtils.isEmpty(action)) {
                    data.writeString(action);
                }
                // 调用服务获取信息
                binder.transact(version, data, res, 0);
                // Re-throws any exception the service wrote into the reply, which then lands in
                // the catch below.
                res.readException();
                // 读取调用结果
                responseValue = res.readString();
            } catch (Throwable e) {
                try {
                    data.recycle();
                    res.recycle();
                } catch (Exception ignored) {
                }
                // Any failure, including a remote exception, yields an empty string, and getId
                // treats that as no ID.
                responseValue = "";
            }
            return responseValue;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * v2.
     */
    public static class DefaultSource extends BaseIdSource {
        /**
         * Binds by component with no action, and sends only the interface token with transaction
         * code 2.
         */
        public DefaultSource() {
            super(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""));
        }

        @Override
        public int getVersion() {
            return 2;
        }
    }

    /**
     * v1.
     */
    public static class LegacySource extends BaseIdSource {
        /**
         * Keeps the base hooks: transaction code 1 with only the interface token.
         */
        public LegacySource() {
            super(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""));
        }
    }

    /**
     * Sends the caller's package name, a hex digest of its first signing certificate and a fixed
     * action string, in that order, with transaction code 1; it also binds using an action.
     */
    public static class SignatureSource extends BaseIdSource {
        public SignatureSource() {
            super(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        public String signatureHash;
        public String packageName2;

        @Override
        public String getAction() {
            return StringDecoder.decode("");
        }

        @Override
        public String getExtraPackage(Context context) {
            if (TextUtils.isEmpty(packageName2)) {
                // Cached on the instance, so the context is asked only once.
                packageName2 = context.getPackageName();
            }
            return packageName2;
        }

        @SuppressLint("PackageManagerGetSignatures")
        @Override
        public String getExtraSignature(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    if (TextUtils.isEmpty(packageName2)) {
                        packageName2 = context.getPackageName();
                    }
                    // Any failure here ends in the catch and leaves signatureHash unset, so the
                    // next call tries again and the transaction omits that argument.
                    PackageInfo pi = PackageUtils.getPackageInfo(packageName2, PackageManager.GET_SIGNATURES);
                    if (pi.signatures != null && pi.signatures.length > 0) {
                        byte[] pkSign = pi.signatures[0].toByteArray();
                        byte[] pkSignDigest =
                                MessageDigest.getInstance(StringDecoder.decode("")).digest(pkSign);
                        StringBuilder value = new StringBuilder();
                        for (byte digest : pkSignDigest) {
                            // Adding 0x100 forces three hex digits, and characters 1 to 3 keep the
                            // low two, including a leading zero. For example, byte 0x0A gives
                            // 0x10A, then "10a", then "0a".
                            value.append(Integer.toHexString(0x0100 + (digest & 0x00FF)).substring(1, 3));
                        }
                        signatureHash = value.toString();
                    }
                } catch (Throwable bug) {
                }
            }
            return signatureHash;
        }
    }

    public static class ProviderFallbackSource extends BaseIdSource {
        /**
         * Binds by component with no action and uses the base hooks, so only the token is sent
         * with code 1.
         */
        public ProviderFallbackSource() {
            super(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""));
        }
    }

    /**
     *  v2.
     */
    public static class Base64Source extends BaseIdSource {
        /**
         * Each constructor argument is Base64-decoded before use; the transaction code is 2.
         */
        public Base64Source() {
            super(decode(StringDecoder.decode("")),
                    decode(StringDecoder.decode("")),
                    decode(StringDecoder.decode("")),
                    decode(StringDecoder.decode("")));
        }

        public static String decode(String value) {
            // Turns the decoded bytes into text with the platform default charset.
            return new String(Base64.decode(value, Base64.DEFAULT));
        }

        @Override
        public int getVersion() {
            return 2;
        }
    }

    /**
     * Unlike the other provider sources, its cache and flags are per instance, not static.
     */
    public static class ProviderSource implements IdSource {
        public boolean available = false;
        public boolean checked = false;
        public String cachedId = null;

        @Override
        public String getId(Context context) {
            try {
                if (!TextUtils.isEmpty(cachedId)) {
                    // 若查询过则返回上次查询结果
                    return cachedId;
                }
                Uri uri = Uri.parse(StringDecoder.decode(""));
                int apiLevel = Build.VERSION.SDK_INT;
                // A null client means the provider is not there, so result stays null and the
                // cached value is returned.
                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                Bundle result = null;
                if (client != null) {
                    // 调用服务读取信息
                    result = client.call(StringDecoder.decode(""), null, null);

                    try {
                        if (apiLevel >= Build.VERSION_CODES.N) {
                            // Android 7.0 及以上通过反射释放
                            Class<?> clazz = Class.forName(
                                    StringDecoder.decode(""));
                            Method method = clazz.getMethod(
                                    StringDecoder.decode(""));
                            method.invoke(client);
                        } else {
                            // Android 7.0 之前使用 `release` 方法
                            client.release();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // With no result, the cache is returned unchanged.
                if (result == null) {
                    return cachedId;
                }
                // The string is stored only when the status value is 0; a missing status reads as
                // -1 and is ignored.
                if (result.getInt(StringDecoder.decode(""), -1) == 0) {
                    cachedId = result.getString(StringDecoder.decode(""));
                }
            } catch (Throwable ignore) {
                // fail just ignore
                cachedId = null;
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) {
                return available;
            }
            if (context == null) {
                return false;
            }
            try {
                // Availability means the fixed authority resolves to an installed content
                // provider.
                PackageManager pm = DeviceInfo.getPackageManager(context);
                available = (pm != null && pm
                        .resolveContentProvider(StringDecoder.decode(""),
                                0) != null);
            } catch (Throwable e) {
                available = false;
            }
            checked = true;
            return available;
        }

        @Override
        public boolean connect(Context context) {
            // No binding is needed, because getId reaches the provider directly.
            return true;
        }
    }

    /**
     * Reads the ID from a provider query built from this authority and path.
     */
    public static class CursorSource extends ProviderIdSource {
        public CursorSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Binds by package and action with no component name, and uses the base hooks.
     */
    public static class SubSource extends BaseIdSource {
        public SubSource() {
            super(StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * Passes an empty path, so the query URI ends at the authority.
     */
    public static class ProviderProbe extends ProviderIdSource {
        public ProviderProbe() {
            super(StringDecoder.decode(""), "");
        }

        @Override
        public String getId(Context context) {
            // The array is placed in the selection-argument position of the query, so it is sent
            // as a selection argument, not as a projection.
            columns = new String[]{StringDecoder.decode("")};
            return super.getId(context);
        }

        @Override
        public boolean isAvailable(Context context) {
            // If the authority resolves, the source is available; otherwise a second provider is
            // queried and one of its columns decides.
            if (super.isAvailable(context)) {
                availableStatic2 = true;
            } else {
                Uri uri = Uri.parse(StringDecoder.decode(""));
                try {
                    Cursor c = context.getContentResolver().query(uri, null, null,
                            new String[]{StringDecoder.decode("")}, null);
                    if (c == null) {
                        // A null cursor or an empty value returns false without setting checked,
                        // so the probe runs again on the next call.
                        return false;
                    }
                    c.moveToFirst();
                    int index = c.getColumnIndex(StringDecoder.decode(""));
                    if (index < 0) {
                        availableStatic2 = false;
                    } else {
                        String result = c.getString(index);
                        if (TextUtils.isEmpty(result)) {
                            return false;
                        } else {
                            // Available only when the column holds exactly the expected fixed
                            // value.
                            availableStatic2 = StringDecoder.decode("").equals(result);
                        }
                    }
                } catch (Throwable e) {
                    availableStatic2 = false;
                    return false;
                }
            }
            checked = true;
            return availableStatic2;
        }
    }

    /**
     * cachedValue and availableStatic2 are static, so CursorSource and ProviderProbe share one
     * cached ID and one availability flag, while checked is kept per instance.
     */
    public static class ProviderIdSource implements IdSource {
        public static String cachedValue;
        public static boolean availableStatic2;
        public String[] columns;
        public boolean checked = false;
        public String authority;
        public String path;

        public ProviderIdSource(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public String getId(Context context) {
            if (!TextUtils.isEmpty(cachedValue)) {
                return cachedValue;
            }
            // Builds the URI text from a fixed prefix, then the authority, then the path.
            StringBuilder uriStr = LogBuilder.create(StringDecoder.decode(""));
            StringUtils2.append(uriStr, authority, "");
            uriStr.append(path);
            Uri uri = Uri.parse(uriStr.toString());
            Cursor c = null;
            try {
                c = context.getContentResolver().query(uri, null, null, columns,
                        null);
                if (c != null) {
                    // Only the first row is read; any failure reading the named column ends in the
                    // catch, which clears the cache.
                    c.moveToFirst();
                    cachedValue = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Throwable e) {
                cachedValue = null;
            } finally {
                // Closed in finally, so the cursor is released on both the success and the failure
                // path.
                if (c != null) {
                    c.close();
                }
            }
            return cachedValue;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) {
                return availableStatic2;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceInfo.getPackageManager(context);
                availableStatic2 = pm != null && pm.resolveContentProvider(authority,
                        0) != null;
            } catch (Throwable e) {
                availableStatic2 = false;
            }
            checked = true;
            return availableStatic2;
        }

        @Override
        public boolean connect(Context context) {
            return true;
        }
    }

    public static class ReflectionSource implements IdSource {
        @SuppressLint("PrivateApi")
        @Override
        public boolean isAvailable(Context context) {
            try {
                // Loading the class here also stores it for getId. Without a successful
                // isAvailable, clazz is null, and getId fails into its catch and returns null.
                clazz = Class.forName(StringDecoder.decode(""));
                return true;
            } catch (Throwable e) {
            }
            return false;
        }

        @Override
        public boolean connect(Context context) {
            return true;
        }

        public Class<?> clazz = null;

        public static String cachedValue;

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedValue)) {
                try {
                    // A new instance is created on each uncached attempt, and only the string form
                    // of the result is kept.
                    Object object = clazz.newInstance();
                    Method method = clazz.getMethod(StringDecoder.decode(""), Context.class);
                    Object id = method.invoke(object, context);
                    // If the method returns null, String.valueOf gives the text "null", which is
                    // non-empty and is therefore cached.
                    cachedValue = String.valueOf(id);
                } catch (Throwable ignored) {
                    cachedValue = null;
                }
            }
            return cachedValue;
        }
    }
}
