/*
 * Holds the prebuilt option set of three JSON keys that a Lottie reader matches while parsing
 * shape fields.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class LottieShapeKeys {

  public static final JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "mm", "hd");
}
