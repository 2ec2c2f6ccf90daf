/*
 * Looks up package and process information for a Context, mostly catching failures and returning a
 * fallback such as an empty string, false or null instead of throwing. getProcessName tries four
 * sources in a fixed order and returns the first non-empty name. The last two methods build an
 * Intent and either test that an activity resolves it or start a package's launch activity. Every
 * method is static and keeps no state.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * Returns the PackageManager label for the package, or an empty string when the package is
     * unknown or any step throws; the stack trace is printed, not rethrown.
     */
    public static String getAppName(Context context, String packageName) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Same fallback as getAppName: the package's versionName, or an empty string on any exception.
     */
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName,0).versionName;
        } catch (Exception e){
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * A null context or name yields false without a query. getPackageInfo throws for an unknown
     * package; that is ignored, so only a returned PackageInfo counts as installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {}

            if (packageInfo != null) {
                installed = true;
            }
        }
        return installed;
    }

    /**
     * Order: Application.getProcessName on API 28+, then the first line of a file whose path
     * embeds the pid, then ActivityManager's running processes, then a reflected static method.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        BufferedReader reader = null;
        try {
            // The path is a decoded prefix, the pid and a decoded suffix. Any failure to open or
            // read, including an empty file, falls through to the ActivityManager step.
            reader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
        // A non-null list settles the result: a matching pid returns its name and no match returns
        // null. The reflection step runs only when the list is null.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid)
                    return processInfo.processName;
            }
            return null;
        }

        // Last resort: a hidden static method looked up through reflection
        try {
            // Loads the class without initialising it and calls a no-argument static method. A
            // Throwable or a non-String result ends in null.
            Class<?> activityThread = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object invoked = method.invoke(null);
            if (invoked instanceof String) {
                return (String) invoked;
            }
        } catch (Throwable e) {

        }

        return null;
    }

    /**
     * Returns true only when PackageManager resolves the Intent, built from a decoded action and
     * URI, to some activity. Nothing is caught here.
     */
    public static boolean canResolveIntent(Context context) {

        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);

        //查询系统是否可以解析该 Intent
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Any exception from the lookup or from startActivity is printed and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
    	boolean launched = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e){
        	launched = false;
            e.printStackTrace();
        }
        return launched;
    }

}
