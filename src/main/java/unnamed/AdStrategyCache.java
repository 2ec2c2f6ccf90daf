package unnamed;

import android.content.Context;

/** AdConfigStore (the ad strategy files on disk) under the name the strategy code gives it. */
public class AdStrategyCache extends AdConfigStore {
    public static AdStrategyCache instance;

    public AdStrategyCache(Context context) {
        super(context);
    }
}
