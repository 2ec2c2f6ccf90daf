/*
 * Evaluates integer keyframes by linear interpolation. A set value callback can override the
 * result, and start and end ints are cached on the keyframe.
 */
package unnamed;

import java.util.List;

public class IntKeyframeEvaluator extends KeyframeAnimation {

    public IntKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    public int evaluateInt(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A set value callback may supply the value instead
        if (valueCallback != null) {
            // A non-null callback value is returned as is, skipping interpolation; null falls back
            // to interpolation.
            Integer value = (Integer) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getCurrentProgress(), progress);
            if (value != null) {
                return value;
            }
        }


        // 784923401 marks a cached int value that has not been filled in yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = keyframe.startValue;
        }
        int startValue = keyframe.startValueInt;

        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue;
        }
        int endValue = keyframe.endValueInt;

        // The result is truncated toward zero. For example, start 10, end 20 at progress 0.25
        // gives 12.5, which becomes 12.
        return (int) (keyframeProgress * (endValue - startValue) + startValue);
    }

    @Override
    public Object evaluate(Keyframe keyframe, float keyframeProgress) {
        return evaluateInt(keyframe, keyframeProgress);
    }

}
