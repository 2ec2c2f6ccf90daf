/*
 * Holds, in public mutable fields, two flags, a package name, a title, a description, an
 * orientation number and a map from integer keys to AutoPermission values, all set together by the
 * single constructor.
 */
package unnamed;

import com.test.rommatch.entity.AutoPermission;

import java.util.Map;

public class AutoPermissionInfo {
    public boolean enable;
    public boolean autoStart;
    public String packageName;
    public String title;
    public String description;
    public int orientation;
    public Map<Integer, AutoPermission> map;

    public AutoPermissionInfo(boolean enable, boolean autoStart, String packageName, String title, String description, int orientation, Map<Integer, AutoPermission> map) {
        this.enable = enable;
        this.autoStart = autoStart;
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.orientation = orientation;
        // The map reference is stored as given, so later changes the caller makes to that map show
        // up here.
        this.map = map;
    }
}
