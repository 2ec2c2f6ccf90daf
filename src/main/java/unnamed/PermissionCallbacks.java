package unnamed;

public interface PermissionCallbacks {
    /** Told the result of fixing one permission. */
    interface Listener {
        void onResult(ChannelConfig channelConfig, boolean granted, int code);
    }
}
