/*
 * Shows or hides two text views on each animator frame, based on one digit of the animated value's
 * text. The activity passed to the constructor is not stored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.test.rommatch.activity.HosGuideActivity;

public class VisibilityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView tv01;
    public final TextView tv02;

    public VisibilityAnimatorListener(HosGuideActivity hosGuideActivity, TextView textView2, TextView textView3) {
        tv01 = textView2;
        tv02 = textView3;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        String valueCallback = animation.getAnimatedValue().toString();
        if (!TextUtils.isEmpty(valueCallback)) {
            // Reads only the third character; for example, "0.5" gives 5 and shows both views,
            // while "0.0" or "1.0" hides them. Text shorter than three characters, or a non-digit
            // in that position, throws an exception.
            Integer totalFrame = Integer.parseInt(valueCallback.substring(2, 3));
            if (totalFrame >= 2 && totalFrame <= 9) {
                tv01.setVisibility(View.VISIBLE);
                tv02.setVisibility(View.VISIBLE);
            } else {
                tv01.setVisibility(View.INVISIBLE);
                tv02.setVisibility(View.INVISIBLE);
            }
        }
    }
}
