/*
 * Parses a Lottie position property from JSON. parsePosition walks one object: key "k" gives a
 * single animated position through parseKeyframes, while "x" and "y" give separate float
 * animations. A string under "x" or "y" counts as an expression, which is skipped and causes one
 * composition warning. A parsed "k" wins over split x and y; otherwise the two float animations
 * are wrapped together. parseKeyframes accepts either one static point or an array of keyframes,
 * which it links after reading.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class KeyframeParsers {
   /**
    * selectName returns 0, 1 or 2 for k, x and y in this order, and -1 for any other name.
    */
   public static JsonReader.Options POINT_KEYS = JsonReader.Options.of("k", "x", "y");

   public static AnimatablePosition parseKeyframes(JsonReader reader, Composition composition) throws IOException {
      ArrayList keyframes = new ArrayList();
      // A non-array value is one static point, kept as a single keyframe scaled by the screen
      // density.
      if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
         keyframes.add(new Keyframe(JsonValueParser.parsePoint(reader, LottieUtils.getDensity())));
      } else {
         reader.beginArray();

         while(reader.hasNext()) {
            boolean isObject;
            // Array elements may be objects or bare values, and isObject passes that distinction
            // on to KeyframeParser.parse.
            if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
               isObject = true;
            } else {
               isObject = false;
            }

            Keyframe keyframe = KeyframeParser.parse(reader, composition, LottieUtils.getDensity(), JsonValueParser2.INSTANCE, isObject);
            keyframes.add(new PositionKeyframe(composition, keyframe));
         }

         reader.endArray();
         JsonParser.linkKeyframes(keyframes);
      }

      return new AnimatablePosition(keyframes);
   }

   public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, Composition composition) throws IOException {
      boolean hasExpressions = false;
      reader.beginObject();
      AnimatablePosition position = null;
      FloatAnimation xAnimation = null;
      FloatAnimation yAnimation = null;

      // The loop ends on END_OBJECT, and each branch consumes one name and its value, so every
      // pass advances the reader.
      while (reader.peek() != JsonReader.Token.END_OBJECT) {
         int keyIndex = reader.selectName(POINT_KEYS);
         if (keyIndex == 0) {
            position = parseKeyframes(reader, composition);
         } else if (keyIndex == 1) {
            if (reader.peek() == JsonReader.Token.STRING) {
               hasExpressions = true;
               reader.skipValue();
            } else {
               xAnimation = CommonUtils.parseLaDefault(reader, composition);
            }
         } else if (keyIndex == 2) {
            if (reader.peek() == JsonReader.Token.STRING) {
               hasExpressions = true;
               reader.skipValue();
            } else {
               yAnimation = CommonUtils.parseLaDefault(reader, composition);
            }
         } else {
            // When selectName finds no match it leaves the name unread, so the name must be
            // skipped before its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (hasExpressions) {
         // Only one warning is added, even when both x and y held expressions.
         composition.addWarning("Lottie doesn't support expressions.");
      }

      // If "k" and "x"/"y" both appear, "k" is returned. If none was parsed, both float animations
      // are null and are still wrapped.
      if (position != null) {
         return position;
      }

      return new RotationSubtype(xAnimation, yAnimation);
   }
}
