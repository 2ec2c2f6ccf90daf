/*
 * View-side callbacks for a permission fix. Every method has an empty default, so an
 * implementation overrides only the events it reacts to.
 */
package unnamed;

import android.view.View;

/** The view side of a permission fix: told of each step and result. */
public interface FixConfig {
    /**
     * Empty nested interfaces. The default setListener accepts a Listener and ignores it.
     */
    interface Listener {
    }

    interface ActionListener {
    }

    default void setListener(Listener listener) {}

    default void setRootView(View view) {}

    default void bindView(View view) {}

    default void showForType(int fixType) {}

    default void b() {}

    default void onFixStart(ChannelConfig channelConfig) {}

    /**
     * resultCode is passed through unchanged; nothing here gives its values any meaning.
     */
    default void onFixResult(ChannelConfig channelConfig, boolean success, int resultCode) {}

    default void onFixFinish(boolean success) {}

    default void onPermissionProcessing(ChannelConfig channelConfig) {}

    default void onPermissionResult(ChannelConfig channelConfig, boolean granted, int reason) {}

    default void onProgress(int progress) {}

    default void onStep(int step) {}

    default void onError(int code) {}

    default void onFinished(boolean success) {}

    default void release() {}
}
