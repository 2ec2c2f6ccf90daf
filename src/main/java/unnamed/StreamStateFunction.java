/*
 * Ignores its input, moves the held PreviewStreamStateObserver to
 * PreviewView.StreamState.STREAMING, and returns null, so it fits as a transform whose result is
 * unused.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

public final class StreamStateFunction implements Function {
    public final PreviewStreamStateObserver streamStateObserver;

    public StreamStateFunction(PreviewStreamStateObserver previewStreamStateObserver) {
        this.streamStateObserver = previewStreamStateObserver;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        this.streamStateObserver.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return null;
    }
}
