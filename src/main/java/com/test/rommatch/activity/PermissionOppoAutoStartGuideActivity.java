/*
 * Shows an autostart guide whose layout, highlight colour and finger image depend on
 * RomPermissionManager's state code, then plays a finger animation that checks two switches one
 * after the other. onCreate binds the views and calls startGuideAnimation. The set's end listener
 * checks switchBtn2 and posts AnimatorStarter with the third animator; the listener given to it
 * checks switchBtn3 and queues two more runnables at 1 s and 2 s. Every delayed step goes through
 * the activity's handler, which onDestroy clears along with all animators, and finish passes the
 * tip text to RomGuideToast before closing.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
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

import unnamed.AnimatorStarter;
import unnamed.CompatUtils;
import unnamed.DeviceInfoHelper;
import unnamed.MoveTaskRunnable;
import unnamed.OppoGuideRunnable;
import unnamed.RomGuideToast;
import unnamed.RomPermissionManager;
import unnamed.StepAdapterRunnable;
import unnamed.StringDecoder;

/**
 * Oppo自启动引导activity
 */
public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {

    /**
     * Finger image moved by the animators; its translation is reset to 0 at the start of each
     * pass.
     */
    public ImageView guideFinger;

    public TextView tipsText;

    public Switch switchBtn2;

    public Switch switchBtn3;

    /**
     * Created on the first startGuideAnimation call and reused afterwards, so its listener is
     * attached only once.
     */
    public AnimatorSet animatorSet;
    /**
     * Holds every ObjectAnimator created here, including the one that is not part of the set, so
     * onDestroy can cancel them all.
     */
    public List<ObjectAnimator> animators = new ArrayList<ObjectAnimator>(10);
    /**
     * Carries every delayed step posted here; onDestroy removes all of its callbacks and messages
     * at once.
     */
    public Handler handler = new Handler();
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int stateCode = RomPermissionManager.getInstance().getStateCode();
        int layoutRes;
        // State code 4 gets style4, codes 5 and 6 share style5, and any other value, including 0,
        // falls back to the plain guide layout.
        switch (stateCode) {
            case 4:
                layoutRes = R.layout.activity_permission_open_oppo_autostart_guide_style4;
                break;
            case 5:
                layoutRes = R.layout.activity_permission_open_oppo_autostart_guide_style5;
                break;
            case 6:
                layoutRes = R.layout.activity_permission_open_oppo_autostart_guide_style5;
                break;
            default:
                layoutRes = R.layout.activity_permission_open_oppo_autostart_guide;
                break;
        }
        setContentView(layoutRes);
        int taskId = getTaskId();
        MoveTaskRunnable moveTaskRunnable = new MoveTaskRunnable(this, taskId);
        // The task runnable goes through the same handler, so it is also dropped if the activity
        // is destroyed within 500 ms.
        handler.postDelayed(moveTaskRunnable, 500);
        tipsText = findViewById(R.id.tips_tv1);
        final String decode = StringDecoder.decode("");
        SpannableString spannableString = new SpannableString(decode);
        int color = CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode());
        // Colours the characters at indices 2 to 5 (end exclusive) with the state's colour; the
        // decoded text must be at least 6 characters long or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                2,
                6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tipsText.setText(spannableString);
        guideFinger = findViewById(R.id.guide_finger);
        int imageResId = CompatUtils.getFingerMipmap(RomPermissionManager.getInstance().getStateCode());
        guideFinger.setImageResource(imageResId);
        switchBtn2 = findViewById(R.id.switch_btn_2);
        String decodeString1 = StringDecoder.decode("");
        String decodeString2 = StringDecoder.decode("");
        String decodeString3 = StringDecoder.decode("");
        String decodeString4 = StringDecoder.decode("");
        // Color.parseColor throws IllegalArgumentException for any value it does not recognise, so
        // all four decoded values must be valid colour strings.
        switchBtn2.setColors(
                Color.parseColor(decodeString1),
                Color.parseColor(decodeString2),
                Color.parseColor(decodeString3),
                Color.parseColor(decodeString4)
        );
        switchBtn3 = findViewById(R.id.switch_btn_3);
        String decodeString5 = StringDecoder.decode("");
        String decodeString6 = StringDecoder.decode("");
        String decodeString7 = StringDecoder.decode("");
        String decodeString8 = StringDecoder.decode("");
        switchBtn3.setColors(
                Color.parseColor(decodeString5),
                Color.parseColor(decodeString6),
                Color.parseColor(decodeString7),
                Color.parseColor(decodeString8)
        );
        // Runs after the finger and both switches are bound, since the animation and its listeners
        // use them.
        startGuideAnimation();
    }

    @Override
    public void onDestroy() {
        // Clearing pending callbacks first stops the delayed animator start and the two follow-up
        // runnables from running against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancelling an Animator also calls
            // onAnimationEnd, which would otherwise check switchBtn2 and post new work.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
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
        // Reads whatever tipsText shows at this point, span included, and hands it to
        // RomGuideToast before the activity closes.
        CharSequence text = tipsText.getText();
        RomGuideToast.startRepeating(text, false);
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each call snaps the finger back to zero offset and restarts the same set; only the first
     * call builds the animators and the listener.
     */
    public final void startGuideAnimation() {
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // animator0 goes from 10 dp to 0 and animator1 from -100 dp to 0, both over 600 ms,
            // with dp converted to pixels for the current screen.
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(guideFinger,
                    StringDecoder.decode(""), DeviceInfoHelper.dpToPx(10), 0);
            animator0.setDuration(600);
            animators.add(animator0);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger,
                    StringDecoder.decode(""), -DeviceInfoHelper.dpToPx(100), 0);
            animator1.setDuration(600);
            animators.add(animator1);
            // animator2 runs from 0 to 50 dp over 500 ms and is not added to the set; it is handed
            // to AnimatorStarter in the set's end listener instead.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger,
                    StringDecoder.decode(""), 0, DeviceInfoHelper.dpToPx(50));
            animator2.setDuration(500);
            animators.add(animator2);
            // animator0 and animator1 start together, and the linear interpolator set on the
            // AnimatorSet applies to both.
            animatorSet.play(animator0).with(animator1);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the opening movement ends, the first switch is checked, and
                    // AnimatorStarter, given animator2 and the listener below, is posted to run
                    // 200 ms later.
                    switchBtn2.setChecked(true);
                    AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);
                            // Both runnables go on the activity's handler, 1 s and 2 s after the
                            // second switch is checked, so onDestroy can still remove them; here
                            // this is the anonymous listener, while the second runnable receives
                            // the activity explicitly.
                            handler.postDelayed(new StepAdapterRunnable(this), 1000);
                            handler.postDelayed(new OppoGuideRunnable(PermissionOppoAutoStartGuideActivity.this), 2000);
                        }
                    };
                    Runnable animatorStarter = new AnimatorStarter(animator2, listener);
                    handler.postDelayed(animatorStarter, 200);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility is set each time the set starts, after the finger's translation
                    // has been reset to zero.
                    guideFinger.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        animatorSet.start();
    }
}
