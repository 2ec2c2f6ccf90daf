/*
 * Gathers app, device, storage and memory details and the stack trace of an uncaught exception
 * into a Properties map, writes them as key=value lines to a timestamped file in a directory under
 * external storage, and then ends the crash. uncaughtException drives the flow: it reinstalls
 * defaultHandler as the process default, calls saveCrashInfo, waits in TOAST mode, and then either
 * passes the crash to defaultHandler (SILENT) or kills the process. saveCrashInfo fills the shared
 * crashProperties and customParams state, uses getLogDirectory for the path and storeProperties
 * for the output. getInstance hands out one lazily created instance. context, and in SILENT mode
 * defaultHandler, are expected to be set before a crash arrives, since the code calls through
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.telravik.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String KEY_VERSION_NAME = StringDecoder.decode("");

    public static final String KEY_VERSION_CODE = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");

    public static final String KEY_FILES_DIR = StringDecoder.decode("");

    public static final String KEY_MODEL = StringDecoder.decode("");

    public static final String KEY_OS_VERSION = StringDecoder.decode("");

    public static final String KEY_BOARD = StringDecoder.decode("");

    public static final String KEY_BRAND = StringDecoder.decode("");

    public static final String KEY_DEVICE = StringDecoder.decode("");

    public static final String KEY_DISPLAY = StringDecoder.decode("");

    public static final String KEY_FINGERPRINT = StringDecoder.decode("");

    public static final String KEY_HOST = StringDecoder.decode("");

    public static final String KEY_BUILD_ID = StringDecoder.decode("");

    public static final String KEY_MODEL_INFO = StringDecoder.decode("");

    public static final String KEY_PRODUCT = StringDecoder.decode("");

    public static final String KEY_TAGS = StringDecoder.decode("");

    public static final String KEY_BUILD_TIME = StringDecoder.decode("");

    public static final String KEY_BUILD_TYPE = StringDecoder.decode("");

    public static final String KEY_USER = StringDecoder.decode("");

    public static final String KEY_TOTAL_STORAGE = StringDecoder.decode("");

    public static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode("");

    public static final String KEY_CUSTOM_PARAMS = StringDecoder.decode("");

    public static final String KEY_STACK_TRACE = StringDecoder.decode("");

    public static final String KEY_FLAG_PRIMARY = StringDecoder.decode("");

    public static final String KEY_FLAG_SECONDARY = StringDecoder.decode("");

    public static final String KEY_FLAG_TOAST = StringDecoder.decode("");

    public static final String KEY_CRASH_EXTRA = StringDecoder.decode("");

    public static final String KEY_DENSITY = StringDecoder.decode("");

    public static final String KEY_MAX_MEMORY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String KEY_PID = StringDecoder.decode("");

    public static final String PID_SUFFIX = StringDecoder.decode("");

    public static final String FILE_EXTENSION = StringDecoder.decode("");

    public static final String KEY_RESERVED = StringDecoder.decode("");

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static CrashHandler instance = null;

    /**
     * Receives the crash in SILENT mode and is also reinstalled as the process default at the
     * start of uncaughtException.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public Context context;

    /**
     * Persists across calls, so keys stored for an earlier crash remain unless a later save
     * overwrites them.
     */
    public Properties crashProperties = new Properties();

    /**
     * Written into the report as one line per entry under KEY_CUSTOM_PARAMS.
     */
    public Map<String, String> customParams = new HashMap<String, String>();

    /**
     * Defaults to SILENT, which hands the crash to defaultHandler instead of killing the process.
     */
    public ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;

    public Bundle extras = new Bundle();

    /**
     * Cached by getLogDirectory; null until its first call.
     */
    public String logDirectory = null;

    /**
     * Both flags are reset to false before every write and then set from markers found in the
     * stack trace.
     */
    public boolean hasNotification = false;

    public boolean hasToast = false;

    // Reads the crash file at the given path, then starts a CrashReportThread.
    public static void processCrashFile(CrashHandler handler, Context context, String path) {
        int level = CrashConfig.level;
        File file = new File(path);
        // Directories are not read; the report thread below is started whether or not reading
        // succeeded.
        if (!file.isDirectory()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String content = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    content = content + line + "\n";
                }
            } catch (Exception e) {
                StringDecoder.decode("");
                e.getMessage();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Splits the path on a decoded separator and takes the last piece; split never returns
        // null, and for an empty path the array holds one empty string.
        String[] parts = path.split(StringDecoder.decode(""));
        if (parts != null && parts.length > 0) {
            String fileName = parts[parts.length - 1];
        }
        new CrashReportThread(handler).start();
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    public final String getLogDirectory() {
        // The path is built once from the external storage root plus a decoded suffix, and the
        // directory is created if it is absent.
        if (logDirectory == null) {
            logDirectory = Environment.getExternalStorageDirectory().toString();

            logDirectory += StringDecoder.decode("");

            logDirectory += "";

            logDirectory += "";

            File file = new File(logDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return logDirectory;
    }

    public void saveCrashInfo(Throwable ex) {
        // A null throwable is replaced by a placeholder Exception so the stack-trace steps below
        // always have something to print.
        if (ex == null) {
            ex = new Exception(StringDecoder.decode(""));
        }

        // The toast thread is started before collection, so it runs alongside the file work that
        // follows.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            new ToastThread(this).start();
        }

        Context ctx = this.context;
        // Any failure in this block, including a null context, is logged, and collection stops at
        // that point; keys already put stay in the map.
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            if (pi != null) {
                String versionName = pi.versionName == null ? StringDecoder.decode("") : pi.versionName;
                String versionCode = "" + pi.versionCode;
                crashProperties.put(KEY_VERSION_NAME, versionName);
                crashProperties.put(KEY_VERSION_CODE, versionCode);
            } else {
                crashProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(""));
            }
            crashProperties.put(KEY_PACKAGE_NAME, ctx.getPackageName());
            crashProperties.put(KEY_MODEL, android.os.Build.MODEL);
            crashProperties.put(KEY_OS_VERSION, android.os.Build.VERSION.RELEASE);
            crashProperties.put(KEY_BOARD, android.os.Build.BOARD);
            crashProperties.put(KEY_BRAND, android.os.Build.BRAND);
            crashProperties.put(KEY_DEVICE, android.os.Build.DEVICE);
            crashProperties.put(KEY_DISPLAY, android.os.Build.DISPLAY);
            crashProperties.put(KEY_FINGERPRINT, android.os.Build.FINGERPRINT);
            crashProperties.put(KEY_HOST, android.os.Build.HOST);
            crashProperties.put(KEY_BUILD_ID, android.os.Build.ID);
            crashProperties.put(KEY_MODEL_INFO, android.os.Build.MODEL);

            int code = AppUtils.getAppVersionCode();
            crashProperties.put(KEY_PRODUCT, android.os.Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + code);
            crashProperties.put(KEY_TAGS, Build.TAGS);
            crashProperties.put(KEY_BUILD_TIME, "" + Build.TIME);
            crashProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            crashProperties.put(KEY_USER, Build.USER);
            long totalSize = 0;
            long availableSize = 0;

            File outData = Environment.getDataDirectory();
            StatFs stLocal = new StatFs(outData.getPath());
            // Casting the block count to long makes the multiplication 64-bit: 4096-byte blocks
            // times 1,000,000 blocks gives 4,096,000,000, which is beyond the int range.
            totalSize = stLocal.getBlockSize() * ((long) stLocal.getBlockCount());
            crashProperties.put(KEY_TOTAL_STORAGE, "" + totalSize);
            outData = Environment.getDataDirectory();
            stLocal = new StatFs(outData.getPath());
            availableSize = stLocal.getBlockSize() * ((long) stLocal.getAvailableBlocks());

            crashProperties.put(KEY_AVAILABLE_STORAGE, "" + availableSize);
            crashProperties.put(KEY_FILES_DIR, ctx.getFilesDir().getAbsolutePath());
            MemoryInfoReader memoryInfoReader = new MemoryInfoReader(this.context);
            String memInfo = memoryInfoReader.dumpMemoryInfo();
            if (memInfo != null)
                crashProperties.put(KEY_CRASH_EXTRA, memInfo);
            else
                crashProperties.put(KEY_CRASH_EXTRA, StringDecoder.decode(""));
            crashProperties.put(KEY_DENSITY, String.valueOf(ctx.getResources().getDisplayMetrics().density));
            // Max heap in MiB by integer division, followed by a decoded suffix: 268,435,456 bytes
            // / 1024 / 1024 = 256.
            crashProperties.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(""));
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, StringDecoder.decode(""), e);
        }

        String string = "";
        // Each pair becomes key, decoded separator, value and newline; an empty map leaves the
        // value an empty string.
        for (Map.Entry<String, String> entry : customParams.entrySet()) {
            string += new StringBuilder()
                    .append(entry.getKey())
                    .append(StringDecoder.decode(""))
                    .append(entry.getValue())
                    .append("\n")
                    .toString();
        }

        crashProperties.put(KEY_CUSTOM_PARAMS, string);
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // Writer.append writes the text "null" when the message is null; the full trace of ex
        // follows.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        TierLevel printer = Logger2.logger;
        Log.getStackTraceString(ex);
        Throwable cause = ex.getCause();
        // Walks getCause until it returns null, printing each cause's trace after the main one.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result1 = result.toString();
        crashProperties.put(KEY_STACK_TRACE, result1);
        printWriter.close();
        FileOutputStream trace = null;
        hasNotification = false;
        hasToast = false;
        String fileName = null;
        try {

            Logger2.logDebug(LOG_TAG, StringDecoder.decode(""));

            long timestamp = System.currentTimeMillis();
            String widget = crashProperties.getProperty(KEY_PID);
            String fileDir = getLogDirectory();
            // The name joins the log directory, PID_SUFFIX only when a KEY_PID value is stored, a
            // decoded separator, the current millis and FILE_EXTENSION; a timestamp of 12345 with
            // no PID gives directory + separator + 12345 + extension.
            fileName = fileDir + ((widget != null) ? PID_SUFFIX : "") + StringDecoder.decode("") + timestamp + FILE_EXTENSION;
            File trackFile = new File(fileName);
            // Opened in append mode, so a name collision adds to the existing file instead of
            // replacing it.
            trace = new FileOutputStream(trackFile, true);
            Logger2.logInfo(LOG_TAG, fileName, this);
            String report = crashProperties.getProperty(KEY_STACK_TRACE);
            // The notification flag needs both markers in the trace; the toast marker is checked
            // only when that test fails, so the two flags are never both true.
            if (report.contains(KEY_FLAG_PRIMARY) && report.contains(KEY_FLAG_SECONDARY)) {
                hasNotification = true;
            } else {
                if (report.contains(KEY_FLAG_TOAST)) {
                    hasToast = true;
                }
            }
            // replaceAll treats the decoded first argument as a regular expression, not as literal
            // text.
            report = report.replaceAll(StringDecoder.decode(""),
                    "\n");
            crashProperties.setProperty(KEY_STACK_TRACE, report);


            // A failure anywhere from opening the file to closing it is logged, and fileName is
            // set to null.
            storeProperties(trace, crashProperties);

            trace.flush();
            trace.close();
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, StringDecoder.decode(""), e);
            fileName = null;
        }

        Logger2.logInfo(LOG_TAG, fileName, this);

        if (!(hasNotification || hasToast)) {
            if (interactionMode != ReportingInteractionMode.SILENT && interactionMode != ReportingInteractionMode.TOAST) {
                ReportingInteractionMode mode = ReportingInteractionMode.NOTIFICATION;
            }
        }
    }

    public synchronized void storeProperties(OutputStream out, Properties p) throws IOException {
        // A null map writes nothing, not even the header.
        if (p == null) {
            return;
        }

        // Uses the system line separator and falls back to a newline when the property is unset.
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder l = new StringBuilder(200);
        // The decoded charset name goes to OutputStreamWriter; an unknown name raises
        // UnsupportedEncodingException, which is an IOException.
        OutputStreamWriter w = new OutputStreamWriter(out, StringDecoder.decode(""));
        // The header is a decoded prefix followed by the current date.
        w.write(StringDecoder.decode(""));
        w.write(new Date().toString());
        w.write(lineSeparator);
        // Keys and values are written raw with no escaping, in the map's iteration order; a key or
        // value that is not a String throws ClassCastException.
        for (Map.Entry<Object, Object> entry : p.entrySet()) {
            l.append((String) entry.getKey());
            l.append('=');
            String element = (String) entry.getValue();
            l.append(element);
            l.append(lineSeparator);
            w.write(l.toString());

            // One builder is reused for every line by clearing it after each write.
            l.setLength(0);
        }
        // The writer is flushed but not closed; the caller closes the stream.
        w.flush();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {

            // Reinstalling the previous handler first means that a crash during reporting goes to
            // it instead of re-entering this method.
            if (defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            }

            // Exceptions thrown while saving are ignored, so the crash still ends below.
            saveCrashInfo(e);

        } catch (Exception e2) {
            // Do nothing.
        }
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                // Waits four seconds before ending, giving the ToastThread started in
                // saveCrashInfo time to run.
                Thread.sleep(4000);
            } catch (InterruptedException ignored) {
                Logger2.logError(LOG_TAG, StringDecoder.decode(""), ignored);
            }
        }

        // SILENT passes the crash to the previous handler; every other mode logs it and kills the
        // process here.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            CharSequence jobId = StringDecoder.decode("");
            try {
                // If the app label cannot be loaded, the decoded default stays in jobId and the
                // lookup failure is logged.
                jobId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        0).loadLabel(context.getPackageManager());
                Logger2.logError(LOG_TAG, jobId + StringDecoder.decode("") + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e1) {
                Logger2.logError(LOG_TAG, StringDecoder.decode(""), e1);
            } finally {
                Logger2.logInfo(LOG_TAG, StringDecoder.decode("") + android.os.Process.myPid(), this);
                // System.exit(10) follows the kill as a second way to end the process if
                // killProcess returns.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * Runs processCrashFile for filePath on its own thread, and filePath must be set before start.
     * A failure becomes a log message only when Logger2.logger.isAtLeast(6) holds.
     */
    public final class ProcessThread extends Thread {
        public String filePath = null;

        @Override
        public void run() {
            try {
                processCrashFile(CrashHandler.this, CrashHandler.this.context, this.filePath);
            } catch (Exception e) {
                String message = StringDecoder.decode("");
                if (Logger2.logger.isAtLeast(6)) {
                    Logger2.buildMessage(message, this);
                }
            }
        }
    }
}
