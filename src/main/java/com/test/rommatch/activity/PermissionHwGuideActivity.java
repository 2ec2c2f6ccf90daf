/*
 * Shows a guide screen with this app's own name and icon, four preset toggle switches and a finger
 * image that plays a scripted gesture over them. onCreate builds the highlighted tip texts and
 * configures the switches. It then builds one AnimatorSet whose first two animators run together,
 * and hands the other five animators to a PermissionGuideAnimationListener attached to that set.
 * startAnimatorDelayed lets other code start an animator 200 ms later through the activity's
 * shared Handler. onDestroy clears that Handler and cancels every animator, so no queued step runs
 * against a destroyed screen.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatorStarter2;
import unnamed.AppInfoUtils;
import unnamed.CompatUtils;
import unnamed.DeviceInfoHelper;
import unnamed.PermissionGuideAnimationListener;
import unnamed.RomGuideToast;
import unnamed.RomPermissionManager;
import unnamed.StringDecoder;

public class PermissionHwGuideActivity extends AppCompatActivity {
    public TextView tipsText1;
    public Switch firstSwitch;
    public Switch secondSwitch;
    public Switch thirdSwitch;
    public Switch fourthSwitch;
    public ImageView fingerImage;
    public AnimatorSet animatorSet;
    /**
     * Holds every ObjectAnimator made for the finger, including the five outside the AnimatorSet,
     * so onDestroy can strip listeners and cancel each one; 10 is only the initial capacity.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread; every
     * delayed start goes through it so one removeCallbacksAndMessages call drops them all.
     */
    public Handler handler = new Handler();
    public TextView tipsText2;

    /**
     * Static and takes the activity explicitly; the AnimatorStarter2 runnable is posted with a 200
     * ms delay on the activity's handler, so a pending start is discarded if onDestroy runs first.
     */
    public static void startAnimatorDelayed(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
        activity.handler.postDelayed(new AnimatorStarter2(activity, animator, listener), 200L);
    }

    @Override // android.app.Activity
    public void finish() {
        // Every close path, including onClick, passes through here, so
        // RomGuideToast.startRepeating is called with false whenever the guide closes.
        RomGuideToast.startRepeating(StringDecoder.decode(""), false);
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Closes the guide first, then reports the click to SensorsData auto-tracking.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_hw_guide);
        // Label and icon are looked up for this app's own package name, so the guide always shows
        // the host app.
        String appLabel = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable loadAppIcon = AppInfoUtils.loadAppIcon(getApplicationContext(), getPackageName());
        this.tipsText1 = (TextView) findViewById(R.id.tips_tv1);
        String str = StringDecoder.decode("") + appLabel + StringDecoder.decode("");
        // The span colours the characters after the first marker up to, but not including, the
        // second; for markers at 3 and 10 it covers indices 4 to 9.
        int indexOf = str.indexOf(StringDecoder.decode(""));
        int indexOf2 = str.indexOf(StringDecoder.decode(""));
        // If either marker is absent, indexOf returns -1 and the text is shown uncoloured.
        if (indexOf >= 0 && indexOf2 >= 0) {
            SpannableString spannableString = new SpannableString(str);
            // Colour comes from RomPermissionManager's state code; flag 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())), indexOf + 1, indexOf2, 17);
            this.tipsText1.setText(spannableString);
        } else {
            this.tipsText1.setText(str);
        }
        String decode = StringDecoder.decode("");
        this.tipsText2 = (TextView) findViewById(R.id.tips_tv2);
        SpannableString spannableString2 = new SpannableString(decode);
        // Fixed range 8 to 9 colours exactly one character, index 8, so the decoded text must be
        // at least 9 characters long or setSpan throws.
        spannableString2.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())), 8, 9, 17);
        this.tipsText2.setText(spannableString2);
        TextView textView = (TextView) findViewById(R.id.tv_app_name);
        ImageView imageView = (ImageView) findViewById(R.id.iv_app_icon);
        textView.setText(appLabel);
        imageView.setImageDrawable(loadAppIcon);
        this.fingerImage = (ImageView) findViewById(R.id.guide_finger);
        Switch switch1 = (Switch) findViewById(R.id.switch_btn_1);
        this.firstSwitch = switch1;
        // Only the first switch starts checked.
        switch1.setChecked(true);
        // Each switch gets four parsed colours; Color.parseColor throws IllegalArgumentException
        // on a malformed string.
        this.firstSwitch.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        Switch switch2 = (Switch) findViewById(R.id.switch_btn_2);
        this.secondSwitch = switch2;
        switch2.setChecked(false);
        this.secondSwitch.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        Switch switch3 = (Switch) findViewById(R.id.switch_btn_3);
        this.thirdSwitch = switch3;
        switch3.setChecked(false);
        this.thirdSwitch.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        Switch switch4 = (Switch) findViewById(R.id.switch_btn_4);
        this.fourthSwitch = switch4;
        switch4.setChecked(false);
        this.fourthSwitch.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        // Skips building and starting the animation for a screen that is already closing, so
        // nothing is started against it.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Resets both translations so each run starts from the layout position.
        this.fingerImage.setTranslationX(0.0f);
        this.fingerImage.setTranslationY(0.0f);
        // The set and its animators are built only once; later runs just restart the existing set.
        if (this.animatorSet == null) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.setInterpolator(new LinearInterpolator());
            // dpToPx converts dp to pixels for the device; this animator moves from 10 dp to 0
            // over 600 ms on the property named by its string.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), DeviceInfoHelper.dpToPx(10), 0.0f);
            ofFloat.setDuration(600L);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), -DeviceInfoHelper.dpToPx(100), 0.0f);
            ofFloat2.setDuration(600L);
            // The next four animators chain distances: 0 to 142 dp over 1000 ms, then 138 to 182,
            // 182 to 227 and 227 to 274 dp, each over 500 ms.
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), 0.0f, DeviceInfoHelper.dpToPx(142));
            ofFloat3.setDuration(1000L);
            ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), DeviceInfoHelper.dpToPx(138), DeviceInfoHelper.dpToPx(182));
            ofFloat4.setDuration(500L);
            ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), DeviceInfoHelper.dpToPx(182), DeviceInfoHelper.dpToPx(227));
            ofFloat5.setDuration(500L);
            ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), DeviceInfoHelper.dpToPx(227), DeviceInfoHelper.dpToPx(274));
            ofFloat6.setDuration(500L);
            // Moves from 0 to -100 dp over 500 ms.
            ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), 0.0f, -DeviceInfoHelper.dpToPx(100));
            ofFloat7.setDuration(500L);
            // All seven are registered for cleanup, although only the first two are added to the
            // set.
            this.animators.add(ofFloat);
            this.animators.add(ofFloat2);
            this.animators.add(ofFloat3);
            this.animators.add(ofFloat4);
            this.animators.add(ofFloat5);
            this.animators.add(ofFloat6);
            this.animators.add(ofFloat7);
            // Both 600 ms animators start together, so the set lasts 600 ms.
            this.animatorSet.play(ofFloat).with(ofFloat2);
            // The listener receives the five remaining animators first, then the two already in
            // the set.
            this.animatorSet.addListener(new PermissionGuideAnimationListener(this, ofFloat3, ofFloat4, ofFloat5, ofFloat6, ofFloat7, ofFloat, ofFloat2));
        }
        this.animatorSet.start();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        // A null token removes every pending runnable and message posted through this handler.
        this.handler.removeCallbacksAndMessages(null);
        if (this.animatorSet != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // could otherwise start the next step.
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (!this.animators.isEmpty()) {
            for (ObjectAnimator objectAnimator : this.animators) {
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            this.animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }
}
