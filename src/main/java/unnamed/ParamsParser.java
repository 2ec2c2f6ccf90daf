/*
 * Contract that parses a string into a map of string keys to string values.
 */
package unnamed;

import java.util.Map;

public interface ParamsParser {
    Map<String, String> parseQuery(String str);
}
