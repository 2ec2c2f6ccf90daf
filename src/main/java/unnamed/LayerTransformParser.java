/*
 * Parses a Lottie layer transform into a Transform. parseTransform matches each key by its index
 * in transformKeys and stores the value in a local animatable. It then nulls out values that are
 * static and equal to a neutral value, and passes all nine, possibly null, to the Transform
 * constructor. Unknown keys are skipped, so extra JSON fields are tolerated.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerTransformParser {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the case numbers in parseTransform: "a" is 0 through "sa" is 9.
     */
    public static JsonReader.Options transformKeys = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static JsonReader.Options valueKeys = JsonReader.Options.of("k");

    public static Transform parseTransform(JsonReader jsonReader, Composition composition) throws IOException {
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatablePathValue anchorPoint = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue rotation = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue startOpacity2 = null;
        AnimatableOpacityValue endOpacity2 = null;
        // An object is entered, and later left, only when one is actually next; both steps test
        // this same flag so they stay paired.
        boolean anyAnimation = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (anyAnimation) {
            jsonReader.beginObject();
        }

        AnimatableValue<PointF, PointF> position = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(transformKeys)) {
                case 0:
                    // Key "a" holds a nested object whose only read key is "k" (from valueKeys);
                    // anything else inside it is skipped.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.selectName(valueKeys)) {
                            default:
                                jsonReader.skipName();
                                jsonReader.skipValue();
                                break;
                            case 0:
                                anchorPoint = KeyframeParsers.parseKeyframes(jsonReader, composition);

                                break;
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    position = KeyframeParsers.parsePosition(jsonReader, composition);
                    break;
                case 2:
                    scale = new AnimatableScaleValue(CommonUtils.parseList(jsonReader, composition, ParserOptions.VALUE_PARSER));
                    break;
                // There is no break: "rz" adds a warning and then falls through to be parsed
                // exactly like "r".
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = CommonUtils.parseFloat(jsonReader, composition, false);
                    // Guarantees a first keyframe with a start value. An empty list gets a
                    // 0-valued keyframe spanning frame 0 to composition.endFrame, and a first
                    // keyframe with a null start value is replaced by the same.
                    if (rotation.keyframes.isEmpty()) {
                        rotation.keyframes.add(new Keyframe<>(composition, 0.0f, 0.0f, null, 0.0f, composition.endFrame));
                    } else if (rotation.keyframes.get(0).startValue == null) {
                        rotation.keyframes.set(0, new Keyframe<>(composition, 0.0f, 0.0f, null, 0.0f, composition.endFrame));
                    }
                    break;
                case 5:
                    endOpacity2 = CommonUtils.parseOpacity(jsonReader, composition);
                    break;
                case 6:
                    startOpacity2 = CommonUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 7:
                    endOpacity = CommonUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 8:
                    skew = CommonUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 9:
                    startOpacity = CommonUtils.parseFloat(jsonReader, composition, false);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }

        if (anyAnimation) {
            jsonReader.endObject();
        }

        // Drop values that are static and equal to their defaults
        if (anchorPoint != null && anchorPoint.isStatic() && anchorPoint.keyframes.get(0).startValue.equals(0f, 0f)) {
            anchorPoint = null;
        }
        // A position of the RotationSubtype kind is never dropped, whatever its value.
        if (position != null && !(position instanceof RotationSubtype) && position.isStatic() && position.getKeyframes().get(0).startValue.equals(0f, 0f)) {
            position = null;
        }
        if (rotation != null && rotation.isStatic() && rotation.keyframes.get(0).startValue == 0f) {
            rotation = null;
        }
        // For example, a static scale of (1,1) becomes null, while an animated scale that starts
        // at (1,1) fails isStatic and is kept.
        if (scale != null && scale.isStatic() && scale.keyframes.get(0).startValue.x == 1f && scale.keyframes.get(0).startValue.y == 1f) {
            scale = null;
        }
        if (skew != null && skew.isStatic() && skew.keyframes.get(0).startValue == 0f) {
            skew = null;
        }
        // Among opacity-named values only startOpacity is compared with a default; endOpacity2,
        // startOpacity2 and endOpacity are passed on as parsed.
        if (startOpacity != null && startOpacity.isStatic() && startOpacity.keyframes.get(0).startValue == 0f) {
            startOpacity = null;
        }

        return new Transform(anchorPoint, position, scale, rotation, endOpacity2, startOpacity2, endOpacity, skew, startOpacity);
    }
}
