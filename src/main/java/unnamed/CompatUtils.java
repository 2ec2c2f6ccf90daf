/*
 * Static helpers shared by a permission-guide and download library. They read permission states
 * from ROM content providers, parse the APK Signing Block to get a JSON map of channel data, and
 * walk a view tree under a touch point to decide whether scrolling is still possible. They also
 * copy streams with progress checks, build thread pools, and map style numbers to resources,
 * colors and texts. The APK path runs in a fixed order: findApkSigningBlock, then
 * findApkSigningBlockEntries, then readChannelId, readJsonMap and readChannelInfo. Apart from the
 * static fields, methods share no state, and most provider queries turn any failure into false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.meituan.android.walle.SignatureNotFoundException;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.test.rommatch.R;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so nothing is instantiated; the static fields are the only state that
 * outlives a call.
 */
public class CompatUtils {
    /**
     * volatile makes a write from one thread visible to reads on other threads without a lock.
     */
    public static volatile int downloadSeq = 0;
    public static boolean enabled = false;
    /** The app's version code, read once from its package info. */
    public static int appVersionCode;
    /**
     * Kept in a static field with the leak lint warning suppressed, so whatever Context is stored
     * here stays reachable for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Asks the download manager whether this model should warn about its size, and returns false
     * without sending anything when it should not. Otherwise it builds a warn snapshot from the
     * model's so-far and total bytes, dispatches it through the singleton dispatcher and returns
     * true. downloadManager must be a DownloadTaskManager, or the cast throws ClassCastException.
     */
    public static boolean sendSizeWarningSnapshot(final int downloadId, FileDownloadModel model, TaskManager downloadManager, boolean isFlowDirectly) {
        if (!((DownloadTaskManager) downloadManager).shouldWarnSize(model)) {
            return false;
        }
        // The branches above and below Integer.MAX_VALUE build the same catchWarn call; only
        // isFlowDirectly chooses the flag that is passed.
        if (model.getTotal() > Integer.MAX_VALUE) {
            if (isFlowDirectly) {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(), model.getTotal(), true));
            } else {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(), model.getTotal(), false));
            }
        } else {
            if (isFlowDirectly) {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(), model.getTotal(), true));
            } else {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(), model.getTotal(), false));
            }
        }
        return true;

    }

    /**
     * Reports that a file already at targetFilePath can stand in for the download. It returns
     * false and sends nothing when the old file is already being reused, when the path is null, or
     * when no file exists there. Otherwise it dispatches a reuse snapshot for that file and
     * returns true.
     */
    public static boolean sendCompletedSnapshot(int downloadId, final String targetFilePath, boolean isReusedOldFile, boolean isFlowDirectly) {
        if (isReusedOldFile) {
            return false;
        }
        if (targetFilePath == null) {
            return false;
        }
        File file = new File(targetFilePath);
        if (!file.exists()) {
            return false;
        }
        final long fileLength = file.length();
        final boolean shouldReuseOldFile = true;
        // Both length branches make the same catchCanReusedOldFile call; isFlowDirectly alone sets
        // its last argument.
        if (fileLength > Integer.MAX_VALUE) {
            if (isFlowDirectly) {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, true));
            } else {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, false));
            }
        } else {
            if (isFlowDirectly) {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, true));
            } else {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, false));
            }
        }
        return true;
    }

    /**
     * Appends count copies of the same value, and a count of zero or less adds nothing. Example:
     * count 3 with value 7 on an empty list gives [7, 7, 7].
     */
    public static void fillList(List<Integer> list, int count, int exception) {
        for (int i = 0; i < count; i++) {
            list.add(exception);
        }
    }

    /**
     * A plain pair of strings. The private constructor means only code inside CompatUtils can
     * create one.
     */
    public static class KeyValue {
        public String key;
        public String value;

        private KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Takes the text stored in the APK's signing block and parses it as a flat JSON object. Each
     * top-level key maps to getString of its value, so numbers and nested objects become their
     * text form. Returns null when no text was found or the text is not valid JSON. The HashMap
     * does not keep the key order.
     */
    public static Map<String, String> readJsonMap(File file) {
        // readChannelId returns the raw entry text of the signing block, or null, before any JSON
        // parsing happens.
        String content = readChannelId(file);
        if (content == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(content);
            Iterator<String> it = object.keys();
            Map<String, String> map = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = object.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Interpolates each ARGB channel linearly from color1 toward color2. The ratio is clamped to
     * [0,1], so out-of-range ratios give one of the end colors. Example: red going from 0 to 200
     * at ratio 0.25 gives (200-0)*0.25+0 = 50. The int cast truncates toward zero, so half of a
     * difference of 3 adds only 1.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        final float clampedRatio = Math.max(Math.min(ratio, 1.0F), 0.0F);
        int alpha1 = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    /**
     * Builds a fixed-size pool: core and maximum are both threadCount, and the queue is unbounded,
     * so extra tasks wait in the queue instead of starting more threads. threadCount must be at
     * least 1, or ThreadPoolExecutor throws IllegalArgumentException.
     */
    public static ThreadPoolExecutor newNamedThreadPool(int threadCount, String namePrefix) {
        BlockingQueue<Runnable> downloadWorkQueue = new LinkedBlockingQueue<>();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount,
                threadCount, 15, TimeUnit.SECONDS,
                downloadWorkQueue, new NamedThreadFactory2(Thread.NORM_PRIORITY, namePrefix));

        // Lets even core threads stop after 15 idle seconds, so an idle pool releases all its
        // threads and starts them again on demand.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Scans every row of the secure-provider table and returns true only for a row whose pkgname
     * equals this app's package and whose currentlmode is 0. A null context falls back to the
     * manager's stored appContext. A null cursor, no matching row, or any Throwable gives false; a
     * missing column makes getColumnIndex return -1, and that read throws too. The cursor is
     * closed in finally on every path.
     */
    public static boolean isFloatWindowAllowedByProvider(Context context) {
        if (context == null) {
            context = RomPermissionManager.getInstance().appContext;
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return false;
            }

            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs and the method returns false.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String pkgname = cursor.getString(cursor.getColumnIndex("pkgname"));
                int currentlmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                // A compareTo result of zero is an exact, case-sensitive match with this app's
                // package name.
                if (!TextUtils.isEmpty(pkgname) && pkgname.compareTo(context.getPackageName()) == 0 && currentlmode == 0) {
                    return true;
                }

                cursor.moveToNext();
            }

            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Queries the permission-manager table for this package's currentstate and treats 0 as
     * allowed. Only the first row is read. No cursor, zero rows, or any Throwable gives false, and
     * the cursor is closed in finally.
     */
    public static boolean isBackgroundStartAllowed(Context context) {
        Cursor cursor = null;

        boolean allowed;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity"), new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            }

            cursor.moveToFirst();
            allowed = cursor.getInt(0) == 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }

        return allowed;
    }

    /**
     * Checks a vertical view and, nested, the child under the given point; returns false when one of them
     * can still scroll down or is tagged "fixed".
     */
    public static boolean canScrollDownNested(@NonNull View view, PointF relativePoint, boolean checkPageScrolled) {
        // A visible view that can still move down ends the check at once. An invisible view is not
        // judged by its own scroll state here.
        if ((view.canScrollVertically(1) && (view.getVisibility() == View.VISIBLE))) {
            return false;
        }
        // Descends only into plain containers: a ViewGroup that is itself a scrolling type has
        // already been judged by canScrollVertically above. Without a point there is no child to
        // find, so the descent is skipped.
        if ((view instanceof ViewGroup) && (null != relativePoint) && !isScrollableView(view)) {
            ViewGroup parent = (ViewGroup) view;
            final int childCount = parent.getChildCount();
            PointF relativeDownPoint = new PointF();
            // Children are tried from first to last, and the first visible child that contains the
            // point decides the result. canScrollUpNested walks from the last child instead.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isPointInChild(parent, child, relativePoint.x, relativePoint.y, relativeDownPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    // The shared PointF is moved into the child's coordinates for the recursive
                    // call and moved back afterwards, because the same object travels through the
                    // whole recursion. Example: point (50,120) and a child with top 100 under an
                    // unscrolled parent give offset (0,-100). The child sees (50,20), and the
                    // caller's point returns to (50,120).
                    relativePoint.offset(relativeDownPoint.x, relativeDownPoint.y);
                    boolean resultNested = canScrollDownNested(child, relativePoint, checkPageScrolled);
                    relativePoint.offset(-relativeDownPoint.x, -relativeDownPoint.y);
                    return resultNested;
                }
            }
        }

        // Reached when nothing under the point can still scroll down. The result is true when
        // checkPageScrolled is set, and otherwise true only if this view can scroll up.
        return checkPageScrolled || view.canScrollVertically(-1);
    }

    /**
     * Tries the permission-manager table first. If that query gives no cursor, it falls back to
     * the secure-provider list. With addHeaderFirst set, a fallback that is absent or empty gives
     * false. Otherwise an absent or empty cursor returns true, and a first column of 0 in the
     * first row means allowed. Any Exception gives false.
     */
    public static boolean isBgStartUpAllowed(Context context, boolean addHeaderFirst) {
        try {
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/bg_start_up_apps"), new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (null == cursor) {
                cursor = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/forbidbgstartappslist"), null, "pkgname=?", new String[]{context.getPackageName()}, null);
                if (addHeaderFirst && (null == cursor || cursor.getCount() == 0)) {
                    return false;
                }
            }
            if (cursor == null || cursor.getCount() == 0) {
                return true;
            }
            cursor.moveToFirst();
            return cursor.getInt(0) == 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Resolves the theme attribute, following references, and returns the raw data word. For a
     * color this is the ARGB int; for other types it is whatever TypedValue stores there. If the
     * attribute cannot be resolved, data keeps its initial value of 0.
     */
    public static int resolveAttrData(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Splits an APK Signing Block into its id-to-value entries. It expects an 8-byte size header,
     * then the entries, then a 24-byte footer. Each entry is an 8-byte length, a 4-byte id, and
     * length minus 4 bytes of value. The map keeps file order, and each value is a slice that
     * shares the block's bytes. The caller's position and limit are restored, and malformed
     * lengths throw SignatureNotFoundException.
     */
    public static Map<Integer, ByteBuffer> findApkSigningBlockEntries(ByteBuffer apkSigningBlock)
            throws SignatureNotFoundException {
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        // Skips the 8-byte size at the front and stops before the 24-byte footer. A block shorter
        // than 32 bytes leaves end below start and is rejected.
        final int start = 8;
        final int end = apkSigningBlock.capacity() - 24;
        if (end < start) {
            throw new IllegalArgumentException(StringConcat.concatIntsAndStrings("end < start: ", end, " < ", start));
        }
        final int capacity = apkSigningBlock.capacity();
        if (end > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException(StringConcat.concatIntsAndStrings("end > capacity: ", end, " > ", capacity));
        }
        final int originalLimit = apkSigningBlock.limit();
        final int originalPosition = apkSigningBlock.position();
        ByteBuffer codeBlocks;
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(end);
            ((Buffer) apkSigningBlock).position(start);
            // slice covers position to limit, so codeBlocks spans block bytes 8 to capacity-24
            // with its own index 0. A slice does not inherit byte order, so the order is set again
            // explicitly.
            codeBlocks = apkSigningBlock.slice();
            codeBlocks.order(apkSigningBlock.order());
        } finally {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalLimit);
            ((Buffer) apkSigningBlock).position(originalPosition);
        }
        // LinkedHashMap keeps entries in file order. A repeated id replaces the earlier value but
        // keeps its original place in the iteration order.
        Map<Integer, ByteBuffer> blocks = new LinkedHashMap<>();
        int entryCount = 0;
        while (codeBlocks.hasRemaining()) {
            entryCount++;
            // Each entry starts with an 8-byte length. Fewer remaining bytes mean the entry area
            // is cut short.
            if (codeBlocks.remaining() < 8) {
                throw new SignatureNotFoundException(StringConcat.concatWithInt("Insufficient data to read size of APK Signing Block entry #", entryCount));
            }
            long lenLong = codeBlocks.getLong();
            // A length must cover at least the 4-byte id and must fit in an int.
            if (lenLong < 4 || lenLong > Integer.MAX_VALUE) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong);
            }
            int len = (int) lenLong;
            // Computed before the id is read, so the loop can jump to the next entry whatever the
            // value parsing consumes. Example: at position 0, a length of 12 occupies bytes 0 to
            // 7, so the next entry starts at 8+12 = 20.
            int nextEntryPos = codeBlocks.position() + len;
            // len is counted from after the length field, so it must fit within the bytes that
            // remain.
            if (len > codeBlocks.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + len + ", available: " + codeBlocks.remaining());
            }
            Integer id = codeBlocks.getInt();
            // the entry value follows its 4-byte id
            int valueSize = len - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException(StringConcat.concatWithInt("size: ", valueSize));
            }
            // The limit is narrowed to the value's end only while slicing, then put back in
            // finally so the next getLong sees the whole entry area. Example: with len 12, the id
            // sits at 8..12 and the value slice covers 12..20, leaving the position at 20.
            int entryLimit = codeBlocks.limit();
            int valueStart = codeBlocks.position();
            int valueEnd = valueSize + valueStart;
            if (valueEnd < valueStart || valueEnd > entryLimit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) codeBlocks).limit(valueEnd);
            ByteBuffer value;
            try {
                value = codeBlocks.slice();
                value.order(codeBlocks.order());
                ((Buffer) codeBlocks).position(valueEnd);
            } finally {
                ((Buffer) codeBlocks).limit(entryLimit);
            }
            blocks.put(id, value);
            ((Buffer) codeBlocks).position(nextEntryPos);
        }
        return blocks;

    }

    /**
     * Opens the APK, finds its signing block and entry map, copies the value stored under the
     * fixed numeric id, and decodes it as UTF-8. IOException and SignatureNotFoundException are
     * swallowed and leave the map null, so the result is null; an absent entry also gives null.
     * The channel and file are closed before the bytes are copied. That works because the entries
     * are slices of a heap buffer filled by findApkSigningBlock.
     */
    public static String readChannelId(File file) {
        Map<Integer, ByteBuffer> dataBlock = null;
        try {
            RandomAccessFile raf;
            raf = new RandomAccessFile(file, "");
            FileChannel apk = raf.getChannel();
            try {
                Pair2<ByteBuffer, Long> signingBlock = findApkSigningBlock(apk);
                dataBlock = findApkSigningBlockEntries(signingBlock.first);
            } finally {
                try {
                    if (apk != null) {
                        apk.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                }
            }
        } catch (IOException e) {
        } catch (SignatureNotFoundException e) {
        }
        byte[] channelIds = null;
        if (null != dataBlock) {
            ByteBuffer channelBuffer = dataBlock.get(1903654775);
            if (channelBuffer != null) {
                // The slice is backed by the block's heap array, so array() is available.
                // arrayOffset plus position and limit map the slice window back onto that shared
                // array. Example: a value slice whose data starts at array byte 40 has arrayOffset
                // 40, so a window of 0..10 copies array bytes 40..50.
                byte[] buffArray = channelBuffer.array();
                int offset = channelBuffer.arrayOffset();
                channelIds = Arrays.copyOfRange(buffArray, channelBuffer.position() + offset, channelBuffer.limit() + offset);
            }
        }
        String result = null;
        if (null != channelIds) {
            try {
                result = new String(channelIds, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) through reflection. Any failure in the
     * class lookup, method lookup or invocation returns defaultValue instead of throwing.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            return (String) (method.invoke(null, propName, defaultValue));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Maps a style number to the finger image shown in the guide. Style 3 and unknown styles keep
     * the default image, and styles 5 and 6 share one image. Example: style 6 returns
     * permission_guide_finger_style5.
     */
    public static int getFingerMipmap(int style) {
        int fingerMipmap = R.mipmap.permission_guide_finger;
        switch (style) {
            case 1:
                fingerMipmap = R.mipmap.permission_guide_finger_style1;
                break;
            case 2:
                fingerMipmap = R.mipmap.permission_guide_finger_style2;
                break;
            case 3:
            default:
                break;
            case 4:
                fingerMipmap = R.mipmap.permission_guide_finger_style4;
                break;
            case 5:
                fingerMipmap = R.mipmap.permission_guide_finger_style5;
                break;
            case 6:
                fingerMipmap = R.mipmap.permission_guide_finger_style5;
                break;
            case 7:
                fingerMipmap = R.mipmap.permission_guide_finger_style7;
                break;
        }

        return fingerMipmap;
    }

    /**
     * True only when the check result equals PERMISSION_GRANTED; every other result counts as not
     * held.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks two provider tables in turn, each with its own mode column, and returns true unless a
     * row for this package holds mode 1. A missing or empty cursor in either table counts as no
     * objection. A failure on the first table returns false at once, but a failure on the second
     * is only printed. Example: mode 0 in the first table followed by an exception on the second
     * still returns true.
     */
    public static boolean hasFloatWindowPermission(Context context) {
        int count;
        Uri[] urisOfVivoMode;
        String[] columnsOfVivoMode;

        count = 2;
        urisOfVivoMode = new Uri[2];

        urisOfVivoMode[0] = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        urisOfVivoMode[1] = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowFloatWindowApp");

        columnsOfVivoMode = new String[2];
        columnsOfVivoMode[0] = "currentmode";
        columnsOfVivoMode[1] = "currentlmode";

        // One cursor variable serves both queries; finally closes it after each iteration before
        // the next query replaces it.
        Cursor cursor = null;
        for (int i = 0; i < count; i++) {
            try {
                cursor = context.getContentResolver().query(urisOfVivoMode[i], null, "pkgname=?", new String[]{context.getPackageName()}, null);
                // a mode of 1 in either provider means the permission is not given
                if (cursor != null && cursor.getCount() != 0 && cursor.moveToNext()
                        && cursor.getInt(cursor.getColumnIndex(columnsOfVivoMode[i])) == 1) {
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Only a failure on the first table decides the result.
                if (i == 0) {
                    return false;
                }
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return true;
    }

    /**
     * Returns one color for each style 1 to 9, with a separate default for any other value. Each
     * color comes from a decoded stored string parsed by Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    public static int getColorForStyle(int style) {
        switch (style) {
            case 1:
                return Color.parseColor(StringDecoder.decode(""));
            case 2:
                return Color.parseColor(StringDecoder.decode(""));
            case 3:
                return Color.parseColor(StringDecoder.decode(""));
            case 4:
                return Color.parseColor(StringDecoder.decode(""));
            case 5:
                return Color.parseColor(StringDecoder.decode(""));
            case 6:
                return Color.parseColor(StringDecoder.decode(""));
            case 7:
                return Color.parseColor(StringDecoder.decode(""));
            case 8:
                return Color.parseColor(StringDecoder.decode(""));
            case 9:
                return Color.parseColor(StringDecoder.decode(""));
            default:
                return Color.parseColor(StringDecoder.decode(""));
        }
    }

    /**
     * Checks a vertical view and, nested, the child under the given point; returns false when one of them
     * can still scroll up or is tagged "fixed".
     */
    public static boolean canScrollUpNested(@NonNull View topThis, PointF relativePoint) {
        // The same test as canScrollDownNested, in the upward direction: a visible view that can
        // still move up ends the search with false.
        if ((topThis.canScrollVertically(-1) && (topThis.getVisibility() == View.VISIBLE))) {
            return false;
        }
        // A leaf view or a missing point leaves nothing more to check. Unlike the downward
        // version, scrolling containers are still searched for a child under the point.
        if (!(topThis instanceof ViewGroup) || null == relativePoint) {
            return true;
        }
        final ViewGroup parent = (ViewGroup) topThis;
        final int childCount = parent.getChildCount();
        PointF relativeUpPoint = new PointF();
        // Children are scanned from last to first, so when siblings overlap the point, the one
        // drawn on top wins. Example: with three children the loop visits indexes 2, 1 and then 0.
        for (int i = childCount; i > 0; i--) {
            View child = parent.getChildAt(i - 1);
            if (isPointInChild(parent, child, relativePoint.x, relativePoint.y, relativeUpPoint)) {
                if ("fixed".equals(child.getTag())) {
                    return false;
                }
                // The shared point is moved into the child's frame for the recursive call and
                // restored afterwards, so the caller's coordinates are unchanged when this
                // returns.
                relativePoint.offset(relativeUpPoint.x, relativeUpPoint.y);
                boolean resultNested = canScrollUpNested(child, relativePoint);
                relativePoint.offset(-relativeUpPoint.x, -relativeUpPoint.y);
                return resultNested;
            }
        }
        // No visible child contains the point, so nothing blocks the upward check.
        return true;
    }

    /**
     * Chooses a cache folder in three tiers. First is the app's folder under external
     * Android/data, used when external storage is preferred, mounted, and the write permission is
     * held. Next is Context.getCacheDir(), and last a hand-built internal path. In the last case
     * nothing creates the folder, so it may not exist.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            // A NullPointerException or IncompatibleClassChangeError from this call is treated as
            // storage that is not mounted, through an empty state string.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // Only a newly created folder gets the .nomedia marker, which keeps media scanners out
            // of cached files. An existing folder is returned as it is. If mkdirs fails, the
            // external choice is dropped.
            if (!appCacheDir.exists()) {
                if (appCacheDir.mkdirs()) {
                    try {
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Logger.log(Log.INFO, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    Logger.log(Log.WARN, null, "Unable to create external cache directory");
                    appCacheDir = null;
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // The last fallback builds the usual internal path by hand, and the warning logs which
            // path will be used.
            String cacheDirPath = StringConcat.newBuilderWith("/data/data/").append(context.getPackageName()).append("/cache/").toString();
            Logger.log(Log.WARN, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Maps a style to its authorized-state icon. Styles 6 and 7 use the open-permission icons, 8
     * and 9 share one icon, and any other style keeps the default.
     */
    public static int getAuthorizedIconRes(int style) {
        int authorized = R.mipmap.ic_state_authorized;
        switch (style) {
            case 1:
                authorized = R.mipmap.ic_state_authorized_style1;
                break;
            case 2:
                authorized = R.mipmap.ic_state_authorized_style2;
                break;
            case 3:
                authorized = R.mipmap.ic_state_authorized_style3;
                break;
            case 4:
                authorized = R.mipmap.ic_state_authorized_style4;
                break;
            case 5:
                authorized = R.mipmap.ic_state_authorized_style5;
                break;
            case 6:
                authorized = R.mipmap.ic_permission_open_style6;
                break;
            case 7:
                authorized = R.mipmap.ic_permission_open_style7;
                break;
            case 8:
            case 9:
                authorized = R.mipmap.ic_permission_open_style8;
                break;
        }

        return authorized;
    }

    /**
     * Looks for a different, still-alive download that writes to the same temp file. If one is
     * found, a PathConflictException naming that task's id is dispatched as an error snapshot for
     * this id, and the method returns true; otherwise it returns false. If either path is null,
     * the check is skipped and false is returned.
     */
    public static boolean checkPathConflict(int id, long totalBytes, final String tempFilePath, final String targetFilePath, TaskManager downloadManager) {
        if (targetFilePath == null || tempFilePath == null) {
            return false;
        }
        RunnablePool runnablePool = ((DownloadTaskManager) downloadManager).runnablePool;
        int conflictId = 0;
        // another running task that writes to the same temp path
        synchronized (runnablePool) {
            // Holding the pool's monitor keeps size and indexes stable against any other code that
            // also locks the pool during the scan.
            int size = runnablePool.runnables.size();
            for (int i = 0; i < size; i++) {
                DownloadLaunchRunnable runnable = runnablePool.runnables.valueAt(i);
                if (runnable != null && runnable.isAlive()) {
                    if (runnable.getId() != id && tempFilePath.equals(runnable.getTempFilePath())) {
                        // The first match ends the scan, so only one conflicting id is ever
                        // reported.
                        conflictId = runnable.getId();
                        break;
                    }
                }
            }
        }
        // conflictId stays 0 when no other live task uses the temp path.
        if (conflictId != 0) {
            final PathConflictException exception = new PathConflictException(conflictId, tempFilePath, targetFilePath);
            // Both branches send the same exception snapshot carrying the full totalBytes.
            if (totalBytes > Integer.MAX_VALUE) {
                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchException(id, totalBytes, exception));

            } else {

                DownloadDispatcher.SingletonHolder.instance.dispatchSnapshot(MessageSnapshotTaker.catchException(id, totalBytes, exception));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when the copy should stop: the listener declines to continue and less than 75%
     * has been copied. Integer division rounds down. Example: 383999 of 512000 is 74%, so the copy
     * stops; 384000 is exactly 75%, so it goes on. With no listener the copy never stops here.
     * maxProgress must not be 0; copyStreamWithProgress makes sure of that.
     */
    public static boolean isProgressBelowThreshold(ProgressListener listener, int progress, int maxProgress) {
        if (listener != null) {
            // the listener is UIL's LoadAndDisplayImageTask, a package-private class: its public CopyListener side
            // answers the same (sync loading, or not interrupted and still actual, the progress posted to its listener)
            boolean shouldContinue = ((IoUtils.CopyListener) listener).onBytesCopied(progress, maxProgress);
            // stop only when the task gave up before 75% of the data was copied
            if (!shouldContinue && progress * 100 / maxProgress < 75) {
                return true;
            }
        }
        return false;
    }

    /**
     * Extends isScrollableView with ViewPager and any NestedScrollingParent, so paging containers
     * and nested-scroll hosts also count.
     */
    public static boolean isNestedScrollable(View mSecondChild) {
        return isScrollableView(mSecondChild)
                || (mSecondChild instanceof ViewPager)
                || (mSecondChild instanceof NestedScrollingParent);
    }

    /**
     * Helper method to determine if a point in the coordinate system of the parent lies in a given child.
     * To avoid traversing the view hierarchy again this will also store the offset from the parent's to that child's coordinates in the given PointF.
     *
     * @param parent ViewGroup, whose child view to check.
     * @param child  View, which is child of parent.
     * @param x      Float, x coordinate in parent's system.
     * @param y      Float, y coordinate in parent's system.
     * @param result PointF in which to store the offset from the parent's to the child's system.
     * @return boolean, true if the given point lies in the given child.
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF result) {
        // Invisible and gone children never capture the point.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean contained = false;
        float[] point = new float[]{x, y};
        // Adding the parent's scroll turns visible coordinates into content coordinates, and
        // subtracting the child's left and top moves them into the child's frame. Example: x 30
        // with parent scrollX 10 and child left 25 gives 15.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
        // The right and bottom edges are exclusive, so a point exactly at width or height lies
        // outside the child.
        if (point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight()) {
            contained = true;
        }
        if (contained) {
            // Only the offset is stored, and callers add it to their own point. On a miss, result
            // is left untouched.
            result.set(point[0] - x, point[1] - y);
        }
        return contained;
    }

    /**
     * Walks the running tasks and returns true when any task's top activity short class name
     * contains className as a substring, so a partial name can match. Any exception, including a
     * null top activity, is printed and gives false. getRunningTasks is deprecated from API 21 and
     * may list only the caller's own tasks.
     */
    public static boolean isActivityRunning(Context context, String className) {
        boolean flag = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
                if (taskInfo.topActivity.getShortClassName().contains(className)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Peeks at the raw value at index without resolving it. A missing value, an unresolved theme
     * attribute reference, or a resource id of 0 gives null. Otherwise the drawable is loaded
     * through AppCompatResources, which also handles vector drawables on older APIs. Any load
     * failure returns null.
     */
    public static Drawable getDrawableFromAttr(Context context, TypedArray typedArray, int index) {
        final TypedValue value = typedArray.peekValue(index);
        final Drawable attrDrawable;
        if (value != null && value.type != TypedValue.TYPE_ATTRIBUTE) {
            final int id = value.resourceId;
            if (id != 0) {
                try {
                    attrDrawable = AppCompatResources.getDrawable(context, id);
                } catch (Exception e) {
                    String name = context.getResources().getResourceName(id);
                    String err = e.getMessage();
                    return null;
                }
                return attrDrawable;
            }
        }
        return null;
    }

    /**
     * getFloat reinterprets the raw data bits as a float, so the result means something only when
     * the attribute resolves to a float value.
     */
    public static float resolveAttrFloat(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.getFloat();
    }

    /**
     *
     * @param str The input character string.
     * @param offset The index into the string at which to start scanning.
     * @param skipChars skip characters in this set.
     * @return position of char not in set
     */
    public static int skipCharsInSet(final char[] str, int offset, Set<Character> skipChars) {
        // Returns the first index at or after offset whose character is not in the set, or
        // str.length when every remaining character is skipped. Example: the characters of "  ab"
        // with a space set and offset 0 give 2. An offset at or past the end returns str.length,
        // and offset must not be negative.
        while (offset < str.length) {
            if (!skipChars.contains(str[offset])) {
                return offset;
            }
            ++offset;
        }
        return str.length;
    }

    /**
     * Builds a two-digit number from Build.DISPLAY when it contains the checked marker. The last
     * character before the first dot is multiplied by 10, and the first character after that dot
     * is added. Example: text with spaces removed that ends in "6.7.1" gives 6*10+7 = 67. Returns
     * -1 when the string is empty, lacks the marker or a dot, or a digit fails to parse.
     */
    public static int getFlymeVersion() {
        String buildDisplay = Build.DISPLAY;
        if (TextUtils.isEmpty(buildDisplay))
            return -1;
        int version = -1;
        if (buildDisplay.toLowerCase().contains("flyme")) {
            String newFlyMeVersion = buildDisplay.replace(" ", "");
            try {
                newFlyMeVersion = newFlyMeVersion.toLowerCase();
                String[] buildSplit = newFlyMeVersion.split("\\.");
                if (2 <= buildSplit.length) {
                    int builder = Integer.valueOf(buildSplit[0].substring(buildSplit[0].length() - 1)) * 10;
                    builder += Integer.valueOf(newFlyMeVersion.split("\\.")[1].substring(0, 1));
                    version = builder;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return version;
            }
        }
        return version;
    }

    /**
     * Style-indexed text lookup: styles 1 to 9 each decode their own stored string, and every
     * other value gets the default entry.
     */
    public static String getOptionText(int style) {
        switch (style) {
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 8:
                return StringDecoder.decode("");
            case 9:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    /**
     * Reads the ROM version property, which falls back to a placeholder when absent. Only when
     * Build.BRAND matches the checked brand does it split the version at the underscore and
     * compare the part after it as major.minor. Missing parts give false, and non-numeric parts
     * throw inside the try, which also gives false.
     */
    public static boolean isVivoRomVersionNew() {
        String manufacturer = PhoneBrandUtils.manufacturer;
        try {
            String rom = getSystemProperty("ro.vivo.rom.version", "unkonw");
            String mProduct = Build.BRAND;
            if (rom != null && mProduct != null && mProduct.toLowerCase().equalsIgnoreCase("vivo")) {
                String[] roms = rom.split("\\_");
                if (roms.length >= 2 && roms[0].toLowerCase().startsWith("")) {
                    String[] romVersion = roms[1].split("\\.");
                    if (romVersion.length >= 2) {
                        int romMajor = Integer.parseInt(romVersion[0]);
                        int romMinor = Integer.parseInt(romVersion[1]);
                        // True for 2.5 and above. Example: "2.4" gives major 2 and minor 4 and
                        // fails; "2.5" passes on the minor; "3.0" passes on the major alone.
                        return romMajor >= 2 && (romMajor != 2 || romMinor >= 5);
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * States 5 and 6 use one pair of colors and every other state uses the other pair; primary
     * picks which color of the pair is returned.
     */
    public static int getColorByState(int state, boolean primary) {
        int color;
        if (state != 5 && state != 6) {
            color = primary ? Color.parseColor(StringDecoder.decode("")) : Color.parseColor(StringDecoder.decode(""));
        } else {
            color = primary ? Color.parseColor(StringDecoder.decode("")) : Color.parseColor(StringDecoder.decode(""));
        }

        return color;
    }

    /**
     * Resolves a dimension attribute and converts its complex data to whole pixels for the current
     * display metrics. complexToDimensionPixelSize rounds, and any nonzero size comes out as at
     * least 1 pixel.
     */
    public static int resolveAttrDimensionPixel(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());

    }

    /**
     * Reads the display id with the getprop shell command rather than reflection and looks for the
     * lowercase marker; the second contains also catches mixed-case text. A null or empty read
     * gives false.
     */
    public static boolean isFlymeRom() {
        String flymeVersionName = getSystemPropertyByShell("ro.build.display.id");
        if (TextUtils.isEmpty(flymeVersionName))
            return false;
        return flymeVersionName.contains("flyme") || flymeVersionName.toLowerCase().contains("flyme");
    }

    public static String getOptionLabel(int style) {
        switch (style) {
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 8:
                return StringDecoder.decode("");
            case 9:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    /**
     * Builds a fixed pool of poolSize threads at the given priority. LIFO mode uses a deque that
     * hands out the newest task first; otherwise tasks run in arrival order. With core equal to
     * maximum and no core time-out, the threads are kept once started.
     */
    public static Executor newTaskExecutor(int poolSize, int threadPriority, QueueProcessingType processingType) {
        BlockingQueue<Runnable> taskQueue = processingType == QueueProcessingType.LIFO ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, new NamedThreadFactory2(threadPriority, ""));
    }

    /**
     * Scans the launcher's favorites table for rows whose intent text starts with this package
     * name. It keeps the masked shortcutPermission of the latest such row and stops as soon as
     * that value is 0. Starting from 3 means that no matching row, a null cursor, or an error all
     * count as not permitted. Example: 0x10 masks to 0 and gives true; 0x13 masks to 3 and gives
     * false.
     */
    public static boolean isLauncherShortcutPermitted() {
        Context context = RomPermissionManager.getInstance().appContext;
        Cursor query = null;
        // the low four bits of the launcher's shortcut permission; 0 means permitted
        int permission_state = 3;
        try {
            Uri uri = Uri.parse("content://com.bbk.launcher2.settings/favorites?notify=false");
            ContentResolver resolver = context.getContentResolver();
            query = resolver.query(uri, null, null, null, null);

            if (query != null) {
                query.moveToFirst();

                while (!query.isAfterLast()) {
                    String intent = query.getString(query.getColumnIndex("intent"));
                    int permission = query.getInt(query.getColumnIndex("shortcutPermission"));
                    // Rows for other packages leave the state alone. A later matching row replaces
                    // an earlier non-zero value.
                    if (!TextUtils.isEmpty(intent) && intent.startsWith(context.getPackageName())) {
                        permission_state = permission & 0xf;
                    }

                    if (permission_state == 0) {
                        break;
                    }

                    query.moveToNext();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return permission_state == 0;
    }

    /**
     * Runs getprop for the key and returns the first line of its output. It returns null when exec
     * or reading throws IOException, or when the output is empty.
     */
    public static String getSystemPropertyByShell(String key) {
        BufferedReader inStream = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            inStream = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = inStream.readLine();
            inStream.close();
            return line;
        } catch (final IOException e) {
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Copies stream, fires progress events by listener, can be interrupted by listener.
     *
     * @param is         Input stream
     * @param os         Output stream
     * @param listener   null-ok; Listener of copying progress and controller of copying interrupting
     * @param bufferSize Buffer size for copying, also represents a step for firing progress listener callback, i.e. progress event will be fired after every copied
     *                   <b>bufferSize</b> bytes
     * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted by listener
     * @throws IOException
     */
    public static boolean copyStreamWithProgress(InputStream is, OutputStream os, ProgressListener listener, int bufferSize) throws IOException {
        int current = 0;
        // available() is only an estimate and can be 0, so 512000 is used as the total. The total
        // only scales the percent checked by isProgressBelowThreshold and never limits how much is
        // copied.
        int total = is.available();
        if (total <= 0) {
            total = 512000;
        }

        byte[] bytes = new byte[bufferSize];
        int count;
        // Checked once before any read, so a listener can stop the copy at 0%.
        if (isProgressBelowThreshold(listener, current, total)) return false;
        while ((count = is.read(bytes, 0, bufferSize)) != -1) {
            os.write(bytes, 0, count);
            current += count;
            // Checked after every chunk, so progress moves by at most one buffer between checks.
            // Example: a 32768-byte buffer on a 100000-byte stream checks at 32768, 65536, 98304
            // and 100000, assuming each read fills the buffer.
            if (isProgressBelowThreshold(listener, current, total)) return false;
        }
        // Flushes only after a full copy. A stopped copy returns false without flushing, and
        // neither stream is closed here.
        os.flush();
        return true;
    }

    /**
     * Turns the APK's JSON map into request data: the channel entry is taken out and the rest of
     * the map goes along as extras. A missing channel key gives a null channel, and no readable
     * channel data gives null.
     */
    public static HttpRequestData readChannelInfo(File file) {
        Map<String, String> map = readJsonMap(file);
        if (null == map) {
            return null;
        }
        String channel = map.get("channel");
        map.remove("channel");
        return new HttpRequestData(channel, map);
    }

    /**
     * Measures the view without a real parent. Height is EXACTLY the layout height when that is a
     * positive size; otherwise it is UNSPECIFIED, so the view reports its natural height. A view
     * without layout params is treated as match-parent wide and wrap-content tall. Example: height
     * 120 forces 120, while WRAP_CONTENT (-2) and MATCH_PARENT (-1) fall to UNSPECIFIED.
     */
    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        // A parent spec of 0 is UNSPECIFIED mode with size 0, so a fixed width becomes EXACTLY
        // that width and match or wrap widths become UNSPECIFIED.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);

        int lpHeight = params.height;

        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Null-safe close. An IOException is printed rather than thrown, so it can run in a finally
     * block without hiding an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A negative direction asks whether the content can still move toward its top, which means the
     * view is scrolled away from its start.
     */
    public static boolean canScrollUp(@NonNull View child) {
        return child.canScrollVertically(-1);
    }

    /**
     * Leaves the intent alone unless its component class is exactly the named
     * PermissionTopActivity and both the stored app context and its PackageManager are available.
     * If that activity then fails to resolve, the text substitution shown is applied to the
     * package and class names and the intent is retargeted. The same Intent object is changed and
     * returned.
     */
    public static Intent fixOppoIntentComponent(Intent intent) {
        ComponentName component = intent.getComponent();
        String oldClassName = null;
        String oldPkgName = null;

        if (component != null) {
            oldClassName = component.getClassName();
        } else {
            return intent;
        }
        if (TextUtils.isEmpty(oldClassName)) {
            return intent;
        }
        if (!TextUtils.equals(oldClassName, "com.oppo.safe.permission.PermissionTopActivity")) {
            return intent;
        }
        Context context = RomPermissionManager.getInstance().appContext;
        if (context == null) {
            return intent;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return intent;
        }
        ActivityInfo info = intent.resolveActivityInfo(pm, PackageManager.MATCH_DEFAULT_ONLY);

        String log = "-------" + component;

        // the old oppo.safe activity is gone; point the intent at color.safecenter instead
        if (info == null) {
            oldPkgName = intent.getComponent().getPackageName();
            oldClassName = intent.getComponent().getClassName();
            String newPkgName = oldPkgName;
            if (!TextUtils.isEmpty(oldPkgName)) {
                newPkgName = oldPkgName.replace("oppo.safe", "color.safecenter");
            }
            String newClassName = oldClassName;
            if (!TextUtils.isEmpty(oldClassName)) {
                newClassName = oldClassName.replace("oppo.safe", "color.safecenter");
            }
            intent.setComponent(new ComponentName(newPkgName, newClassName));
            log = "-------set --- " + component;
        }
        return intent;
    }

    /**
     * When the account is logged in, a DelayedCallbackRunner for the callback is scheduled to run
     * after 5000 ms. Otherwise the callback is told false at once, on the calling thread.
     */
    public static void callbackWhenAllowed(BooleanCallback callback) {
        if (AccountState.isLoggedIn()) {
            TaskScheduler.schedule(new DelayedCallbackRunner(callback), 5000L);
        } else {
            callback.onChanged(false);
        }
    }

    /**
     * Locates the APK Signing Block. It finds the ZIP end record by scanning back from the end of
     * the file, reads the central directory offset from it, then reads the 24-byte footer just
     * before the central directory. If the footer's magic matches, it loads the whole block.
     * Returns the block in a little-endian heap buffer together with its file offset; the channel
     * position is left wherever the last read put it.
     */
    public static Pair2<ByteBuffer, Long> findApkSigningBlock(FileChannel apkChannelIn) throws IOException, SignatureNotFoundException {
        long apkSize = apkChannelIn.size();
        // 22 bytes is the size of the end record with an empty comment, the smallest a ZIP can end
        // with.
        if (apkSize < 22) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxCommentStart = apkSize - 22L;
        // The comment length is a 16-bit field, so at most 65536 candidate offsets are tried, and
        // fewer when the file is small.
        long maxCommentSize = Math.min(maxCommentStart, 65535L);
        // scan backwards for the EOCD record, trying each possible comment length
        for (int commentLength = 0; ; commentLength++) {
            if (commentLength > maxCommentSize) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            // Example: in a 1000-byte file, the record of a ZIP with no comment starts at 978;
            // with a 5-byte comment it would start at 973.
            long eocdStart = maxCommentStart - commentLength;
            ByteBuffer temp = ByteBuffer.allocate(4);
            apkChannelIn.position(eocdStart);
            apkChannelIn.read(temp);
            temp.order(ByteOrder.LITTLE_ENDIAN);
            if (temp.getInt(0) != 101010256) {
                continue;
            }

            // the comment length field must match the bytes that follow the record
            ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
            apkChannelIn.position(eocdStart + 20L);
            apkChannelIn.read(commentLengthBuffer);
            commentLengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
            short expectedCommentLength = commentLengthBuffer.getShort(0);
            // The record's own comment-length field must equal the distance to the end of the
            // file. This rejects signature bytes that merely appear inside a comment.
            if (expectedCommentLength != commentLength) {
                continue;
            }

            // offset of the start of the central directory, read from the EOCD
            ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
            offsetBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // size minus the comment length minus 6 equals eocdStart + 16, which is where the
            // central directory offset is stored.
            apkChannelIn.position(apkChannelIn.size() - expectedCommentLength - 6L);
            apkChannelIn.read(offsetBuffer);
            // getInt is signed, so an offset at or above 2^31 reads as negative and is rejected by
            // the next check.
            final long centralDirStartOffset = offsetBuffer.getInt(0);
            // The smallest block, an 8-byte header plus a 24-byte footer, needs 32 bytes before
            // the central directory.
            if (centralDirStartOffset < 32) {
                throw new SignatureNotFoundException(StringConcat.concatWithLong(
                        "APK too small for APK Signing Block. ZIP Central Directory offset: ",
                        centralDirStartOffset));
            }
            // footer of the APK Signing Block: 8 bytes size, then 16 bytes magic
            apkChannelIn.position(centralDirStartOffset - 24L);
            ByteBuffer footer = ByteBuffer.allocate(24);
            apkChannelIn.read(footer);
            footer.order(ByteOrder.LITTLE_ENDIAN);
            final long APK_SIG_BLOCK_MAGIC_LO = 2334950737559900225L;
            final long APK_SIG_BLOCK_MAGIC_HI = 3617552046287187010L;
            if ((footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO) ||
                    (footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI)) {
                throw new SignatureNotFoundException(
                        "No APK Signing Block before ZIP Central Directory");
            }

            long sizeInFooter = footer.getLong(0);
            // The footer size does not include the leading 8-byte size field, so it must be at
            // least the 24 footer bytes. The upper bound keeps 8 plus the size within an int:
            // 2147483639 + 8 = Integer.MAX_VALUE.
            if (sizeInFooter < footer.capacity() || sizeInFooter > 2147483639L) {
                throw new SignatureNotFoundException(
                        StringConcat.concatWithLong("APK Signing Block size out of range: ", sizeInFooter));
            }
            // Example: a footer size of 4088 gives a 4096-byte block that starts 4096 bytes before
            // the central directory.
            int apkSigningBlockSize = (int) (8L + sizeInFooter);
            final long apkSigningBlockOffset = centralDirStartOffset - apkSigningBlockSize;
            if (apkSigningBlockOffset < 0) {
                throw new SignatureNotFoundException(
                        StringConcat.concatWithLong(
                                "APK Signing Block offset out of range: ", apkSigningBlockOffset));
            }
            apkChannelIn.position(apkSigningBlockOffset);
            ByteBuffer apkSigningBlock = ByteBuffer.allocate(apkSigningBlockSize);
            apkChannelIn.read(apkSigningBlock);
            apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);

            long sizeInHeader = apkSigningBlock.getLong(0);
            // The header repeats the footer's size, and a mismatch means the bytes before the
            // central directory are not a signing block.
            if (sizeInHeader != sizeInFooter) {
                throw new SignatureNotFoundException(
                        StringConcat.builderWithLong("APK Signing Block sizes in header and footer do not match: ",
                                sizeInHeader, "").append(sizeInFooter).toString());
            }

            // Only the first end record that passes the comment check is used. Any later check
            // throws rather than moving on to another candidate.
            return new Pair2<>(apkSigningBlock, apkSigningBlockOffset);
        }
    }

    /**
     * Null-tolerant emptiness test; text made only of whitespace counts as non-empty.
     */
    public static boolean isEmptyText(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for list and grid views, ScrollView, ScrollingView implementors, WebView and
     * nested-scrolling children. Because instanceof is used, subclasses match too.
     */
    public static boolean isScrollableView(View mSecondChild) {
        return (mSecondChild instanceof AbsListView)
                || (mSecondChild instanceof ScrollView)
                || (mSecondChild instanceof ScrollingView)
                || (mSecondChild instanceof WebView)
                || (mSecondChild instanceof NestedScrollingChild)
                ;
    }

    /**
     * Treats each feature item as a required condition on the device and returns false at the
     * first one that fails. It returns true when every item passes, when the list is empty, or
     * when matchItem is null. The key chooses what is compared (model, ROM check, SDK level or
     * system feature count), and the condition chooses the operator. Both are matched by hash code
     * and then confirmed with equals; items whose key matches none of the four are skipped.
     */
    public static boolean matchesFeatureItems(MatchItem matchItem) {
        if (null != matchItem) {
            for (FeatureItem featureItem : matchItem.getFeature_items()) {
                String key = featureItem.getKey();
                int keyType;
                // The hashCode switch only narrows the choice. equals still decides, so a key that
                // merely collides falls to -1.
                switch (key.hashCode()) {
                    case -40165511:
                        keyType = key.equals(StringDecoder.decode("")) ? 0 : -1;
                        break;
                    case 113104:
                        keyType = key.equals(StringDecoder.decode("")) ? 1 : -1;
                        break;
                    case -1627656662:
                        keyType = key.equals(StringDecoder.decode("")) ? 2 : -1;
                        break;
                    case -290659267:
                        keyType = key.equals(StringDecoder.decode("")) ? 3 : -1;
                        break;
                    default:
                        keyType = -1;
                        break;
                }
                // result starts false, so a condition that the chosen branch does not handle makes
                // the item fail.
                boolean result = false;
                switch (keyType) {
                    case 0: {
                        featureItem.getKey();
                        String value = featureItem.getValue();
                        String condition = featureItem.getCondition();
                        String mCurrentDevice = Build.MODEL;// android.os.Build.MODEL 获取手机型号
                        int conditionType;
                        switch (condition.hashCode()) {
                            case -567445985:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                                break;
                            case -1295482945:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                                break;
                            case 3318169:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                                break;
                            case 3449:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                                break;
                            case 283601914:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                                break;
                            case 3294:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                                break;
                            case 3511:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                                break;
                            default:
                                conditionType = -1;
                                break;
                        }
                        // The model branch handles only list membership, equality and inequality;
                        // any ordered comparison leaves result false and fails the item.
                        switch (conditionType) {
                            case 0:
                                String[] connect_ids = value.split(StringDecoder.decode(""));
                                // Membership needs an exact, case-sensitive match between
                                // Build.MODEL and one of the split parts.
                                if ((null != connect_ids) && (null != Arrays.asList(connect_ids)) && (Arrays.asList(connect_ids).contains(mCurrentDevice))) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                                break;
                            case 1:
                                result = TextUtils.equals(value, mCurrentDevice);
                                break;
                            case 6:
                                result = !TextUtils.equals(value, mCurrentDevice);
                                break;
                        }
                        if (!result) {
                            return false;
                        }
                        break;
                    }
                    case 1: {
                        featureItem.getKey();
                        String value = featureItem.getValue();
                        String condition = featureItem.getCondition();
                        int conditionType;
                        switch (condition.hashCode()) {
                            case -567445985:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                                break;
                            case -1295482945:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                                break;
                            case 3318169:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                                break;
                            case 3449:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                                break;
                            case 283601914:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                                break;
                            case 3294:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                                break;
                            case 3511:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                                break;
                            default:
                                conditionType = -1;
                                break;
                        }
                        // As with the model, only the list, equal and not-equal conditions apply
                        // to ROM names.
                        switch (conditionType) {
                            case 0:
                                String[] romNames = value.split(StringDecoder.decode(""));
                                if ((null != romNames) && (null != Arrays.asList(romNames))) {
                                    // One listed name that passes RomUtils2.isRom is enough for
                                    // the item to pass.
                                    for (String romName : Arrays.asList(romNames)) {
                                        if (RomUtils2.isRom(romName)) {
                                            result = true;
                                            break;
                                        }
                                    }
                                } else {
                                    result = false;
                                }
                                break;
                            case 1:
                                result = RomUtils2.isRom(value);
                                break;
                            case 6:
                                result = !RomUtils2.isRom(value);
                                break;
                        }
                        if (!result) {
                            return false;
                        }
                        break;
                    }
                    case 2: {
                        featureItem.getKey();
                        String value = featureItem.getValue();
                        String condition = featureItem.getCondition();
                        int sdkVersion = Build.VERSION.SDK_INT;
                        int conditionType;
                        switch (condition.hashCode()) {
                            case -567445985:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                                break;
                            case -1295482945:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                                break;
                            case 3318169:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                                break;
                            case 3449:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                                break;
                            case 283601914:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                                break;
                            case 3294:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                                break;
                            case 3511:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                                break;
                            default:
                                conditionType = -1;
                                break;
                        }
                        // All seven operators apply to the SDK level. The value is parsed with
                        // Integer.valueOf, so non-numeric text throws NumberFormatException out of
                        // this method. Example: SDK 29 against a value of 28 passes case 4 (29 >
                        // 28) and fails case 2.
                        switch (conditionType) {
                            case 0:
                                String[] sdkVersions = value.split(StringDecoder.decode(""));
                                // The list case compares text, so each part must be the plain
                                // decimal SDK number with no extra spaces.
                                if ((null != sdkVersions) && (null != Arrays.asList(sdkVersions)) && (Arrays.asList(sdkVersions).contains(String.valueOf(sdkVersion)))) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                                break;
                            case 1:
                                result = TextUtils.equals(value, String.valueOf(sdkVersion));
                                break;
                            case 2:
                                result = sdkVersion < Integer.valueOf(value);
                                break;
                            case 3:
                                result = sdkVersion <= Integer.valueOf(value);
                                break;
                            case 4:
                                result = sdkVersion > Integer.valueOf(value);
                                break;
                            case 5:
                                result = sdkVersion >= Integer.valueOf(value);
                                break;
                            case 6:
                                // Comparing an Integer with an int unboxes the Integer, so this is
                                // a numeric comparison, not a reference comparison.
                                result = sdkVersion != Integer.valueOf(value);
                                break;
                        }

                        if (!result) {
                            return false;
                        }
                        break;
                    }
                    case 3: {
                        featureItem.getKey();
                        String value = featureItem.getValue();
                        String condition = featureItem.getCondition();
                        // The count comes from DeviceInfoHelper using the manager's stored
                        // context, and it is fetched before the condition is checked.
                        int systemFeaturesCount = DeviceInfoHelper.getSystemFeatureCount(RomPermissionManager.getInstance().appContext);
                        int conditionType;
                        switch (condition.hashCode()) {
                            case -567445985:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                                break;
                            case -1295482945:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                                break;
                            case 3318169:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                                break;
                            case 3449:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                                break;
                            case 283601914:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                                break;
                            case 3294:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                                break;
                            case 3511:
                                conditionType = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                                break;
                            default:
                                conditionType = -1;
                                break;
                        }
                        // The same seven operators as the SDK branch, applied to the system
                        // feature count.
                        switch (conditionType) {
                            case 0:
                                String[] counts = value.split(StringDecoder.decode(""));
                                if ((null != counts) && (null != Arrays.asList(counts)) && (Arrays.asList(counts).contains(String.valueOf(systemFeaturesCount)))) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                                break;
                            case 1:
                                result = TextUtils.equals(value, String.valueOf(systemFeaturesCount));
                                break;
                            case 2:
                                result = systemFeaturesCount < Integer.valueOf(value);
                                break;
                            case 3:
                                result = systemFeaturesCount <= Integer.valueOf(value);
                                break;
                            case 4:
                                result = systemFeaturesCount > Integer.valueOf(value);
                                break;
                            case 5:
                                result = systemFeaturesCount >= Integer.valueOf(value);
                                break;
                            case 6:
                                result = systemFeaturesCount != Integer.valueOf(value);
                                break;
                        }
                        if (!result) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Styles 1 to 9 each have their own progress dialog layout; any other value, 0 included, uses
     * the base layout.
     */
    public static int getPermissionDialogLayout(int style) {
        int layout = R.layout.dialog_permissionopenprogress;
        switch (style) {
            case 1:
                layout = R.layout.dialog_permissionopenprogress_style1;
                break;
            case 2:
                layout = R.layout.dialog_permissionopenprogress_style2;
                break;
            case 3:
                layout = R.layout.dialog_permissionopenprogress_style3;
                break;
            case 4:
                layout = R.layout.dialog_permissionopenprogress_style4;
                break;
            case 5:
                layout = R.layout.dialog_permissionopenprogress_style5;
                break;
            case 6:
                layout = R.layout.dialog_permissionopenprogress_style6;
                break;
            case 7:
                layout = R.layout.dialog_permissionopenprogress_style7;
                break;
            case 8:
                layout = R.layout.dialog_permissionopenprogress_style8;
                break;
            case 9:
                layout = R.layout.dialog_permissionopenprogress_style9;
                break;
        }
        return layout;
    }

    /**
     * Returns the mode produced by the helper call for this context, label and SDK level,
     * unchanged.
     */
    public static int queryAppOpMode(final Context context, final String permissionLabel) {
        int mode = com.ut.il.s.nt.avw(context, permissionLabel, Build.VERSION.SDK_INT);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mode;
    }

}
