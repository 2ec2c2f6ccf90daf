/*
 * Stores the two constructor arguments, a MultimapBuilder.o00ooOoo value and an int, in final
 * fields of this MultimapBuilder.oO0Oo00o subclass.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public class SizedMultimapBuilder2 extends MultimapBuilder.oO0Oo00o {

        public final int expectedValues;
        public final MultimapBuilder.o00ooOoo keyStrength;

    public SizedMultimapBuilder2(MultimapBuilder.o00ooOoo keyStrength, int expectedValues) {
        this.keyStrength = keyStrength;
        this.expectedValues = expectedValues;
    }


}
