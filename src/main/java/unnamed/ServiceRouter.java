/*
 * Lazily created singleton that resolves IProvider instances through ARouter by path and caches
 * each one in a map keyed by that path. The typed getters pass fixed paths to getProvider.
 * getFallbackProvider also returns an object with empty methods when the lookup gives null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class ServiceRouter {
    public static volatile ServiceRouter instance;
    public HashMap<String, IProvider> providers = new HashMap();

    /**
     * Double-checked locking. The volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static  ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public FallbackProvider getFallbackProvider() {
        FallbackProvider fallbackProvider = getProvider(StringDecoder.decode(""));
        if (fallbackProvider != null) {
            return fallbackProvider;
        } else {
            // Created anew on each miss; init, attach and release do nothing.
            return new FallbackProvider() {

                @Override
                public void init(Context context) {

                }

                @Override
                public void attach(Context context, ProviderCallback providerCallback) {

                }

                @Override
                public void release() {

                }
            };
        }
    }

    @Nullable
    public AppConfig2 getKfProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    
    public <T extends IProvider> T getProvider(String path) {
        // A null or empty path returns null without touching the cache.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //如果包含
        if (providers.containsKey(path)) {
            // containsKey also matches a stored null, so a path whose navigation returned null is
            // answered from the cache. The unchecked cast returns the provider as whatever type
            // the caller expects.
            return (T) providers.get(path);
        }
        IProvider iProvider = null;
        try {
            // If navigation or the cast throws, nothing is cached and null is returned, so a later
            // call tries again.
            iProvider = (IProvider) ARouter.getInstance().build(path).navigation();
            providers.put(path, iProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) iProvider;
    }

    @Nullable
    public TaskDispatcher getIfProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public ConfigProvider2 getLfProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public AppServiceProvider getMfProvider() {
        return getProvider(StringDecoder.decode(""));
    }
}
