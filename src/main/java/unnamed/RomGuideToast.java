/*
 * Shows a long-duration guide toast using static, process-wide state, and can repeat it on the
 * main looper. The static initializer builds one shared Toast around a GuideToastView only if
 * RomPermissionManager already holds an app context; otherwise toast stays null and updateToast
 * returns at once. startRepeating posts a task that calls updateToast every 5050 ms, plus a stop
 * after 60 s. scheduleGuide shows one HTML message 1.6 s after the guide is requested. stop
 * cancels the posted tasks and sets stopped, which showSyncToast, scheduleGuide and updateToast
 * check and which startRepeating clears.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;
import com.test.rommatch.view.Switch;

public class RomGuideToast {

    /**
     * Shared toast whose view is a GuideToastView; it is null when no app context existed at class
     * load.
     */
    public static Toast toast;
    /**
     * Main-looper handler, created on demand and dropped by stop.
     */
    public static Handler handler;
    /**
     * Self-reposting task created by startRepeating; it keeps the message and flag from the call
     * that created it.
     */
    public static Runnable repeatTask;
    /**
     * Calls stop; startRepeating posts it 60 s after starting.
     */
    public static Runnable dismissTask;
    /**
     * Set by stop and cleared by startRepeating and the static initializer.
     */
    public static boolean stopped;
    /**
     * Time in ms of the last show, used by the 5-second throttle in updateToast.
     */
    public static long lastShowTime;
    /**
     * When true, scheduleGuide returns without posting anything.
     */
    public static boolean hasShown;
    /**
     * Latched by scheduleGuide(true) and never reset in this class, so later calls with false
     * still proceed.
     */
    public static boolean showRequested;

    static {
        // Runs once at class load. If the app context is still null at that point, the shared
        // toast is never created.
        if (RomPermissionManager.getInstance().appContext != null) {
            Context context = RomPermissionManager.getInstance().appContext;
            toast = new Toast(context);
            GuideToastView guideToastView = new GuideToastView(RomPermissionManager.getInstance().appContext);
            Drawable logo = AppInfoUtils.loadAppIcon(RomPermissionManager.getInstance().appContext, RomPermissionManager.getInstance().appContext.getPackageName());
            // The same app icon fills both logo views.
            guideToastView.logoImage.setImageDrawable(logo);
            guideToastView.logoTipsImage.setImageDrawable(logo);
            toast.setView(guideToastView);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        stopped = false;
    }

    public static void stop() {
        // Both callbacks are removed only when handler and repeatTask both exist. Nulling the
        // fields afterwards lets the next startRepeating build fresh tasks.
        if (handler != null && repeatTask != null) {
            handler.removeCallbacks(dismissTask);
            handler.removeCallbacks(repeatTask);
        }
        dismissTask = null;
        handler = null;
        repeatTask = null;
        stopped = true;
    }

    /**
     * Builds a separate, centered, long toast from the toast_mine_sync layout on each call,
     * independent of the shared guide toast and its throttle. Does nothing without an app context
     * or after stop.
     */
    public static void showSyncToast(CharSequence message) {
        if (RomPermissionManager.getInstance().appContext != null && !stopped) {
            View view = LayoutInflater.from(RomPermissionManager.getInstance().appContext).inflate(R.layout.toast_mine_sync, null);
            TextView textView = view.findViewById(R.id.tv_message);
            textView.setText(message);
            Toast toast = new Toast(RomPermissionManager.getInstance().appContext);
            WindowManager wm = (WindowManager) RomPermissionManager.getInstance().appContext.getSystemService(StringDecoder.decode(""));
            int screenHeight = wm.getDefaultDisplay().getHeight();
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        }
    }

    public static void scheduleGuide(boolean forceShow) {
        if (stopped) {
            return;
        }
        if (forceShow) {
            showRequested = true;
        }
        // Returns if the guide has not been requested yet or if hasShown is set.
        if (!showRequested || hasShown) {
            return;
        }
        String message;
        // The message wording depends on ROM checks. Each branch joins option labels for the
        // current state code with a string resource: app_name in two branches and
        // accessibility_name in the middle branch.
        if (RomUtils2.isRom(RomUtils2.romNameF)) {
            message = StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + RomPermissionManager.getInstance().appContext.getResources().getString(R.string.app_name) + StringDecoder.decode("");
        } else if (RomUtils2.isRomC() && RomUtils2.isRomAndroid8()) {
            message = StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + RomPermissionManager.getInstance().appContext.getResources().getString(R.string.accessibility_name) + StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("");
        } else {
            message = StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + CompatUtils.getOptionLabel(RomPermissionManager.getInstance().getStateCode()) + StringDecoder.decode("") + RomPermissionManager.getInstance().appContext.getResources().getString(R.string.app_name) + StringDecoder.decode("");
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Html.fromHtml runs inside the posted task on the main looper. The toast null check is
        // repeated there because the class may have loaded without a context.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Spanned spanMessage = Html.fromHtml(message);
                if (RomGuideToast.toast != null) {
                    updateToast(spanMessage, false);
                }
            }
        }, 1_600L);
    }

    /**
     * Refreshes and shows the shared toast at most once per 5000 ms. For example, with
     * lastShowTime at 10000, a call at 15000 (difference exactly 5000) is ignored, while a call at
     * 15001 shows the toast and sets lastShowTime to 15001.
     */
    public static void updateToast(CharSequence text, boolean useSimpleToast) {
        if (toast == null) {
            return;
        }
        if (stopped) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastShowTime) > 5_000) {
            lastShowTime = currentTimeMillis;
            // One specific text selects the hwLayout path, which steps guideType. Any other text
            // is written into the normal or vivo layout instead.
            if (StringDecoder.decode("").equals(text.toString())) {
                GuideToastView guideToastView = (GuideToastView) toast.getView();
                guideToastView.normalLayout.setVisibility(View.GONE);
                guideToastView.vivoLayout.setVisibility(View.GONE);
                guideToastView.hwLayout.setVisibility(View.VISIBLE);
                // guideType 0 means this layout has not been filled since the last normal-path
                // call. The block fills the app name, icon, tip spans and switch colors, shows
                // group1, and moves to type 2.
                if (guideToastView.guideType == 0) {
                    String appName = AppInfoUtils.getAppLabel(guideToastView.getContext(), guideToastView.getContext().getPackageName());
                    Drawable appRes = AppInfoUtils.loadAppIcon(guideToastView.getContext(), guideToastView.getContext().getPackageName());
                    TextView tipTv1 = guideToastView.findViewById(R.id.tips_tv1);
                    String quotedTestStr = StringDecoder.decode("") + appName + StringDecoder.decode("");
                    int startIndex = quotedTestStr.indexOf(StringDecoder.decode(""));
                    int endIndex = quotedTestStr.indexOf(StringDecoder.decode(""));
                    // When both markers are found, the color span runs from the character after
                    // startIndex up to, but not including, endIndex. If either marker is missing,
                    // the text is set plain.
                    if (startIndex >= 0 && endIndex >= 0) {
                        SpannableString str = new SpannableString(quotedTestStr);
                        str.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())), startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tipTv1.setText(str);
                    } else {
                        tipTv1.setText(quotedTestStr);
                    }
                    String tipTv2Str = StringDecoder.decode("");
                    TextView tipTv2 = guideToastView.findViewById(R.id.tips_tv2);
                    SpannableString str2 = new SpannableString(tipTv2Str);
                    // Colors only the character at index 8. tipTv2Str must be at least 9
                    // characters long, or setSpan throws.
                    str2.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tipTv2.setText(str2);
                    TextView textView = guideToastView.findViewById(R.id.tv_app_name);
                    ImageView imageView = guideToastView.findViewById(R.id.iv_app_icon);
                    textView.setText(appName);
                    imageView.setImageDrawable(appRes);
                    Switch btn1 = guideToastView.findViewById(R.id.switch_btn_1);
                    Switch btn2 = guideToastView.findViewById(R.id.switch_btn_2);
                    Switch btn3 = guideToastView.findViewById(R.id.switch_btn_3);
                    Switch btn4 = guideToastView.findViewById(R.id.switch_btn_4);
                    // Fixed demo states: the first switch is off and the other three are on.
                    btn1.setChecked(false);
                    btn2.setChecked(true);
                    btn3.setChecked(true);
                    btn4.setChecked(true);
                    btn1.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
                    btn2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
                    btn3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
                    btn4.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
                    guideToastView.hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
                    guideToastView.hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
                    guideToastView.guideType = 2;
                } else if (guideToastView.guideType == 1) {
                    guideToastView.hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
                    guideToastView.hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
                    guideToastView.guideType = 2;
                } else if (guideToastView.guideType == 2) {
                    guideToastView.hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
                    guideToastView.hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);
                    guideToastView.guideType = 1;
                }
            } else {
                // Any other text fills three text views, and guideType is reset to 0 so that the
                // next hw-path call rebuilds that layout.
                GuideToastView guideToastView2 = (GuideToastView) toast.getView();
                guideToastView2.contentText.setText(text);
                guideToastView2.permissionNameTipsText.setText(StringDecoder.decode("") + text + StringDecoder.decode(""));
                guideToastView2.permissionNameText.setText(text);
                final GuideToastView guideToastView3 = (GuideToastView) toast.getView();
                guideToastView3.guideType = 0;
                guideToastView3.hwLayout.setVisibility(View.GONE);
                // useSimpleToast shows vivoLayout instead of normalLayout; hwLayout is hidden on
                // both branches.
                if (useSimpleToast) {
                    guideToastView3.normalLayout.setVisibility(View.GONE);
                    guideToastView3.vivoLayout.setVisibility(View.VISIBLE);
                } else {
                    guideToastView3.normalLayout.setVisibility(View.VISIBLE);
                    guideToastView3.vivoLayout.setVisibility(View.GONE);
                }
            }
            // Both paths show the toast anchored at the top, 140 dp down, converted to pixels.
            toast.setGravity(Gravity.TOP, 0, DeviceInfoHelper.dpToPx(140));
            toast.show();
        }
    }

    /**
     * Clears stopped and schedules repeated shows plus an automatic stop on the main looper.
     */
    public static void startRepeating(final CharSequence message, final boolean useSimpleToast) {
        stopped = false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Tasks are created only when absent. Calling again before stop reuses the existing tasks,
        // which keep the message and flag of the first call, and posts them again.
        if (repeatTask == null) {
            repeatTask = new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        updateToast(message, useSimpleToast);
                        // Reposts every 5050 ms, just over the 5000 ms throttle in updateToast, so
                        // each repeat passes it.
                        handler.postDelayed(repeatTask, 5_050L);
                    }
                }
            };
        }
        if (dismissTask == null) {
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            };
        }
        // The first show comes after 1.6 s; after 60 s, dismissTask runs stop, which removes
        // pending posts.
        handler.postDelayed(repeatTask, 1_600L);
        handler.postDelayed(dismissTask, 60_000L);
    }
}
