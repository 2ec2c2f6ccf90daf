/*
 * Reads one float from JSON, multiplies it by scale and rounds to the nearest int, so 1.25 at
 * scale 2 gives 3.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RoundedIntParser implements ValueParser {
    public static final RoundedIntParser INSTANCE = new RoundedIntParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        float value = JsonValueParser.parseFloat(reader);
        return Math.round(value * scale);
    }
}
