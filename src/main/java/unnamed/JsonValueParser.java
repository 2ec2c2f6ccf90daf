package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
  public static final JsonReader.OooOo0o X_Y_NAMES = JsonReader.OooOo0o.OooOo0o("x", "y");

  @ColorInt
  public static int parseColor(JsonReader reader) throws IOException {
    reader.OooOo0o();
    int r = (int) (reader.o0OoOOO() * 255);
    int g = (int) (reader.o0OoOOO() * 255);
    int b = (int) (reader.o0OoOOO() * 255);
    while (reader.oOO00o0O()) {
      reader.o0oOO();
    }
    reader.oO0Oo00o();
    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.ooOO000o()) {
      case BEGIN_ARRAY:
        reader.OooOo0o();
        float x = (float) reader.o0OoOOO();
        float y = (float) reader.o0OoOOO();
        while (reader.ooOO000o() != JsonReader.Token.END_ARRAY) {
          reader.o0oOO();
        }
        reader.oO0Oo00o();
        return new PointF(x * scale, y * scale);
      case BEGIN_OBJECT:
        float xr = 0;
        float yr = 0;
        reader.o00ooOoo();
        while (reader.oOO00o0O()) {
          switch (reader.OO000O(X_Y_NAMES)) {
            case 0:
              xr = parseFloat(reader);
              break;
            case 1:
              yr = parseFloat(reader);
              break;
            default:
              reader.oooOOooO();
              reader.o0oOO();
          }
        }
        reader.o0OOoOOO();
        return new PointF(xr * scale, yr * scale);
      case NUMBER:
        float x2 = (float) reader.o0OoOOO();
        float y2 = (float) reader.o0OoOOO();
        while (reader.oOO00o0O()) {
          reader.o0oOO();
        }
        return new PointF(x2 * scale, y2 * scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.ooOO000o());
    }
  }

  public static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.ooOO000o();
    switch (token) {
      case NUMBER:
        return (float) reader.o0OoOOO();
      case BEGIN_ARRAY:
        reader.OooOo0o();
        float val = (float) reader.o0OoOOO();
        while (reader.oOO00o0O()) {
          reader.o0oOO();
        }
        reader.oO0Oo00o();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }

  public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.OooOo0o();
    while (reader.ooOO000o() == JsonReader.Token.BEGIN_ARRAY) {
      reader.OooOo0o();
      points.add(parsePoint(reader, scale));
      reader.oO0Oo00o();
    }
    reader.oO0Oo00o();

    return points;
  }
}
