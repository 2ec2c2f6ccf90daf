/*
 * A shared, mutable static map from string names to ServiceInfo entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry3 {
    public static Map<String, ServiceInfo> entries = new HashMap<String, ServiceInfo>();
}
