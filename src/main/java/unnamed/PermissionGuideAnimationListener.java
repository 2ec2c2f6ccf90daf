/*
 * Drives a permission guide demo on the activity. When the listened-to animation starts, it shows
 * the finger image. When that animation ends, it runs a chain of animators, each started from the
 * previous one's end callback, and toggles the activity's switches along the way. Fourth and fifth
 * are started together, and only fifth's end continues the chain by handing the remaining work to
 * the activity's handler. The only state kept is the final references to the activity and the
 * seven animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.test.rommatch.activity.PermissionHwGuideActivity;

/**
 * 引导动画监听器。
 *
 * 动画开始时显示手指图片；动画结束后依次播放后续动画并勾选对应开关，
 * 最后通过 Handler 延时执行后续任务。
 */
public class PermissionGuideAnimationListener implements Animator.AnimatorListener {
    /**
     * The first five animators are run by the nested chain in onAnimationEnd; sixth and seventh
     * are only passed on to PlayAnimatorsTask.
     */
    public final ObjectAnimator firstAnimator;
    public final ObjectAnimator fifthAnimator;
    public final ObjectAnimator sixthAnimator;
    public final ObjectAnimator seventhAnimator;
    public final PermissionHwGuideActivity activity;  // 引用 Activity 以更新 UI
    public final ObjectAnimator fourthAnimator;
    public final ObjectAnimator thirdAnimator;
    public final ObjectAnimator secondAnimator;

    /**
     * 构造方法，接收 Activity 引用及七个动画对象。
     *
     * @param activity 当前页面引用，用于访问 UI 控件。
     */
    public PermissionGuideAnimationListener(PermissionHwGuideActivity activity,
                                     ObjectAnimator firstAnimator,
                                     ObjectAnimator secondAnimator,
                                     ObjectAnimator thirdAnimator,
                                     ObjectAnimator fourthAnimator,
                                     ObjectAnimator fifthAnimator,
                                     ObjectAnimator sixthAnimator,
                                     ObjectAnimator seventhAnimator) {
        this.activity = activity;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
        this.thirdAnimator = thirdAnimator;
        this.fourthAnimator = fourthAnimator;
        this.fifthAnimator = fifthAnimator;
        this.sixthAnimator = sixthAnimator;
        this.seventhAnimator = seventhAnimator;
    }

    /**
     * 当动画结束时执行相应逻辑。
     * 按顺序依次启动后续动画，并在每段动画结束后勾选下一个开关。
     *
     * @param animation 已结束的动画对象。
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Also reached after a running animator is cancelled, since Android calls onAnimationEnd
        // after onAnimationCancel; the empty cancel handler leaves this path unchanged.
        StringDecoder.decode("");
        StringDecoder.decode("");
        // 先取消第一个开关的勾选
        activity.firstSwitch.setChecked(false);
        // 启动第一个动画
        PermissionHwGuideActivity.startAnimatorDelayed(activity, firstAnimator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each switch is checked only after the preceding animator ends, so the switches
                // turn on one at a time (second, third, fourth) after first was unchecked.
                activity.secondSwitch.setChecked(true);
                // 启动第二个动画
                PermissionHwGuideActivity.startAnimatorDelayed(activity, secondAnimator, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.thirdSwitch.setChecked(true);
                        // 启动第三个动画
                        PermissionHwGuideActivity.startAnimatorDelayed(activity, thirdAnimator, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Fourth gets an empty adapter, so its end triggers nothing; it
                                // and fifth are both handed to startAnimatorDelayed in this same
                                // callback, so neither waits for the other.
                                activity.fourthSwitch.setChecked(true);
                                // 启动第四个动画
                                PermissionHwGuideActivity.startAnimatorDelayed(activity, fourthAnimator, new AnimatorListenerAdapter() {
                                });
                                // 启动第五个动画
                                PermissionHwGuideActivity.startAnimatorDelayed(activity, fifthAnimator, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Both delays count from fifth's end, so PlayAnimatorsTask
                                        // runs about two seconds after PostedRunnable.
                                        activity.handler.postDelayed(new PostedRunnable(activity), 1000);
                                        // 延时处理第六、七个动画
                                        activity.handler.postDelayed(new PlayAnimatorsTask(activity, sixthAnimator, seventhAnimator), 3000);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visible from this animation's start, before any animator of the chain runs.
        activity.fingerImage.setVisibility(View.VISIBLE);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // 以下方法未实现，不做处理
    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }

}
