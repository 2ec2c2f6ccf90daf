/*
 * Callable that loads a Lottie composition synchronously on whatever thread runs it, using the
 * stored context and strings.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class ContextCallable implements Callable {
    public final Context context;
    public final String key;
    public final String value;

    public ContextCallable(Context context, String key, String value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object call() throws Exception {
        // key is passed as the URL and value as the cache key.
        return com.airbnb.lottie.LottieCompositionFactory.fromUrlSync(context, key, value);
    }
}
