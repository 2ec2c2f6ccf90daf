/*
 * Runnable that, when run, resizes its FakeStatusBar by changing the view's existing layout params
 * in place. It must therefore run after the view has layout params, such as once it is attached to
 * a parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import callshow.common.view.FakeStatusBar;

/**
 * Sizes the fake status bar to full width and the system status bar height.
 */
public final class StatusBarHeightApplier implements Runnable {
    public final FakeStatusBar statusBar;

    public StatusBarHeightApplier(FakeStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public final void run() {
        FakeStatusBar statusBar = this.statusBar;
        View self = statusBar;
        ViewGroup.LayoutParams layoutParams = self.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        layoutParams.width = -1;
        layoutParams.height = CommonUtils.getStatusBarHeight(self.getContext().getResources());
        // Setting the params again makes the view request a new layout with the changed size.
        self.setLayoutParams(layoutParams);
    }
}
