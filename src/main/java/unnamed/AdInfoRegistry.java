/*
 * Maps string keys to ad positions, exposed through a static volatile instance field.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class AdInfoRegistry {
    public LinkedTreeMap<String,AdPosition> adInfoMap = new LinkedTreeMap<>();
    public static volatile AdInfoRegistry instance;
}
