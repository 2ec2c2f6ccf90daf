/*
 * Reads a colour either from a JSON array or from four consecutive numbers, in red, green, blue,
 * alpha order, and packs it into an Android ARGB int.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser {
    public static final ColorParser PARSER = new ColorParser();

    @Override public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray =
                reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        // Exactly four numbers are read, in the order r, g, b, a, although Color.argb takes alpha
        // first.
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.nextDouble();
        if (isArray) {
            reader.endArray();
        }

        // Components given in the 0..1 range are scaled up to 0..255.
        if (r <= 1d && g <= 1d && b <= 1d && a <= 1d) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }

        // The casts truncate, so [1, 0.5, 0, 1] becomes 255, 127, 0, 255. If any component is
        // above 1, none is scaled, so [255, 128, 0, 1] keeps an alpha of 1.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
