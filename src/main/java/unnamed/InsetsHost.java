package unnamed;

import android.view.WindowInsets;

import java.lang.ref.WeakReference;

/** Holds, weakly, the one who decides whether a view's window insets are consumed (WindowInsetsListener). */
public class InsetsHost {
    public final WeakReference<InsetsConsumer> insetsRef;

    public InsetsHost(InsetsConsumer consumer) {
        this.insetsRef = new WeakReference<>(consumer);
    }

    public interface InsetsConsumer {
        boolean shouldConsume(WindowInsets insets);
    }
}
