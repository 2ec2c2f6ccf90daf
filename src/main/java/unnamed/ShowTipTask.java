/*
 * Runnable built from a web method handler and its JSON arguments that shows or hides a floating
 * tip window. With isShowTip true and both tipText and iconUrl non-empty, it dismisses any current
 * tip, inflates a new tip view from the top activity, fills in the text, loads the icon with Glide
 * and adds the view through the window manager. With isShowTip false or absent, the tip is
 * dismissed. With the text or the URL empty, nothing changes.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.telravik.tool.base.R;
import com.solar.web.handle.CommonWebMethodHandle;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONObject;

public final class ShowTipTask implements Runnable {
    public final CommonWebMethodHandle handler;
    public final JSONObject args;

    public ShowTipTask(CommonWebMethodHandle handler, JSONObject args) {
        this.handler = handler;
        this.args = args;
    }

    // Shows the tip overlay on the top activity, or removes it when the tip is turned off.
    @Override
    public final void run() {
        CommonWebMethodHandle handler = this.handler;JSONObject args = this.args;
        Objects.requireNonNull(handler);
        if (args.optBoolean("isShowTip", false)) {
            FloatingWindowManager tipWindow = FloatingWindowManager.getInstance();
            // optString returns an empty string for a missing key, so a missing text or URL fails
            // the check below.
            String tipText = args.optString("tipText");
            String iconUrl = args.optString("iconUrl");
            Objects.requireNonNull(tipWindow);
            if (!TextUtils.isEmpty(tipText) && !TextUtils.isEmpty(iconUrl)) {
                // Any existing tip is dismissed before viewRef is replaced with the new view.
                tipWindow.dismiss();
                Activity topActivity = ActivityUtils.getTopActivity();
                // The view is inflated without a parent because it goes straight into the window
                // manager rather than into a layout.
                tipWindow.viewRef = new WeakReference<>(LayoutInflater.from(topActivity)
                        .inflate(R.layout.huyi_window_video_tip, null));
                ((TextView) tipWindow.viewRef.get().findViewById(R.id.tv_message)).setText(tipText);
                ImageView iconView = (ImageView) tipWindow.viewRef.get().findViewById(R.id.iv_icon);
                // Checked before Glide, because its request manager needs a non-null activity.
                Objects.requireNonNull(topActivity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The request manager is tied to the top activity, so the icon load follows that
                // activity's lifecycle.
                Glide.get(topActivity).getRequestManagerRetriever().get(topActivity).load(iconUrl).into(iconView);
                tipWindow.viewRef.get().setLayoutParams(tipWindow.createLayoutParams());
                // addView can throw, for instance when the window token or overlay permission is
                // not valid. The error is only printed, and the tip stays hidden.
                try {
                    WindowManager windowManager = tipWindow.getWindowManager();
                    // A null window manager leaves the tip inflated but never shown.
                    if (windowManager != null) {
                        windowManager.addView(tipWindow.viewRef.get(), tipWindow.createLayoutParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            FloatingWindowManager.getInstance().dismiss();
        }
    }
}
