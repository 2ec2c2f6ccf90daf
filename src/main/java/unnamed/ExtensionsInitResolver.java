/*
 * Future resolver that hands the completer to the ExtensionsManager's oO0Oo00o method, which
 * completes it. Returning null gives the future no debug label.
 */
package unnamed;

import androidx.camera.extensions.ExtensionsManager;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExtensionsInitResolver implements CallbackToFutureAdapter.Resolver {
    public final ExtensionsManager extensionsManager;

    public ExtensionsInitResolver(ExtensionsManager extensionsManager) {
        this.extensionsManager = extensionsManager;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.extensionsManager.oO0Oo00o(completer);
        return null;
    }
}
