/*
 * Adds and removes a full-screen call overlay view through the WindowManager, choosing a theme
 * video or image for the calling number. One shared instance holds the window manager, the views
 * added by show and the isShowing flag. getInstance must run before the constructor, because the
 * constructor reads the static context that getInstance stores. show picks VivoCallView on the
 * listed vivo models and CallView otherwise, and dismiss removes whichever one is present. The
 * navigation bar height is resolved by reflection and cached in a static field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;
import com.eltaria.callmodule.call.CallView;
import com.eltaria.callmodule.call.VivoCallView;
import com.eltaria.callmodule.data.local.dao.ThemeDao;
import com.eltaria.callmodule.data.model.ThemeData;
import com.eltaria.callmodule.util.SystemUtil;

import java.lang.reflect.Field;

public class CallOverlayManager {

    /**
     * Cached navigation bar height in pixels. Zero or less means not yet resolved, so
     * getNavBarHeight retries the lookup until it gets a positive value.
     */
    public static int navBarHeight;
    public final WindowManager windowManager;
    @SuppressLint("StaticFieldLeak")
    public static CallOverlayManager instance;
    public VivoCallView vivoCallView;
    public CallView callView;
    public boolean isShowing = false;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * The context is stored before the null check because the constructor reads it to obtain the
     * window manager.
     */
    public static CallOverlayManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (CallOverlayManager.class) {
                if (instance == null) {
                    instance = new CallOverlayManager();
                }
            }
        }
        return instance;
    }

    public CallOverlayManager() {
        // Relies on appContext having been set by getInstance; with appContext still null this
        // line throws a NullPointerException.
        this.windowManager = (WindowManager) appContext.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Loads a class by reflection, reads an int resource id from one of its public fields and
     * resolves that id to a pixel size. Any exception is printed and leaves the cache unchanged,
     * so 0 is returned until a lookup succeeds.
     */
    public static int getNavBarHeight(Resources resources) {
        if (navBarHeight <= 0 && resources != null) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                // The field value is parsed through its string form, so it must print as a plain
                // integer.
                int x = Integer.parseInt(field.get(obj).toString());
                navBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return navBarHeight;
    }

    /**
     * Only an Activity context can be finishing or destroyed; any other context, or a null one,
     * counts as not gone.
     */
    public final boolean isActivityGone() {
        if (appContext != null && appContext instanceof Activity) {
            return ((Activity) appContext).isFinishing() || ((Activity) appContext).isDestroyed();
        }
        return false;
    }

    /**
     * Does nothing when no overlay is showing and the activity is alive. Otherwise it removes any
     * added view and clears the flag; a repeat call finds both views null and removes nothing.
     */
    public void dismiss() {
        if (!this.isShowing && !this.isActivityGone()) {
        } else {
            String decode = StringDecoder.decode("");
            // Both fields are checked because show fills only one of them. Nulling them lets the
            // next show build a fresh view.
            if (this.vivoCallView != null) {
                this.windowManager.removeViewImmediate(this.vivoCallView);
                this.vivoCallView = null;
            }

            if (this.callView != null) {
                this.windowManager.removeViewImmediate(this.callView);
                this.callView = null;
            }
            this.isShowing = false;
        }
    }
    /**
     * Each branch returns early when an overlay is already showing, when the stored activity is
     * finishing or destroyed, or when the SettingsStore flag reads false. As a result, at most one
     * overlay is added until dismiss runs.
     */
    public void show(String callPhone) {
        // Certain vivo models get their own overlay view
        boolean power = RomUtils.isVivo() && (Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")));

        // Both branches choose media the same way: a per-contact theme for the number when one
        // exists, otherwise the current global theme.
        if (power) {
            if (this.isShowing || this.isActivityGone() || !SettingsStore.readDefaultTrueFlag()) {
                return;
            }
            String decode = StringDecoder.decode("");
            ThemeData theme = null;
            //先查单设置
            if (!TextUtils.isEmpty(callPhone)) {
                theme = ThemeDao.getSingleContactTheme(callPhone);
            }
            String videoSource = null;
            int type = 0;
            // For a contact theme, a downloaded video gives the id-named theme file with type 0,
            // and a downloaded image gives the id-named cache file with type 1. A contact theme
            // with neither leaves videoSource null, and the global theme is not consulted.
            if (theme != null) {
                if (theme.isVideo() && theme.isVideoDownloadSuccess()) {
                    videoSource = ThemeStorage.getThemeFileByName(theme.getId());
                } else if (theme.isImageDownloadSuccess()) {
                    videoSource = ThemeStorage.getCacheFileByName(theme.getId());
                    type = 1;
                }
            } else {
                // The global theme resolves to fixed file paths rather than id-based names.
                theme = ThemeDao.getCurrentSettingTheme();
                if (theme != null) {
                    if (theme.isVideo() && theme.isVideoDownloadSuccess()) {
                        videoSource = ThemeStorage.getThemeFilePath();
                    } else if (theme.isImageDownloadSuccess()) {
                        videoSource = ThemeStorage.getCacheFilePath();
                        type = 1;
                    }
                }
            }

            boolean isDefaultDialer = false;
            // With no media found, the overlay is still shown only when the app is the default
            // dialer, and type is forced to 1. For example, no theme and not the default dialer
            // means nothing is added and isShowing stays false.
            if (TextUtils.isEmpty(videoSource)) {
                isDefaultDialer = SystemUtil.isDefaultDialer(appContext);
                type = 1;
            }

            if (!TextUtils.isEmpty(videoSource) || isDefaultDialer) {
                vivoCallView = new VivoCallView(appContext);
                vivoCallView.setPhoneNumber(callPhone);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; earlier
                // releases use TYPE_PHONE.
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // On one specific model, when PermissionStateChecker reports anything but GRANTED,
                // FLAG_SHOW_WHEN_LOCKED is left out; the other flags match the else branch.
                if (Build.MODEL.equals(StringDecoder.decode("")) &&
                        PermissionStateChecker.checkState(appContext, 32, 4) != PermissionStateChecker.GRANTED) {
                    // Not focusable and not touchable, so this overlay never takes input and
                    // touches reach the window beneath it.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN;
                } else {
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                }

                params.format = PixelFormat.RGBA_8888;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.x = 0;
                // The window is shifted up by the cached nav bar height and made taller to match.
                // For example, a screen height of 2000, a cached height of 100 and a
                // DeviceInfoHelper height of 120 give y = -100 and height = 120 + 2000 + 100 =
                // 2220.
                params.y = -getNavBarHeight(appContext.getResources());
                params.width = appContext.getResources().getDisplayMetrics().widthPixels;
                int baseHeight = DimensionHelper.getScreenHeight(appContext) + getNavBarHeight(appContext.getResources());
                params.height = DeviceInfoHelper.getNavigationBarHeight(appContext) + baseHeight;
                // Type and source are set before addView, so the view already has them when it is
                // attached.
                vivoCallView.setType(type);
                vivoCallView.setVideoSource(videoSource);
                this.windowManager.addView(vivoCallView, params);
                // The flag is set only after addView returns, so a throwing addView leaves it
                // false.
                this.isShowing = true;
            }
        } else {
            if (this.isShowing || this.isActivityGone() || !SettingsStore.readDefaultTrueFlag()) {
                return;
            }
            String decode = StringDecoder.decode("");
            ThemeData theme = null;
            //先查单设置
            if (!TextUtils.isEmpty(callPhone)) {
                theme = ThemeDao.getSingleContactTheme(callPhone);
            }
            String videoPath = null;
            int type = 0;
            if (theme != null) {
                if (theme.isVideo() && theme.isVideoDownloadSuccess()) {
                    videoPath = ThemeStorage.getThemeFileByName(theme.getId());
                } else if (theme.isImageDownloadSuccess()) {
                    videoPath = ThemeStorage.getCacheFileByName(theme.getId());
                    type = 1;
                }
            } else {
                theme = ThemeDao.getCurrentSettingTheme();
                if (theme != null) {
                    if (theme.isVideo() && theme.isVideoDownloadSuccess()) {
                        videoPath = ThemeStorage.getThemeFilePath();
                    } else if (theme.isImageDownloadSuccess()) {
                        videoPath = ThemeStorage.getCacheFilePath();
                        type = 1;
                    }
                }
            }

            boolean isDefaultDialer = false;
            if (TextUtils.isEmpty(videoPath)) {
                isDefaultDialer = SystemUtil.isDefaultDialer(appContext);
                type = 1;
            }
            // The same rule applies as in the vivo branch: show only with media, or without media
            // when the app is the default dialer.
            if (!TextUtils.isEmpty(videoPath) || isDefaultDialer) {
                callView = new CallView(appContext);
                callView.setPhoneNumber(callPhone);

                // This view gets a listener bound to this manager, while the vivo view gets none.
                callView.setOnUserActionListener(new CallActionListener(CallOverlayManager.this));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // Without the not-focusable and not-touchable flags, this overlay receives
                // touches. It is always allowed over the lock screen.
                params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                params.format = PixelFormat.RGBA_8888;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.x = 0;
                // Uses the same position and size arithmetic as the vivo overlay.
                params.y = -getNavBarHeight(appContext.getResources());
                params.width = appContext.getResources().getDisplayMetrics().widthPixels;
                int baseHeight = DimensionHelper.getScreenHeight(appContext) + getNavBarHeight(appContext.getResources());
                params.height = DeviceInfoHelper.getNavigationBarHeight(appContext) + baseHeight;
                callView.setType(type);
                callView.setVideoSource(videoPath);
                this.windowManager.addView(callView, params);
                this.isShowing = true;
            }
        }
    }

}
