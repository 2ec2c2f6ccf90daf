/*
 * Abstract keyframe animation whose keyframe type and output type are the same T; it only hands
 * the keyframes to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
  public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
    super(keyframes);
  }
}
