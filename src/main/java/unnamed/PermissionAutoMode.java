package unnamed;

/** The automatic permission-fixing mode. */
public interface PermissionAutoMode {
    /** Told what the auto-fix does, to show or hide its tips. */
    interface Listener {
        void showToast(boolean isIgnore);

        void cancelToastDelayed(ChannelConfig channelConfig, boolean isIgnore, int delay);

        void onIgnored(ChannelConfig channelConfig);

        void onEvent(int event);
    }
}
