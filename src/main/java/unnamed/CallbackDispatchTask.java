/*
 * Runnable that delivers a permission outcome in two steps. It first posts a toast cancellation to
 * the requester's toast manager. It then reports the channel config, grant flag and code to the
 * requester's listener.
 */
package unnamed;

public final class CallbackDispatchTask implements Runnable
{
    public final AccessibilityPermissionRequester requester;
    public final ChannelConfig channelConfig;
    public final boolean granted;
    public final int code;
    
    @Override
    public final void run() {
        final AccessibilityPermissionRequester requester = this.requester;
        final ChannelConfig channelConfig = this.channelConfig;
        final boolean granted = this.granted;
        final int code = this.code;
        // Both the toast manager and the listener are read from the requester only when run
        // executes; if either is null, its step is skipped.
        final PermissionToastManager activityHelper = requester.activityHelper;
        if (activityHelper != null) {
            // Cancellation is posted to mainHandler and runs later on its thread, while onResult
            // runs immediately on the current thread.
            activityHelper.mainHandler.post(new CancelToastTask(activityHelper));
        }
        final PermissionCallbacks.Listener permissionController = requester.permissionController;
        if (permissionController != null) {
            permissionController.onResult(channelConfig, granted, code);
        }
    }
    
    public CallbackDispatchTask(final AccessibilityPermissionRequester requester, final ChannelConfig channelConfig, final boolean granted, final int code) {
        this.requester = requester;
        this.channelConfig = channelConfig;
        this.granted = granted;
        this.code = code;
    }
}
