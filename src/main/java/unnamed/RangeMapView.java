/*
 * Exposes a range map as a plain Map from each range to its value; available only off GWT.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Map;

@Beta
@GwtIncompatible
public interface RangeMapView<K extends Comparable, V> {

    Map<Range<K>, V> asMapOfRanges();
}
