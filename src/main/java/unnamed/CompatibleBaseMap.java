/*
 * Abstract BaseMap that adds only the GwtCompatible marker.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class CompatibleBaseMap<K, V> extends BaseMap<K, V> {
}
