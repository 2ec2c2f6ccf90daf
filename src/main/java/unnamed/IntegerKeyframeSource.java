/*
 * Holds integer keyframes and turns them into an animation by giving its keyframe list to a new
 * IntKeyframeEvaluator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeSource extends KeyframeValues<Integer, Integer> {
   public IntegerKeyframeSource(List<Keyframe<Integer>> list) {
      super(list);
   }

   @Override
   public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
      return new IntKeyframeEvaluator(this.keyframes);
   }
}
