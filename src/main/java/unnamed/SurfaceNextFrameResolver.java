/*
 * CallbackToFutureAdapter resolver that stores the future's completer in the texture view
 * implementation's mNextFrameCompleter, so code holding that reference can finish the waiting
 * future. The returned string is the label the adapter attaches to the future for debugging.
 */
package unnamed;

import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceNextFrameResolver implements CallbackToFutureAdapter.Resolver<Void> {

        public final TextureViewImplementation implementation;

        public SurfaceNextFrameResolver(TextureViewImplementation textureViewImplementation) {
            this.implementation = textureViewImplementation;
        }

        @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
        public final Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
            this.implementation.mNextFrameCompleter.set(completer);
            return "textureViewImpl_waitForNextFrame";
        }
    }
