/*
 * Key names a Lottie JsonReader matches font fields against, by position.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FontJsonNames {

    public static final JsonReader.Options FONT_NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
