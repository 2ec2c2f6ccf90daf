/*
 * Declares the callback a refresh layout uses to report a move from one RefreshState to another,
 * with all arguments non-null and calls limited to library and subclass code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshStateListener {
    /**
     * 刷新状态改变监听器
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutApi refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
