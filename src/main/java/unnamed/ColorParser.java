package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser {
    public static final ColorParser PARSER = new ColorParser();

    @Override public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray =
                reader.ooOO000o() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.OooOo0o();
        }
        double r = reader.o0OoOOO();
        double g = reader.o0OoOOO();
        double b = reader.o0OoOOO();
        double a = reader.o0OoOOO();
        if (isArray) {
            reader.oO0Oo00o();
        }

        // Components given in the 0..1 range are scaled up to 0..255.
        if (r <= 1d && g <= 1d && b <= 1d && a <= 1d) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
