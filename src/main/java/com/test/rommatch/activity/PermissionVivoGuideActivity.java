/*
 * Shows a four-row VIVO permission guide that fills in the app's name and icon and, when the
 * intent carries one, a permission name, then animates a click marker over one row at a time. Each
 * startGuideAnimation call advances stepIndex and moves the marker. A pass runs three animators on
 * clickView together, then animates animationView from 1 to 0, and VivoAnimatorEndListener is
 * attached to that last animator. After step 3 the next call stops everything and leaves the
 * marker fully shown. onDestroy drops pending runnables and animators, and finish passes the shown
 * permission name to RomGuideToast.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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

import unnamed.AppInfoUtils;
import unnamed.DeviceInfoHelper;
import unnamed.RomGuideToast;
import unnamed.RomUtils2;
import unnamed.StringDecoder;
import unnamed.TaskMoveToFrontRunnable;
import unnamed.VivoAnimatorEndListener;
import unnamed.VivoStepRunnable;

/**
 * VIVO引导activity
 */

public class PermissionVivoGuideActivity extends AppCompatActivity {
    /**
     * Text of the third step; it is replaced with a formatted sentence when the intent carries a
     * non-empty permission name.
     */
    public TextView stepThreeText;
    public TextView stepFourText;
    public ImageView appIcon;
    public TextView appNameText;
    public Switch switchBtn;
    /**
     * Its text at finish time is what RomGuideToast receives, so without an intent extra the
     * layout's own text is sent.
     */
    public TextView permissionNameText;
    /**
     * Built on the first animated step and reused; onDestroy cancels it and sets it to null.
     */
    public AnimatorSet animatorSet;
    /**
     * Created in the set's end listener the first time it fires and reused for every later step.
     */
    public ObjectAnimator fadeOutAnimator;
    public View dashStep1;
    public View dashStep2;
    public View dashStep3;
    public View dashStep4;
    public View clickView;
    /**
     * Container moved between rows by translationY; fadeOutAnimator runs it from 1 to 0 and each
     * step sets its alpha back to 1.
     */
    public View animationView;
    public CountDownTimer countDownTimer;
    public TextView setButton;
    public TextView countDownText;
    public View guideFingerView;

    public List<ObjectAnimator> animators = new ArrayList<ObjectAnimator>(10);
    public Handler handler = new Handler();

    public static final int INITIAL_STEP = 0;
    /**
     * Next step to show: calls with values 0 to 3 animate and increment it; once it reaches 4 the
     * next call stops the animation without incrementing.
     */
    public int stepIndex = INITIAL_STEP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        // The task runnable is posted, 500 ms after creation, only when isRomE returns true.
        if (RomUtils2.isRomE()) {
            int taskId = getTaskId();
            TaskMoveToFrontRunnable moveTaskRunnable = new TaskMoveToFrontRunnable(this, taskId);
            handler.postDelayed(moveTaskRunnable, 500);
        }
        stepThreeText = findViewById(R.id.tv_step_3);
        permissionNameText = findViewById(R.id.tv_permission_name);
        stepFourText = findViewById(R.id.tv_step_4);
        String appLabel = AppInfoUtils.getAppLabel(this, getPackageName());
        final String stepFourFormat = StringDecoder.decode("");
        // String.format inserts the app label into the decoded format string.
        stepFourText.setText(String.format(stepFourFormat, appLabel));
        appNameText = findViewById(R.id.tv_app_name);
        appNameText.setText(appLabel);
        appIcon = findViewById(R.id.iv_app_icon);
        Drawable appIconDrawable = AppInfoUtils.loadAppIcon(this, getPackageName());
        appIcon.setImageDrawable(appIconDrawable);
        switchBtn = findViewById(R.id.switch_btn);
        final String decode1 = StringDecoder.decode("");
        final String decode2 = StringDecoder.decode("");
        final String decode3 = StringDecoder.decode("");
        final String decode4 = StringDecoder.decode("");
        switchBtn.setColors(Color.parseColor(decode1), Color.parseColor(decode2), Color.parseColor(decode3), Color.parseColor(decode4));
        // The switch starts checked; only its four colours are set before that.
        switchBtn.setChecked(true);
        setButton = findViewById(R.id.btn_set);
        setButton.setOnClickListener(this::onClick);
        countDownText = findViewById(R.id.tv_count_down);
        // The countdown text stays disabled, and so ignores clicks, until something enables it;
        // setOnClickListener makes it clickable but does not enable it.
        countDownText.setEnabled(false);
        countDownText.setOnClickListener(this::onClick);
        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);
        animationView = findViewById(R.id.animation_view);
        guideFingerView = findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);
        // The first step runnable fires after 1 s on the activity's handler, so onDestroy can
        // still remove it.
        handler.postDelayed(new VivoStepRunnable(this), 1000);
        Intent intent = getIntent();
        if (intent != null) {
            final String key = StringDecoder.decode("");
            String stringExtra = intent.getStringExtra(key);
            // A null or empty extra leaves stepThreeText and permissionNameText with their layout
            // text.
            if (!TextUtils.isEmpty(stringExtra)) {
                final String format = StringDecoder.decode("");
                String text1 = String.format(format, stringExtra);
                stepThreeText.setText(text1);
                permissionNameText.setText(stringExtra);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending runnables are removed before anything else so that none of them runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            // Nulling the field makes a later startGuideAnimation call build a new set instead of
            // restarting the cancelled one.
            animatorSet = null;
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator = null;
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        RomGuideToast.startRepeating(permissionNameText.getText(), true);
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void startGuideAnimation() {
        // With stepIndex above 3, which is after four calls, the animation is stopped and the
        // marker left fully visible on its last row; stepIndex is not changed, so every later call
        // also returns here.
        if (stepIndex > INITIAL_STEP + 3) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            if (fadeOutAnimator != null) {
                fadeOutAnimator.cancel();
            }
            clickView.setAlpha(1.0f);
            clickView.setScaleX(1.0f);
            clickView.setScaleY(1.0f);
            animationView.setAlpha(1.0f);
            return;
        }
        // the layout is chosen by the step before the increment
        int currentStep = stepIndex++;
        switch (currentStep) {
            case INITIAL_STEP + 1:
                animationView.setTranslationY(DeviceInfoHelper.dpToPx(130)); // 第二项
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case INITIAL_STEP + 2:
                animationView.setTranslationY(DeviceInfoHelper.dpToPx(250)); // 第三项
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case INITIAL_STEP + 3:
                animationView.setTranslationY(DeviceInfoHelper.dpToPx(360)); // 第四项
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
        }
        // Alpha and scale go back to 1 before each pass, whatever the previous pass or fade left
        // them at.
        clickView.setAlpha(1.0f);
        clickView.setScaleX(1.0f);
        clickView.setScaleY(1.0f);
        animationView.setAlpha(1.0f);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateInterpolator());
            // The 1000 ms set duration applies to each child, and each child repeats once with
            // RESTART, so every child runs its range twice and a pass lasts about 2 s.
            animatorSet.setDuration(1000);
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(clickView,
                    StringDecoder.decode(""), 1, 3);
            animator0.setRepeatMode(ValueAnimator.RESTART);
            animator0.setRepeatCount(1);
            animators.add(animator0);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(clickView,
                    StringDecoder.decode(""), 1, 3);
            animator1.setRepeatMode(ValueAnimator.RESTART);
            animator1.setRepeatCount(1);
            animators.add(animator1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(clickView,
                    StringDecoder.decode(""), 1, 0);
            animator2.setRepeatMode(ValueAnimator.RESTART);
            animator2.setRepeatCount(1);
            animators.add(animator2);
            // All three animators on clickView start together under the set's accelerate
            // interpolator.
            animatorSet.play(animator0).with(animator1).with(animator2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fade is built once and reused, so VivoAnimatorEndListener is attached
                    // only once.
                    if (fadeOutAnimator == null) {
                        fadeOutAnimator = ObjectAnimator.ofFloat(animationView,
                                StringDecoder.decode(""), 1, 0);
                        fadeOutAnimator.setInterpolator(new LinearInterpolator());
                        fadeOutAnimator.setDuration(500);
                        fadeOutAnimator.addListener(new VivoAnimatorEndListener(PermissionVivoGuideActivity.this));
                    }
                    // Each time the set ends, this runs animationView's value from 1 to 0 linearly
                    // over 500 ms.
                    fadeOutAnimator.start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // Starting the reused set replays all three children from their start values.
        animatorSet.start();
    }

}
