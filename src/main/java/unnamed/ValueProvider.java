package unnamed;

import java.util.List;

/** An animatable property of a layer model: its keyframes, and the animation made from them. */
public interface ValueProvider<V, O> {
    List<Keyframe<V>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<V, O> createAnimation();
}
