/*
 * Guava multimap builder step that holds a key setting and an integer value setting, both fixed at
 * construction and read directly from the public final fields.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public class KeyValueStrengthBuilder extends MultimapBuilder.OooOo0o{

    public final MultimapBuilder.o00ooOoo keyStrength;
    public final int valueStrength;

    public KeyValueStrengthBuilder(MultimapBuilder.o00ooOoo keyStrength, int valueStrength) {
        this.keyStrength = keyStrength;
        this.valueStrength = valueStrength;
    }
}
