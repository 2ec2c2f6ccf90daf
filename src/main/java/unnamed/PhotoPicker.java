package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.eltaria.aiface.bean.AIFaceTemplatePreview;
import com.eltaria.callmodule.data.model.ThemeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** App context, view, status-bar, preference and photo-picking helpers. */
public final class PhotoPicker {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    private static final Map<View, String> viewPaths = new HashMap<>();
    private static long scanSession;

    public static Context getContext() {
        return appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static FragmentActivity aliveActivity(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public static void visible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void showView(View view) {
        visible(view);
    }

    public static void showHelpView(View view) {
        visible(view);
    }

    public static void gone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void hide(View view) {
        gone(view);
    }

    public static void hideView(View view) {
        gone(view);
    }

    public static void clearImage(ImageView view) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
    }

    public static int dpToPx(int dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static float dpToPxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static long toSeconds(long millis) {
        return millis / 1000;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    /** A permission denied for good is handled as a plain denial. */
    public static void handleForceDenied(PermissionHelper2.PermissionCallback2 callback) {
        callback.denied();
    }

    public static void onForceDenied(PermissionHelper2.PermissionCallback2 callback) {
        handleForceDenied(callback);
    }

    /** Transparent status bar over the content; dark icons when {@code lightMode}. */
    public static void setFullScreen(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarMode(activity, lightMode);
    }

    public static void setImmersive(Activity activity, boolean lightMode) {
        setFullScreen(activity, lightMode);
    }

    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightMode);
    }

    public static void openAlbum(Object host, Context context, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openPicker(Object host, Context context, int requestCode) {
        openAlbum(host, context, requestCode);
    }

    public static void pick(Object host, Context context, int requestCode) {
        openAlbum(host, context, requestCode);
    }

    /** Hands the picked photo's file path on: (true, path), or (false, null) when none came back. */
    public static void handleActivityResult(Object host, Context context, int requestCode, Intent data,
                                            Function2<? super Boolean, ? super String, Unit> callback) {
        String path = data == null || data.getData() == null ? null : pathOf(context, data.getData());
        callback.invoke(path != null, path);
    }

    public static void onPhotoPicked(Object host, Context context, int requestCode, Intent data,
                                     Function2<? super Boolean, ? super String, Unit> callback) {
        handleActivityResult(host, context, requestCode, data, callback);
    }

    private static String pathOf(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (Exception ignored) {
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Views that are scanned whether or not they are visible: web pages are read separately. */
    public static boolean isSpecialView(View view) {
        return view instanceof WebView;
    }

    public static void clearCache() {
        synchronized (viewPaths) {
            viewPaths.clear();
            scanSession = System.currentTimeMillis();
        }
    }

    /** The root views of all windows of this process. */
    public static View[] getRootViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> views = (List<?>) field.get(instance);
            return views == null ? new View[0] : views.toArray(new View[0]);
        } catch (Exception e) {
            return new View[0];
        }
    }

    /** A click record of a view: its path in the hierarchy and the centre of its bounds on screen. */
    public static ClickEvent createClickEvent(View view, boolean withUrls) {
        if (view == null) return null;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;
        ArrayList<String> urls = new ArrayList<>();
        if (withUrls && view instanceof WebView && ((WebView) view).getUrl() != null) {
            urls.add(((WebView) view).getUrl());
        }
        return new ClickEvent(pathOf(view), String.valueOf(scanSession), x, y, location[0], location[1], urls, new ArrayList<>());
    }

    /** The player's data for an AI-face template: its video, named by the template. */
    public static ThemeData previewVideoUrl(AIFaceTemplatePreview preview) {
        String url = preview.getTemplateLink() == null ? "" : preview.getTemplateLink();
        ThemeData data = new ThemeData();
        data.setId("aiface_" + preview.getMainId() + "_" + url.hashCode());
        data.setVideoUrl(url);
        data.setCoverUrl(url);
        data.setDetailCoverUrl(url);
        data.setTitle(preview.getTemplateName() == null ? "" : preview.getTemplateName());
        data.setType(1);
        return data;
    }

    private static String pathOf(View view) {
        synchronized (viewPaths) {
            String path = viewPaths.get(view);
            if (path == null) {
                String own = view.getClass().getSimpleName();
                if (view.getParent() instanceof android.view.ViewGroup) {
                    android.view.ViewGroup parent = (android.view.ViewGroup) view.getParent();
                    path = pathOf(parent) + "/" + own + "[" + parent.indexOfChild(view) + "]";
                } else {
                    path = own;
                }
                viewPaths.put(view, path);
            }
            return path;
        }
    }
}
