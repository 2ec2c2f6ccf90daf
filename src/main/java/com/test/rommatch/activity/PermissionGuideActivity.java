/*
 * Shows a full-screen guide that explains how to turn on a permission for this app and plays a
 * looping-style demo of a finger scrolling a list and flipping a switch or radio button. The
 * static launchers pick, from a type code and RomUtils2 checks, either a dedicated guide activity
 * or this one with a prepared tip string. The static flags isAutoGuide and isRadioMode are written
 * by the launchers and later read in onCreate and finish, so they must be set before the new
 * instance is created. onCreate picks a layout, fills the tip text, and calls resetAndAnimate,
 * whose end listener schedules PermissionGuideRunnable; onDestroy cancels the handler, animators
 * and Lottie view.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionProgressOverlay;
import unnamed.AppInfoUtils;
import unnamed.CompatUtils;
import unnamed.DeviceBlacklist;
import unnamed.DeviceTagProvider;
import unnamed.PermissionGuideRunnable;
import unnamed.RomPermissionManager;
import unnamed.PermissionGuideViewConsumer;
import unnamed.DeviceInfoHelper;
import unnamed.NullableHolder;
import unnamed.MoveTaskToFrontRunnable;
import unnamed.RomPermissionHelper;
import unnamed.RomUtils2;
import unnamed.DeviceRuleChecker;
import unnamed.RomGuideToast;
import unnamed.StringDecoder;

public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Shared by all instances: decides in onCreate whether guideGroup is shown, and in finish
     * whether RomGuideToast schedules a guide or repeats the tip text.
     */
    public static boolean isAutoGuide;
    /**
     * Reset to false on every launchGuideForType call and set true only for type 2 on RomE; when
     * true, onCreate hides the switch and shows the radio-button text instead.
     */
    public static boolean isRadioMode;

    public NestedScrollView scrollView;
    public ImageView guideFingerImage;
    public Group guideGroup;
    public TextView tipsText;
    public TextView radioButtonText;
    public TextView nameText1;
    public TextView nameText2;
    public TextView nameText3;
    public TextView nameText4;

    public AnimatorSet fingerAnimatorSet;
    public ValueAnimator scrollAnimator;
    public Switch switchButton;
    /**
     * Created with the activity, so it is bound to the thread that constructs it; onDestroy clears
     * all of its pending callbacks.
     */
    public Handler handler = new Handler();

    /**
     * Holds the three finger ObjectAnimators built in resetAndAnimate so onDestroy can detach and
     * cancel each one; the capacity of 10 is only a starting size.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);


    /**
     * The flag is set after launchPlainGuide returns because launchPlainGuide itself clears
     * isAutoGuide; swapping the two lines would always leave it false.
     */
    public static void startAutoGuide(Context context, String content) {
        launchPlainGuide(context, content);
        isAutoGuide = true;
    }

    /**
     * Builds the tip text for a permission type, then routes to one of several guide activities;
     * an unknown type leaves content empty and nothing is launched.
     */
    public static void launchGuideForType(int type, Context context) {
        isRadioMode = false;
        String vivoGuideText = "";
        String content = "";

        switch (type) {
            case 31:
                if (RomUtils2.isRomC()) {
                    content = StringDecoder.decode("");
                } else {
                    content = StringDecoder.decode("");
                }
                break;
            case 32:
                if (RomUtils2.isRomC()) {
                    content = StringDecoder.decode("");
                } else {
                    content = StringDecoder.decode("");
                }
                break;
            case 100:
                if (RomUtils2.isRomC()) {
                    content = StringDecoder.decode("");
                } else {
                    content = StringDecoder.decode("");
                }
                break;
            case 3:
                content = StringDecoder.decode("");
                // The decoded text is used as a format pattern and filled with the app's label,
                // read through the manager's application context.
                content = String.format(content, AppInfoUtils.getAppLabel(RomPermissionManager.getInstance().appContext, RomPermissionManager.getInstance().appContext.getPackageName()));
                break;
            case 1:
                if (RomUtils2.isRomE()) {
                    content = StringDecoder.decode("");
                    content = String.format(content, AppInfoUtils.getAppLabel(RomPermissionManager.getInstance().appContext, RomPermissionManager.getInstance().appContext.getPackageName()));
                } else if (RomUtils2.isRomC()) {
                    content = StringDecoder.decode("");
                } else if (RomUtils2.isRomB()) {
                    content = StringDecoder.decode("");

                } else {
                    content = StringDecoder.decode("");
                }
                break;
            case 2:
                if (RomUtils2.isRomE()) {
                    isRadioMode = true;
                    content = StringDecoder.decode("");
                    content = String.format(content, AppInfoUtils.getAppLabel(RomPermissionManager.getInstance().appContext, RomPermissionManager.getInstance().appContext.getPackageName()));

                } else {
                    content = StringDecoder.decode("");
                    content = String.format(content, AppInfoUtils.getAppLabel(RomPermissionManager.getInstance().appContext, RomPermissionManager.getInstance().appContext.getPackageName()));
                }
                break;
        }
        // Covers both an unmatched type and an empty decoded string, so no guide opens without
        // text.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String permissionName = RomPermissionHelper.TAG;
        // Only types 3, 32, 100 and 1 qualify, and only on RomD, on a device not in
        // DeviceBlacklist, at API 23 or lower; because this is tested first, type 3 on such a
        // device never reaches the RomB or RomE branches.
        boolean isVivoGuide = RomUtils2.isRomD() && !DeviceBlacklist.isBlacklistedDevice() && Build.VERSION.SDK_INT <= 23 &&
                (type == 3
                        || type == 32
                        || type == 100
                        || type == 1);

        if (isVivoGuide) {
            // The dedicated guide never sets the auto flag, so a stale true from an earlier
            // startAutoGuide is cleared here.
            isAutoGuide = false;
            int initialStep = PermissionVivoGuideActivity.INITIAL_STEP;
            switch (type) {
                case 1:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 3:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 32:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 100:
                    vivoGuideText = StringDecoder.decode("");
                    break;
            }
            Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The raw type and the per-type guide text are passed as extras; the text is separate
            // from content built above.
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), vivoGuideText);
            context.startActivity(intent);
        } else if (type == 3 && RomUtils2.isRomB()) {
            if (RomUtils2.isRomB() && Build.VERSION.SDK_INT <= 25) {
                launchPlainGuide(context, content);
            } else {
                boolean isHonorMagicDevice = DeviceTagProvider.getDeviceTags().contains(StringDecoder.decode(""));

                if (isHonorMagicDevice) {
                    Intent intent = new Intent(context, HosAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    // The static launch mode is assigned after startActivity has been called, so
                    // the target activity reads it when it is created rather than from the intent.
                    HosAutoStartGuideActivity.launchMode = 1;
                } else {
                    Intent intent = new Intent(context, PermissionHwGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

        } else if (RomUtils2.isRomE() && type == 3) {
            Context appContext = RomPermissionManager.getInstance().appContext;
            // The checker is created lazily with the application context and kept in its static
            // field, so later calls reuse the same instance and result code.
            if (DeviceRuleChecker.instance == null) {
                DeviceRuleChecker.instance = new DeviceRuleChecker(appContext);
            }

            int oppoAutoStartCode = DeviceRuleChecker.instance.getResultCode();
            // Example: a result code of 354 or 356 opens one guide, 351 opens another, and any
            // other code, including 355, falls through to the default guide.
            switch (oppoAutoStartCode) {
                case 351: {
                    Intent intent = new Intent(context, PermissionOppoA10MoreAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                }
                case 354:
                case 356: {
                    Intent intent = new Intent(context, PermissionOppoA10AutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                }
                default: {
                    Intent intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                }
            }
        } else {
            launchPlainGuide(context, content);
        }
    }

    /**
     * Clears isAutoGuide, so callers that want the auto mode must set it afterwards, as
     * startAutoGuide does.
     */
    public static void launchPlainGuide(Context context, String content) {
        isAutoGuide = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        // NEW_TASK is required because the caller may pass a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), content);
        context.startActivity(intent);
    }

    /**
     * Before closing, hands control to RomGuideToast: the auto flow schedules the next guide step,
     * otherwise the current tip text is repeated; this relies on tipsText having been assigned in
     * onCreate.
     */
    @Override
    public void finish() {
        if (isAutoGuide) {
            RomGuideToast.scheduleGuide(true);
        } else {
            RomGuideToast.startRepeating(tipsText.getText(), false);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager's state code selects the layout: codes 1 to 5 each have their own, 7 reuses
        // style 5, and any other value, such as 0 or 6, keeps the default layout.
        int style = RomPermissionManager.getInstance().getStateCode();
        int layoutId = R.layout.activity_permission_open_guide;
        switch (style) {
            case 1:
                layoutId = R.layout.activity_permission_open_guide_style1;
                break;
            case 2:
                layoutId = R.layout.activity_permission_open_guide_style2;
                break;
            case 3:
                layoutId = R.layout.activity_permission_open_guide_style3;
                break;
            case 4:
                layoutId = R.layout.activity_permission_open_guide_style4;
                break;
            case 5:
                layoutId = R.layout.activity_permission_open_guide_style5;
                break;
            case 7:
                layoutId = R.layout.activity_permission_open_guide_style5;
                break;

        }
        setContentView(layoutId);

        // On RomE, after a 500 ms delay, a runnable is posted with this activity's task id; the
        // delay lets the activity finish starting first.
        if (RomUtils2.isRomE()) {
            int taskId = getTaskId();
            handler.postDelayed(new MoveTaskToFrontRunnable(this, taskId), 500);
        }


        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable appIcon = AppInfoUtils.loadAppIcon(getApplicationContext(), getPackageName());

        radioButtonText = findViewById(R.id.radio_btn);
        guideGroup = findViewById(R.id.group);
        tipsText = findViewById(R.id.tips_tv1);
        TextView appNameText = findViewById(R.id.app_name_tv);
        ImageView appIconImage = findViewById(R.id.app_icon_iv);
        nameText1 = findViewById(R.id.name1);
        nameText2 = findViewById(R.id.name2);
        nameText3 = findViewById(R.id.name3);
        nameText4 = findViewById(R.id.name4);

        // Default tip built around the app name; it is replaced below when the intent carries
        // non-empty content.
        tipsText.setText(StringDecoder.decode("")+appName+ StringDecoder.decode(""));

        appNameText.setText(appName);
        appIconImage.setImageDrawable(appIcon);
        scrollView = findViewById(R.id.scroll_view);
        guideFingerImage = findViewById(R.id.guide_finger);
        switchButton = findViewById(R.id.switch_btn);

        // The first two colours come from the same state code that chose the layout, with the
        // second argument distinguishing the two switch states, so the switch matches the chosen
        // style.
        switchButton.setColors(CompatUtils.getColorByState(RomPermissionManager.getInstance().getStateCode(), false),
                CompatUtils.getColorByState(RomPermissionManager.getInstance().getStateCode(), true),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        Intent intent = getIntent();
        if (intent != null) {
            String content = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(content)) {
                // One specific content value switches to the animation mode: the toast container
                // is hidden and the Lottie view is handed to PermissionGuideViewConsumer; the
                // views may be absent in some layouts, hence the null checks.
                if (content.equals(StringDecoder.decode(""))) {
                    NullableHolder<ViewGroup> toastContainerHolder = NullableHolder.of((ViewGroup) findViewById(R.id.cl_toast_container));
                    ViewGroup toastContainer = toastContainerHolder.value;
                    if (toastContainer != null) {
                        toastContainer.setVisibility(View.GONE);
                    }
                    NullableHolder<LottieAnimationView> lottieViewHolder = NullableHolder.of((LottieAnimationView) findViewById(R.id.lottie_anime));
                    PermissionGuideViewConsumer lottieViewConsumer = new PermissionGuideViewConsumer(this);
                    LottieAnimationView lottieView = lottieViewHolder.value;
                    if (lottieView != null) {
                        lottieViewConsumer.accept(lottieView);
                    }
                } else {
                    // Both positions are the first occurrence of each marker; the text is coloured
                    // only when both are found.
                    int startIndex = content.indexOf(StringDecoder.decode(""));
                    int endIndex = content.indexOf(StringDecoder.decode(""));
                    if (startIndex >= 0 && endIndex >= 0) {
                        SpannableString builder = new SpannableString(content);
                        // 为标记之间的内容着色
                        builder.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())),
                                startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Outside the auto flow on RomC, the last two characters are also
                        // coloured; the span runs from length minus 2 to length, so it needs at
                        // least two characters.
                        if (!isAutoGuide && RomUtils2.isRomC()) {
                            builder.setSpan(new ForegroundColorSpan(CompatUtils.getColorForStyle(RomPermissionManager.getInstance().getStateCode())),
                                    content.length() - 2, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tipsText.setText(builder);
                    } else {
                        tipsText.setText(content);
                    }
                }

            }
        }
        // The views are reset and the demo animation started before the visibility toggles below
        // are applied.
        resetAndAnimate();
        if (isAutoGuide) {
            guideGroup.setVisibility(View.VISIBLE);
        } else {
            guideGroup.setVisibility(View.GONE);
        }
        if (isRadioMode) {
            switchButton.setVisibility(View.GONE);
            radioButtonText.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
            radioButtonText.setVisibility(View.GONE);
        }
    }

    /**
     * Puts every demo view back to its start state and starts both animations; it returns early if
     * the activity is finishing or destroyed, since later callbacks may still call it.
     */
    public final void resetAndAnimate() {
        if (isDestroyed() || isFinishing()) return;
        guideFingerImage.setTranslationX(0);
        guideFingerImage.setTranslationY(0);
        scrollView.scrollTo(0, 0);
        switchButton.setChecked(false);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; without them
        // the icon would not show.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButtonText.setCompoundDrawables(null, null, drawable, null);

        // Both animators are built only on the first call and then reused, so the update and end
        // listeners are attached exactly once however often this runs.
        if (scrollAnimator == null) {
            // Animates an int from 0 to 54 dp over 700 ms; each frame scrolls the list to that
            // offset, so it ends 54 dp down.
            scrollAnimator = ValueAnimator.ofInt(0, DeviceInfoHelper.dpToPx(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, value);
                }
            });
        }
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = new AnimatorSet();
            fingerAnimatorSet.setInterpolator(new LinearInterpolator());

            // The three finger animators target properties given as decoded names; the first moves
            // from 0 to minus 54 dp over 500 ms.
            ObjectAnimator scrollUp = ObjectAnimator.ofFloat(guideFingerImage, StringDecoder.decode(""), 0, -DeviceInfoHelper.dpToPx(54));
            scrollUp.setDuration(500);

            animators.add(scrollUp);

            ObjectAnimator forward = ObjectAnimator.ofFloat(guideFingerImage, StringDecoder.decode(""), 0, DeviceInfoHelper.dpToPx(100));
            animators.add(forward);
            forward.setDuration(500);
            ObjectAnimator back = ObjectAnimator.ofFloat(guideFingerImage, StringDecoder.decode(""), -DeviceInfoHelper.dpToPx(54), DeviceInfoHelper.dpToPx(27));
            back.setDuration(800);
            animators.add(back);
            // The first animator runs alone, then the other two run together, so the set lasts 500
            // + 800 = 1300 ms, well after the 700 ms scroll has ended.
            fingerAnimatorSet.play(forward).with(back).after(scrollUp);
            fingerAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    switchButton.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButtonText.setCompoundDrawables(null, null, drawable, null);

                    handler.postDelayed(new PermissionGuideRunnable(PermissionGuideActivity.this), 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Both animations start together on every call; calling start on a running animator
        // restarts it from the beginning.
        fingerAnimatorSet.start();
        scrollAnimator.start();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // The progress overlay singleton is dismissed here, tying its life to this screen.
        PermissionProgressOverlay.getInstance().dismiss();
        if (fingerAnimatorSet != null) {
            fingerAnimatorSet.cancel();
            fingerAnimatorSet.removeAllListeners();
        }
        // The Lottie view is looked up again because it is not kept in a field; it is null in
        // layouts that lack it.
        NullableHolder<LottieAnimationView> lottieViewHolder = NullableHolder.of((LottieAnimationView) findViewById(R.id.lottie_anime));
        LottieAnimationView animationView = lottieViewHolder.value;
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        // Each stored finger animator is detached and cancelled, then the list is emptied so it no
        // longer holds the animators.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }
}
