/*
 * Interpolates integer keyframes as colors. For a keyframe and a progress fraction, it returns a
 * value from an attached callback if one gives a value, and otherwise a color blended between the
 * start and end values.
 */
package unnamed;

import java.util.List;

/**
 * 整型关键帧动画，用于颜色。
 */
public class IntegerKeyframeAnimation extends KeyframeAnimation {

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float f) {
        Integer endValue;
        Integer num = keyframe.startValue;
        // Both start and end values are required; if either is missing, an IllegalStateException
        // is thrown before the callback is asked.
        if (num == null || (endValue = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int intValue = num.intValue();
        int intValue2 = endValue.intValue();
        ValueCallback2<Integer> callback = valueCallback;
        if (callback != null) {
            Integer value = callback.getValue(keyframe.startFrame, keyframe.endFrame, intValue, intValue2, f, getLinearProgress(), progress);
            // A null answer from the callback falls through to normal interpolation.
            if (value != null) {
                return value.intValue();
            }
        }
        // The fraction is clamped to 0 to 1, so an easing overshoot such as 1.2 yields the end
        // color rather than going past it.
        return CommonUtils.interpolateColor(MiscUtils.clampFloat(f, 0.0f, 1.0f), intValue, intValue2);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        return getIntValue(keyframe, f);
    }
}
