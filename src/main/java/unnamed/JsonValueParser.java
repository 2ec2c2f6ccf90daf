package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
  public static final JsonReader.Options X_Y_NAMES = JsonReader.Options.of("x", "y");

  @ColorInt
  public static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case BEGIN_ARRAY:
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
          reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
      case BEGIN_OBJECT:
        float xr = 0;
        float yr = 0;
        reader.beginObject();
        while (reader.hasNext()) {
          switch (reader.selectName(X_Y_NAMES)) {
            case 0:
              xr = parseFloat(reader);
              break;
            case 1:
              yr = parseFloat(reader);
              break;
            default:
              reader.skipName();
              reader.skipValue();
          }
        }
        reader.endObject();
        return new PointF(xr * scale, yr * scale);
      case NUMBER:
        float x2 = (float) reader.nextDouble();
        float y2 = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        return new PointF(x2 * scale, y2 * scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  public static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      case BEGIN_ARRAY:
        reader.beginArray();
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }

  public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }
}
