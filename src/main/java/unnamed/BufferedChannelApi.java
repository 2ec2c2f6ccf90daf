/*
 * Joins the coroutine SendChannel and ReceiveChannel interfaces into one type and exposes a shared
 * defaults singleton through Defaults.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface BufferedChannelApi<E> extends SendChannel<E>, ReceiveChannel<E> {

    ChannelDefaults Defaults = ChannelDefaults.instance;

    public static final class ChannelDefaults {

        public static final ChannelDefaults instance = new ChannelDefaults();

        public static final int defaultBufferSize;

        static {
            // Computed once when ChannelDefaults loads, so later changes to the system property do
            // not affect defaultBufferSize.
            defaultBufferSize = CoroutineLauncher.intSystemProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
        }
    }

}
