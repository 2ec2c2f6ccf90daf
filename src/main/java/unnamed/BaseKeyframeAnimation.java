package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes: the progress picks the keyframe, the subclass works out the value
 * inside it (under one of the names getValue, interpolate, evaluate, interpolateValue), and a value
 * callback can override it. Listeners hear of every change.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told when the animated value changed (under the names its implementers use). */
    public interface AnimationListener {
        default void onValueChanged() {
            markDirty();
        }

        default void markDirty() {
            invalidate();
        }

        default void invalidate() {
        }
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public ValueCallback2<A> valueCallback;
    public float progress;
    /** The interpolated progress inside the current keyframe, as last worked out. */
    public float interpolatedProgress;
    private Keyframe<K> cachedKeyframe;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        if (keyframes.isEmpty()) return;
        progress = Math.max(getStartDelayProgress(), Math.min(getEndProgress(), progress));
        if (progress == this.progress) return;
        this.progress = progress;
        onValueChanged();
    }

    public void onValueChanged() {
        for (AnimationListener listener : listeners) listener.onValueChanged();
    }

    public Keyframe<K> getCurrentKeyframe() {
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) return cachedKeyframe;
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) break;
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /** The progress inside the current keyframe, before its interpolator. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) return 0f;
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public float getLinearProgress() {
        return getLinearCurrentKeyframeProgress();
    }

    /** The progress inside the current keyframe, through its interpolator. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) return 0f;
        Interpolator interpolator = keyframe.interpolator;
        float linear = getLinearCurrentKeyframeProgress();
        interpolatedProgress = interpolator == null ? linear : interpolator.getInterpolation(linear);
        return interpolatedProgress;
    }

    public float getInterpolatedKeyframeProgress() {
        return getInterpolatedCurrentKeyframeProgress();
    }

    public float getCurrentProgress() {
        return progress;
    }

    public float getStartDelayProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public A getCurrentValue() {
        return getValue();
    }

    /** The value inside a keyframe at a progress; subclasses give it under one of these names. */
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }

    public A interpolate(Keyframe<K> keyframe, float keyframeProgress) {
        return evaluate(keyframe, keyframeProgress);
    }

    public A evaluate(Keyframe<K> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public A interpolateValue(Keyframe<K> keyframe, float keyframeProgress) {
        throw new UnsupportedOperationException(getClass().getName() + " works out no keyframe value");
    }
}
