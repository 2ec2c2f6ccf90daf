package unnamed;

import android.animation.ValueAnimator;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public class ScrimAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final QMUICollapsingTopBarLayout collapsingLayout;

    public ScrimAnimatorUpdater(QMUICollapsingTopBarLayout collapsingLayout) {
        this.collapsingLayout = collapsingLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.collapsingLayout.setScrimAlpha((int) animation.getAnimatedValue());
    }
}
