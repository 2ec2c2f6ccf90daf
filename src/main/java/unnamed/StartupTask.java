/*
 * Singleton task that initializes ChannelConfigManager and reads the enabled flag of the first
 * level-0 channel, using true if none exists. It decodes two strings only when that flag is false.
 */
package unnamed;

public final class StartupTask implements Runnable {

    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public final void run() {

        ChannelConfigManager.getInstance();
        boolean env = true;
        for (ChannelConfigManager.ChannelConfig channel : ChannelConfigManager.instance.channels) {
            if (channel.level == 0) {
                env = channel.enabled;
                break;
            }
        }

        if (!env) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
