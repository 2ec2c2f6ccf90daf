/*
 * Forwards IInteractionAdRender calls to a wrapped renderer; the superclass constructor receives
 * the same delegate, while delegate2 keeps the interface-typed reference needed to forward the
 * countdown TextView and countdown rendering.
 */
package unnamed;

import android.widget.TextView;

import com.xiang.yun.component.views.style.IInteractionAdRender;

public class InteractionAdRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {

    public final IInteractionAdRender delegate2;

    public InteractionAdRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        return delegate2.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int remainTime) {
        delegate2.renderCountdownTime(remainTime);
    }
}
