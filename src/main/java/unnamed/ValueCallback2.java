package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback2<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo<>();
    @Nullable public T value = null;

    public ValueCallback2(@Nullable T value) {
        this.value = value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue,
        float linearKeyframeProgress, float interpolatedKeyframeProgress,
        float overallProgress) {
        FrameInfo<T> info = frameInfo;
        info.startValue = startValue;
        info.endValue = endValue;
        return value;
    }
}
