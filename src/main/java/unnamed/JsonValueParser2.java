/*
 * Stateless value parser, shared through INSTANCE, that reads a point from Lottie JSON by
 * delegating to JsonValueParser.parsePoint with the given scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class JsonValueParser2 implements ValueParser {
   public static final JsonValueParser2 INSTANCE = new JsonValueParser2();

   @Override
   public Object parse(JsonReader jsonReader, float scale) throws IOException {
      return JsonValueParser.parsePoint(jsonReader, scale);
   }
}
