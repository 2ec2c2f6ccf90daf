/*
 * Float keyframe values, either a single static 0 or a keyframe list, that produce a
 * ScalarKeyframeAnimation over those keyframes.
 */
package unnamed;

import java.util.List;

/**
 * Float 类型的关键帧动画值。
 */
public class FloatAnimation extends KeyframeValues<Float, Float> {

    public FloatAnimation() {
        super(0.0f);
    }

    public FloatAnimation(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new ScalarKeyframeAnimation(keyframes);
    }
}
