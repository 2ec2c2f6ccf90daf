/*
 * Base for loaders that carry a source type and can watch an androidx Lifecycle; onLoadStart and
 * onLoadEnd are empty hooks that subclasses may override.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.ad.loader.LifeCycleLoader$1;

public abstract class BaseLoader {
    public String sourceType = StringDecoder.decode("");

    public androidx.lifecycle.Lifecycle lifecycle;

    public LifecycleObserver lifecycleObserver;

    public void onLoadStart() {
    }

    public void onLoadEnd() {
    }

    public final String getSourceType() {
        // An AdLoader reports its own adSourceType field; any other subclass falls back to the
        // sourceType field declared here.
        return (Object) this instanceof AdLoader ? ((AdLoader) (Object) this).adSourceType : sourceType;
    }

    public void registerLifecycle() {
        // Without a lifecycle the call does nothing, so lifecycle must be assigned before calling
        // this.
        if (lifecycle != null) {
            StringDecoder.decode("");
            // The observer is created once and reused for later registrations
            if (lifecycleObserver == null) {
                lifecycleObserver = new LifeCycleLoader$1(this);
            }
            lifecycle.addObserver(lifecycleObserver);
        }
    }
}
