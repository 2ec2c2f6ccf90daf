/*
 * Declares a source that returns its ad image request managers as a non-null set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface AdSource {

    @NonNull
    Set<ImageRequestManager> getAds();
}
