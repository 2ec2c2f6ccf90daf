package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class KeyframeParsers {
   public static JsonReader.OooOo0o POINT_KEYS = JsonReader.OooOo0o.OooOo0o("k", "x", "y");

   public static AnimatablePosition parseKeyframes(JsonReader reader, Composition composition) throws IOException {
      ArrayList keyframes = new ArrayList();
      if (reader.ooOO000o() != JsonReader.Token.BEGIN_ARRAY) {
         keyframes.add(new Keyframe(JsonValueParser.parsePoint(reader, LottieUtils.getDensity())));
      } else {
         reader.OooOo0o();

         while(reader.oOO00o0O()) {
            boolean isObject;
            if (reader.ooOO000o() == JsonReader.Token.BEGIN_OBJECT) {
               isObject = true;
            } else {
               isObject = false;
            }

            Keyframe keyframe = KeyframeParser.parse(reader, composition, LottieUtils.getDensity(), JsonValueParser2.INSTANCE, isObject);
            keyframes.add(new PositionKeyframe(composition, keyframe));
         }

         reader.oO0Oo00o();
         JsonParser.linkKeyframes(keyframes);
      }

      return new AnimatablePosition(keyframes);
   }

   public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, Composition composition) throws IOException {
      boolean hasExpressions = false;
      reader.o00ooOoo();
      AnimatablePosition position = null;
      FloatAnimation xAnimation = null;
      FloatAnimation yAnimation = null;

      while (reader.ooOO000o() != JsonReader.Token.END_OBJECT) {
         int keyIndex = reader.OO000O(POINT_KEYS);
         if (keyIndex == 0) {
            position = parseKeyframes(reader, composition);
         } else if (keyIndex == 1) {
            if (reader.ooOO000o() == JsonReader.Token.STRING) {
               hasExpressions = true;
               reader.o0oOO();
            } else {
               xAnimation = CommonUtils.parseLaDefault(reader, composition);
            }
         } else if (keyIndex == 2) {
            if (reader.ooOO000o() == JsonReader.Token.STRING) {
               hasExpressions = true;
               reader.o0oOO();
            } else {
               yAnimation = CommonUtils.parseLaDefault(reader, composition);
            }
         } else {
            reader.oooOOooO();
            reader.o0oOO();
         }
      }

      reader.o0OOoOOO();
      if (hasExpressions) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      if (position != null) {
         return position;
      }

      return new RotationSubtype(xAnimation, yAnimation);
   }
}
