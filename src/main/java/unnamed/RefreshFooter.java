package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Pull-up footer of the refresh layout. */
public interface RefreshFooter extends RefreshStateListener {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayoutApi refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayoutApi refreshLayout, int height, int maxDragHeight);

    /** @return how long (ms) the finished state stays before the footer goes back */
    int onFinish(@NonNull RefreshLayoutApi refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();
}
