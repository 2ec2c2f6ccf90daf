/*
 * Gathers device facts through static helpers: a ROM family code, system properties read by
 * reflection, a secure setting, the device identifier, an OS version string and the WebView user
 * agent. detectRomType probes groups of property keys and maps the first group that has a value to
 * a code, reading live properties through getSystemProperty on newer releases and a properties
 * file on older ones. getImei and getUserAgent keep their first non-empty result in static fields,
 * so later calls skip the system lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceInfo {
    /**
     * Set only by getUserAgent on the main thread; null until one such call succeeds.
     */
    public static String userAgent;
    public static final String romPropA = StringDecoder.decode("");
    public static final String romPropB = StringDecoder.decode("");
    public static final String romPropC = StringDecoder.decode("");
    public static final String romPropD = StringDecoder.decode("");
    /**
     * romPropD counts toward code 5 only when its value contains this substring, while the other
     * keys count when merely present.
     */
    public static final String romValueMarker = StringDecoder.decode("");
    public static final String romPropE = StringDecoder.decode("");
    public static final String romPropF = StringDecoder.decode("");
    public static final String romPropG = StringDecoder.decode("");
    public static final String romPropH = StringDecoder.decode("");
    public static final String romPropI = StringDecoder.decode("");
    public static final String romPropJ = StringDecoder.decode("");
    public static final String romPropK = StringDecoder.decode("");
    public static final String romPropL = StringDecoder.decode("");
    public static final String romPropM = StringDecoder.decode("");
    /**
     * An empty or null read is not cached, so getImei tries the lookup again on the next call.
     */
    public static String imei = "";
    public static int cachedValue = -1;

    public static String getSecureSetting(Context context) {
        return context != null ? Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("")) : null;
    }

    public static int detectRomType() {
        int result;
        FileInputStream fis;
        // API 26 and up tests groups in the order H–J (3), A–C (2), D-with-marker or E–G (5), K–M
        // (6), else 1; for example romPropB and romPropK both set give 2.
        if (Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(getSystemProperty(romPropH, "")) || !TextUtils.isEmpty(getSystemProperty(romPropI, "")) || !TextUtils.isEmpty(getSystemProperty(romPropJ, ""))) {
                result = 3;
            } else if (!TextUtils.isEmpty(getSystemProperty(romPropA, "")) || !TextUtils.isEmpty(getSystemProperty(romPropB, "")) || !TextUtils.isEmpty(getSystemProperty(romPropC, ""))) {
                result = 2;
            } else if (!TextUtils.isEmpty(getSystemProperty(romPropD, "")) && getSystemProperty(romPropD, "").contains(romValueMarker) || !TextUtils.isEmpty(getSystemProperty(romPropE, "")) || !TextUtils.isEmpty(getSystemProperty(romPropF, "")) || !TextUtils.isEmpty(getSystemProperty(romPropG, ""))) {
                result = 5;
            } else if (!TextUtils.isEmpty(getSystemProperty(romPropK, "")) || !TextUtils.isEmpty(getSystemProperty(romPropL, "")) || !TextUtils.isEmpty(getSystemProperty(romPropM, ""))) {
                result = 6;
            } else {
                result = 1;
            }
        } else {
            // older releases: read the same keys from a properties file under the system root
            Properties properties = null;
            fis = null;

            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                properties = new Properties();
                properties.load(fis);
                // This path tests A–C first, then D/E–G, then H–J, then K–M, so romPropA and
                // romPropH both set give 2 here but 3 on the newer path; any read or parse failure
                // gives 1.
                if (properties.getProperty(romPropA) == null && properties.getProperty(romPropB) == null && properties.getProperty(romPropC) == null) {
                    if ((properties.getProperty(romPropD) == null || !properties.getProperty(romPropD).contains(romValueMarker)) && properties.getProperty(romPropE) == null && properties.getProperty(romPropF) == null && properties.getProperty(romPropG) == null) {
                        if (properties.getProperty(romPropH) == null && properties.getProperty(romPropI) == null && properties.getProperty(romPropJ) == null) {
                            if (properties.getProperty(romPropK) == null && properties.getProperty(romPropL) == null) {
                                result = properties.getProperty(romPropM) != null ? 6 : 1;
                            } else {
                                result = 6;
                            }
                        } else {
                            result = 3;
                        }
                    } else {
                        result = 5;
                    }
                } else {
                    result = 2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = 1;
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }

                    if (properties != null) {
                        properties.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        return result;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;

        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method get = c.getMethod(StringDecoder.decode(""), String.class, String.class);
            // The static getter is invoked by reflection; any exception leaves defaultValue, so
            // callers can't tell a failed lookup from an unset key.
            value = (String)get.invoke(c, key, defaultValue);
        } catch (Exception e) {
        }

        return value;
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        // A cached non-empty value wins; otherwise API 29 and up or an ungranted permission (0
        // means granted) returns empty without caching, and API 26 and up reads getImei while
        // older releases use getDeviceId.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        } else if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
            return "";
        } else {
            TelephonyManager telManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 26) {
                imei = telManager.getImei();
            } else {
                imei = telManager.getDeviceId();
            }

            return imei;
        }
    }

    public static String getOsVersion() {
        // matched is true only when a reflected static getter's result equals one fixed string,
        // ignoring case; any throwable leaves it false, falling back to Build.VERSION.RELEASE.
        boolean matched = false;

        Object result;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""));
            result = method.invoke(clazz);
            if (StringDecoder.decode("").equalsIgnoreCase(result.toString())) {
                matched = true;
            }
        } catch (Throwable e) {
        }

        if (matched) {
            result = "";
            String value = CompatUtils.getSystemProperty(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(value)) {
                // Keeps the text from the first occurrence of a second property's value up to the
                // first '(' (char 40), exclusive; for example value "ab X1.2(c)" with marker "X"
                // gives "X1.2", and any other layout leaves the result empty.
                int markerPos = value.indexOf(CompatUtils.getSystemProperty(StringDecoder.decode(""), ""));
                int parenPos = value.indexOf(40);
                if (markerPos != -1 && parenPos != -1 && markerPos < parenPos) {
                    result = value.substring(markerPos, parenPos);
                }
            }

            return (String)result;
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    public static String getUserAgent(Context context) {
        // WebView is built only on the main thread; other threads get the cached value or null,
        // and a failed build is retried on a later call.
        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                userAgent = (new WebView(context)).getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userAgent;
    }
}
