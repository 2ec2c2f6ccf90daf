/*
 * Auto-start guide screen: shows highlighted tip texts and two switches, and a finger image whose
 * animation checks the switches in turn. onCreate posts a TaskIdRunnable with this activity's task
 * id 500 ms later, fills the texts and switches, then calls startFingerAnimation. That method runs
 * two 600 ms animators together; when they end the second switch is checked and a third animator
 * starts 200 ms later. When the third ends, the third switch is checked and two more runnables are
 * posted at 1 s and 2 s. All delayed work goes through one Handler, which onDestroy clears before
 * cancelling every animator.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationEndRunnable;
import unnamed.AnimatorStarter;
import unnamed.AutoStartGuideTask;
import unnamed.CompatUtils;
import unnamed.DeviceInfoHelper;
import unnamed.NullableHolder;
import unnamed.RomPermissionManager;
import unnamed.StringDecoder;
import unnamed.TaskIdRunnable;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {
    public static final int STATE_IDLE = 0;
    public static int guideState = STATE_IDLE;
    public ImageView fingerImage;
    public Switch secondSwitch;
    public Switch thirdSwitch;
    /**
     * Every ObjectAnimator built in startFingerAnimation, kept so onDestroy can cancel them; 10 is
     * only the initial capacity.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    public TextView tipsTextView;
    /**
     * Shared by every delayed step, so one removeCallbacksAndMessages call in onDestroy stops the
     * whole sequence.
     */
    public Handler handler = new Handler();

    @Override // android.app.Activity
    public void finish() {
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Closes the guide, then reports the click to SensorsData auto-tracking.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
        int taskId = getTaskId();
        // The task id is read now and passed to a runnable that runs 500 ms later.
        this.handler.postDelayed(new TaskIdRunnable(this, taskId), 500L);
        // The text is set only when the view exists; flag 0 is FROM_HTML_MODE_LEGACY.
        Object tipsView = NullableHolder.of((TextView) findViewById(R.id.tips_tv2)).value;
        if (tipsView != null) {
            ((TextView) tipsView).setText(HtmlCompat.fromHtml(getString(R.string.oppo_start_1), 0));
        }
        TextView textView = (TextView) findViewById(R.id.tips_tv1);
        this.tipsTextView = textView;
        SpannableString spannableString = new SpannableString(StringDecoder.decode(""));
        // Colours the four characters at indices 4 to 7, so the decoded text must be at least 8
        // characters long.
        spannableString.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())), 4, 8, 17);
        this.tipsTextView.setText(spannableString);
        ImageView imageView = (ImageView) findViewById(R.id.guide_finger);
        this.fingerImage = imageView;
        // The finger drawable is chosen by RomPermissionManager's state code.
        imageView.setImageResource(CompatUtils.getFingerMipmap(RomPermissionManager.getInstance().getStateCode()));
        Switch switch2 = (Switch) findViewById(R.id.switch_btn_2);
        this.secondSwitch = switch2;
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        switch2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        Switch switch3 = (Switch) findViewById(R.id.switch_btn_3);
        this.thirdSwitch = switch3;
        switch3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        startFingerAnimation();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        // Clears pending runnables first, so no delayed step starts an animator that is about to
        // be cancelled.
        this.handler.removeCallbacksAndMessages(null);
        if (this.animatorSet != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would otherwise check a switch and post the next step.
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

    public AnimatorSet animatorSet;

    public final void startFingerAnimation() {
        this.fingerImage.setTranslationX(0.0f);
        this.fingerImage.setTranslationY(0.0f);
        // Built only once; a repeat call just restarts the existing set.
        if (this.animatorSet == null) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.setInterpolator(new LinearInterpolator());
            // Moves from 10 dp to 0 over 600 ms on the property named by its string; the next
            // animator runs from -100 dp to 0 over the same 600 ms.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), DeviceInfoHelper.dpToPx(10), 0.0f);
            ofFloat.setDuration(600L);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), -DeviceInfoHelper.dpToPx(100), 0.0f);
            ofFloat2.setDuration(600L);
            // Declared final because the anonymous listener captures it; moves from 0 to 50 dp
            // over 500 ms, outside the set.
            final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.fingerImage, StringDecoder.decode(""), 0.0f, DeviceInfoHelper.dpToPx(50));
            ofFloat3.setDuration(500L);
            // All three are registered for cleanup, although only the first two are in the set.
            this.animators.add(ofFloat);
            this.animators.add(ofFloat2);
            this.animators.add(ofFloat3);
            this.animatorSet.play(ofFloat).with(ofFloat2);
            // The anonymous listener holds a reference to the activity until onDestroy removes it.
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    // Runs when both 600 ms animators finish; the third animator starts 200 ms
                    // later.
                    PermissionOppoA10AutoStartGuideActivity.this.secondSwitch.setChecked(true);
                    PermissionOppoA10AutoStartGuideActivity permissionOppoA10AutoStartGuideActivity = PermissionOppoA10AutoStartGuideActivity.this;
                    permissionOppoA10AutoStartGuideActivity.handler.postDelayed(new AnimatorStarter(ofFloat3, new AnimatorListenerAdapter() {
                        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                        public void onAnimationEnd(Animator animator2) {
                            PermissionOppoA10AutoStartGuideActivity.this.thirdSwitch.setChecked(true);
                            // Here this is the inner AnimatorListenerAdapter, not the activity,
                            // whereas AutoStartGuideTask receives the activity one second later.
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(new AnimationEndRunnable(this), 1000L);
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(new AutoStartGuideTask(PermissionOppoA10AutoStartGuideActivity.this), 2000L);
                        }
                    }), 200L);
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                    // 0 is View.VISIBLE; the finger appears only once the set starts.
                    PermissionOppoA10AutoStartGuideActivity.this.fingerImage.setVisibility(0);
                }
            });
        }
        this.animatorSet.start();
    }
}
