/*
 * Animator listener that, when the animation ends, moves the owning SmartRefreshLayout into the
 * TwoLevel refresh state through its kernel. The layout's kernel must be a RefreshKernelImpl,
 * because it is cast to one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TwoLevelAnimListener extends AnimatorListenerAdapter {
   public final SmartRefreshLayout.RefreshKernelImpl owner;

   public TwoLevelAnimListener(SmartRefreshLayout.RefreshKernelImpl owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // Animator also calls onAnimationEnd after a cancel, so the state switches whether the
      // animation finished or was cancelled.
      RefreshKernel kernel = this.owner.this$0.mKernel;
      ((SmartRefreshLayout.RefreshKernelImpl) kernel).setState(RefreshState.TwoLevel);
   }
}
