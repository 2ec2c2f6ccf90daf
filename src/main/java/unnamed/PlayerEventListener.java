/*
 * Listener contract that adds events for clips and pages to ObserverContract and
 * RefreshStateListener. Each event passes the clip or page object, together with indexes, counts,
 * offsets, progress, whether the user caused it, or a time in milliseconds.
 */
package unnamed;

public interface PlayerEventListener extends ObserverContract, RefreshStateListener {
    void onClipChanged(LoadMoreFooter clipEntity, int previousClipIndex, int currentClipIndex);

    void onClipProgress(LoadMoreFooter clipEntity, boolean fromUser, float progress, int clipIndex, int clipCount, int timeMs);

    void onClipRemoved(LoadMoreFooter clipEntity, int index, int count);

    void onClipSelected(LoadMoreFooter clipEntity, boolean z);

    void onPageInserted(RefreshHeader page, int startIndex, int endIndex);

    void onPageProgress(RefreshHeader page, boolean fromUser, float progress, int pageIndex, int pageCount, int timeMs);

    void onPageScrolled(RefreshHeader page, int positionOffset, int positionOffsetPixels);

    void onPageSelected(RefreshHeader page, boolean hasZoomed);
}
