/*
 * Builds one shared EncoderSelector lazily through the holder class. It picks its encoder strategy
 * once, based on whether the service properties report running in the same process.
 */
package unnamed;

public class EncoderSelector implements EncoderStrategy {
    public static final class SingletonHolder {
        public static final EncoderSelector INSTANCE = new EncoderSelector();
    }

    public final EncoderStrategy encoder;

    private EncoderSelector() {
        if (ServiceProperties.Holder.INSTANCE.sameProcess)
            encoder = new DownloadConnectListener();
        else
            encoder = new SeparateProcessConnection();
    }

}
