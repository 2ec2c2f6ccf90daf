/*
 * Advances the guide activity's shared step state once for each received item, and only while the
 * activity is running; because the branches form an else-if chain, each call moves at most one
 * step.
 */
package unnamed;

import com.test.rommatch.activity.HosGuideActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class HosGuideStepConsumer implements Consumer {
    public final HosGuideActivity activity;

    public HosGuideStepConsumer(HosGuideActivity hosGuideActivity) {
        this.activity = hosGuideActivity;
    }

    @Override
    public final void accept(Object obj) {
        HosGuideActivity hosGuideActivity = this.activity;
        Long longValue = (Long) obj;
        Objects.requireNonNull(hosGuideActivity);

        if (CompatUtils.isActivityRunning(hosGuideActivity, StringDecoder.decode("")) && HosGuideActivity.step == 1) {
            HosGuideActivity.advanceStep(hosGuideActivity, 2);
        } else if (CompatUtils.isActivityRunning(hosGuideActivity, StringDecoder.decode("")) && HosGuideActivity.step == 2) {
            HosGuideActivity.advanceStep(hosGuideActivity, 3);
            // Records that step 3 was entered from step 2, which the third branch requires before
            // it drops back.
            hosGuideActivity.waiting = true;
        } else if (CompatUtils.isActivityRunning(hosGuideActivity, StringDecoder.decode("")) && HosGuideActivity.step == 3
                && hosGuideActivity.waiting) {
            hosGuideActivity.waiting = false;
            // Assigned directly rather than through advanceStep, so on the next item the step 2
            // branch runs again.
            HosGuideActivity.step = 2;
        }
        StringDecoder.decode("");
    }
}
