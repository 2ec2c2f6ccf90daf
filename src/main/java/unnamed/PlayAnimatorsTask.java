package unnamed;

import android.animation.ObjectAnimator;

public final class PlayAnimatorsTask implements Runnable {
    @Override
    public final void run() {
        this.listener.outer3.outer2.outer1.outer0.controller.animatorSet.play(this.firstAnimator).with(this.secondAnimator);
    }

    public PlayAnimatorsTask(SequencedAnimation.FirstStep.SecondStep.ThirdStep.PlayListener listener, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.listener = listener;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    public final SequencedAnimation.FirstStep.SecondStep.ThirdStep.PlayListener listener;
    public final ObjectAnimator firstAnimator;
    public final ObjectAnimator secondAnimator;
}
