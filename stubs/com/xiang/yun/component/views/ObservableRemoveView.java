// Stand-in for the maker's SDK com.xiang.yun (not served here): a view that tells when it is removed.
package com.xiang.yun.component.views;

public interface ObservableRemoveView {
    interface OnRemoveListener {
        void onRemove();
    }
}
