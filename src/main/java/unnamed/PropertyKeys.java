package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class PropertyKeys {
    public static JsonReader.Options propertyNames = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
