package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one animation value from the JSON at the reader, scaled by {@code scale}. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
