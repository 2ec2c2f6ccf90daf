/*
 * Precomputed key list that lets Lottie's JsonReader match these six names.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
    public static final JsonReader.Options NAMES_OPTIONS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
