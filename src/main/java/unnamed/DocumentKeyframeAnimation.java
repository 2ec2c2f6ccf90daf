/*
 * Holds Lottie text-document keyframes and turns them into a live animation by wrapping the same
 * keyframe list in a DocumentDataValueCallback each time createAnimation is called.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends KeyframeValues<DocumentData, DocumentData> {
   public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> list) {
      super(list);
   }

   @Override
   public BaseKeyframeAnimation createAnimation() {
      return new DocumentDataValueCallback(this.keyframes);
   }
}
