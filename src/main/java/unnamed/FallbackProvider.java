package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that takes over when the app could not settle its state at launch; it does nothing unless a module gives one. */
public interface FallbackProvider extends IProvider {

    /** Told when the service attached. */
    interface ProviderCallback {
    }

    void attach(Context context, ProviderCallback callback);

    void release();

    default void bindProvider(Context context, Object flag) {
        attach(context, null);
    }

    default void refresh() {
    }
}
