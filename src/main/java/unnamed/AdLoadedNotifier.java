/*
 * Runnable that, when run, passes an ad-loaded event to the listener of the held AdShowController,
 * and skips the call when no listener is set.
 */
package unnamed;

import java.util.Objects;

public final class AdLoadedNotifier implements Runnable {
    public final AdShowController request;

    @Override
    public final void run() {
        AdShowController controller = this.request;
        // Throws NullPointerException if this notifier was built with a null controller.
        Objects.requireNonNull(controller);
        StringDecoder.decode("");
        if (controller.listener != null) {
            controller.listener.onAdLoaded();
        }

    }

    public AdLoadedNotifier(AdShowController request) {
        this.request = request;
    }
}
