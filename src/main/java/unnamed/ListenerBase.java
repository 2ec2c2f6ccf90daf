/*
 * Extends Glide's LifecycleListener without adding methods and nests an empty Marker interface.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ListenerBase extends LifecycleListener {

    interface Marker {}
}
