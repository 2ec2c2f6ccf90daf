package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LabelConverter implements ValueParser {
   public static final LabelConverter INSTANCE = new LabelConverter();

   @Override
   public Object parse(JsonReader reader, float scale) throws IOException {
      return JsonValueParser.parseFloat(reader) * scale;
   }
}
