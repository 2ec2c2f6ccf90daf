// Stand-in for SmartRefreshLayout 1.x (not served here): the states the layout reports.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading,
    RefreshFinish, LoadFinish, TwoLevel
}
