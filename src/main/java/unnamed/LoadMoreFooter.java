package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Loading more component interface
 */
public interface LoadMoreFooter extends RefreshFooter {
    /**
     * @param noMoreData whether there is no more data to load
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
