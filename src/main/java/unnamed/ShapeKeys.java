/*
 * Options list that maps the keys nm, hd and it to indices 0, 1 and 2 for selectName.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeKeys {
    public static JsonReader.Options keyNames = JsonReader.Options.of("nm", "hd", "it");
}
