/*
 * A ParamsParser that ignores its URL and returns a new, empty, mutable HashMap on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DefaultHeaderProvider implements ParamsParser {

    @Override
    public Map<String, String> parseQuery(String urlString) {
        return new HashMap<>();
    }
    
}
