/*
 * Keyframe animation for text document data that never interpolates. getValue returns the current
 * keyframe's start value whatever the progress, so the value changes only when the keyframe does.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataValueCallback extends KeyframeAnimation {

    public DocumentDataValueCallback(List keyframes) {
        super(keyframes);
    }

    @Override public Object getValue(Keyframe keyframe,
            float keyframeProgress) {
        return (DocumentData) keyframe.startValue;
    }
}
