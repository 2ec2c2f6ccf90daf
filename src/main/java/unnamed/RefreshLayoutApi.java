/*
 * Refresh layout contract whose setters return the interface so calls can be chained, with
 * getLayout exposing the underlying view group.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 刷新布局接口
 */
public interface RefreshLayoutApi {

    RefreshLayoutApi setEnableAutoLoadMore(boolean enabled);

    /**
     * The rate is annotated to the range 1 to 10.
     */
    RefreshLayoutApi setHeaderMaxDragRate(@FloatRange(from = 1, to = 10) float rate);

    RefreshLayoutApi setEnableNestedScroll(boolean enabled);

    @NonNull
    ViewGroup getLayout();

}
