/*
 * Subclass of a nested MultimapBuilder type that holds one int size fixed at construction.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public final class SizedMultimapBuilder extends MultimapBuilder.o00ooOoo<Object> {
    public final int size;

    public SizedMultimapBuilder(int size) {
        this.size = size;
    }
}
