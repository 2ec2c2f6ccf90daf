/*
 * Wraps a remove listener so a null delegate is skipped and any Exception it throws is swallowed,
 * letting the caller's removal continue.
 */
package unnamed;

import com.xiang.yun.component.views.ObservableRemoveView;

public final class SafeRemoveListener implements ObservableRemoveView.OnRemoveListener {
    public final ObservableRemoveView.OnRemoveListener listener;

    @Override
    public final void onRemove() {
        ObservableRemoveView.OnRemoveListener delegate = SafeRemoveListener.this.listener;
        if (delegate != null) {
            // Only Exception subclasses are caught; an Error thrown by the delegate still reaches
            // the caller.
            try {
                delegate.onRemove();
            } catch (java.lang.Exception e) {
                // Errors from the wrapped listener are ignored.
            }
        }
    }

    public SafeRemoveListener(ObservableRemoveView.OnRemoveListener listener) {
        this.listener = listener;
    }
}
