package unnamed;

public interface PlayerEventListener extends ObserverContract, RefreshStateListener {
    void onClipChanged(LoadMoreFooter clipEntity, int previousClipIndex, int currentClipIndex);

    void onClipProgress(LoadMoreFooter clipEntity, boolean fromUser, float progress, int clipIndex, int clipCount, int timeMs);

    void onClipRemoved(LoadMoreFooter clipEntity, int index, int count);

    void onClipSelected(LoadMoreFooter clipEntity, boolean z);

    void onPageInserted(PullRefreshHeader page, int startIndex, int endIndex);

    void onPageProgress(PullRefreshHeader page, boolean fromUser, float progress, int pageIndex, int pageCount, int timeMs);

    void onPageScrolled(PullRefreshHeader page, int positionOffset, int positionOffsetPixels);

    void onPageSelected(PullRefreshHeader page, boolean hasZoomed);
}
