/*
 * Base for animatable values backed by a list of keyframes, built either from one fixed value
 * wrapped in a single keyframe or from a given list. It reports whether the value can change and
 * exposes the keyframes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class KeyframeValues<V, O> implements ValueProvider<V, O> {
   public final List<Keyframe<V>> keyframes;

   public KeyframeValues(V value) {
      this.keyframes = Collections.singletonList(new Keyframe<>(value));
   }

   public KeyframeValues(List<Keyframe<V>> keyframes) {
      this.keyframes = keyframes;
   }

   @Override
   public boolean isStatic() {
      // A value is static when there are no keyframes, or exactly one keyframe that is itself
      // static. Two or more keyframes are never static here.
      return keyframes.isEmpty() || keyframes.size() == 1 && keyframes.get(0).isStatic();
   }

   @Override
   public List<Keyframe<V>> getKeyframes() {
      return keyframes;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      if (!keyframes.isEmpty()) {
         // With no keyframes the result is an empty string.
         sb.append("values=").append(Arrays.toString(keyframes.toArray()));
      }
      return sb.toString();
   }
}
