/*
 * Callback invoked with the refresh layout when more content should load.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayoutApi refreshlayoutapi);

}
