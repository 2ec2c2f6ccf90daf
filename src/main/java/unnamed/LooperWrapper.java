/*
 * Minimal holder that keeps one Looper reference in a final field.
 */
package unnamed;

import android.os.Looper;

/**
 * Holds a {@link Looper}.
 */
public interface LooperWrapper {
    class LooperHolder implements LooperWrapper {
        public final Looper looper;

        public LooperHolder(Looper looper) {
            this.looper = looper;
        }
    }
}
