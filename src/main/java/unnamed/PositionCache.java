package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Position types whose next high-ecpm pool retry is called off. */
public final class PositionCache {
    public final Set<String> positionTypes = ConcurrentHashMap.newKeySet();

    /** Takes the position type out; true when it was there, so its retry is skipped once. */
    public boolean removeFromCache(String positionType) {
        return positionTypes.remove(positionType);
    }
}
