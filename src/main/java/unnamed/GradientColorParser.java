/*
 * Parses a flat list of numbers into gradient stop positions and ARGB colors. The first
 * numberOfColors * 4 values give each stop's position and its red, green and blue in 0..1. Any
 * remaining values are opacity stops, interpolated at each color's position to set its alpha. A
 * numberOfColors of -1 is replaced on the first parse by the inferred count, which later calls
 * keep.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser<GradientColorArrays> {

    public int numberOfColors;

    public GradientColorParser(int numberOfColors) {
        this.numberOfColors = numberOfColors;
    }

    /**
     * Gradient stops come as numberOfColors groups of (position, red, green, blue). Any values after
     * them are (position, opacity) pairs that set the alpha of each color.
     */
    @Override
    public GradientColorArrays parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();
        // Also accepts a bare run of numbers when the reader is not at an array start, reading
        // until the enclosing container ends.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        if (numberOfColors == -1) {
            // For example, 10 values give 2 colors, and the 2 values left over become one opacity
            // stop.
            numberOfColors = array.size() / 4;
        }

        float[] positions = new float[numberOfColors];
        int[] colors = new int[numberOfColors];
        int r = 0;
        int g = 0;
        for (int i = 0; i < numberOfColors * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels in 0..1 are scaled and truncated, so 0.5 becomes 127; r and g are
                    // held until the blue value completes the color.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    // Colors start fully opaque; alpha changes only when opacity stops follow.
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        GradientColorArrays colorGradientArrays = new GradientColorArrays(positions, colors);
        if (array.size() > numberOfColors * 4) {
            // The opacity stops follow the colors as (position, opacity) pairs.
            int opacityStops = (array.size() - numberOfColors * 4) / 2;

            double[] opacityPositions = new double[opacityStops];
            double[] opacities = new double[opacityStops];
            int opacityIndex = 0;

            for (int j = numberOfColors * 4; j < array.size(); j++) {
                // Color values end at an index that is a multiple of 4, so even indexes are
                // positions and odd ones are opacities.
                if (j % 2 == 0) {
                    opacityPositions[opacityIndex] = array.get(j);
                } else {
                    opacities[opacityIndex] = array.get(j);
                    opacityIndex++;
                }
            }

            for (int j = 0; j < colorGradientArrays.ints.length; j++) {
                int color = colorGradientArrays.ints[j];
                double position = colorGradientArrays.floats[j];
                double opacity;
                int i = 1;
                while (true) {
                    // With a single opacity stop, i starts at 1, so every color takes that stop's
                    // opacity.
                    if (i >= opacityStops) {
                        // No stop at or after this position: use the last opacity specified.
                        opacity = opacities[opacityStops - 1];
                        break;
                    }
                    double startPosition = opacityPositions[i - 1];
                    double endPosition = opacityPositions[i];
                    // Finds the first stop pair whose end reaches the color's position. For
                    // example, stops (0, 1.0) and (1, 0.5) at position 0.5 give progress 0.5,
                    // opacity 0.75 and alpha 191.
                    if (endPosition >= position) {
                        // Linear interpolation between the two surrounding opacity stops.
                        double progressBetween = Math.max(0, Math.min(1, (position - startPosition) / (endPosition - startPosition)));
                        opacity = (opacities[i] - opacities[i - 1]) * progressBetween + opacities[i - 1];
                        break;
                    }
                    i++;
                }
                int alpha = (int) (opacity * 255);

                int colorWithAlpha = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                colorGradientArrays.ints[j] = colorWithAlpha;
            }
        }
        return colorGradientArrays;
    }
}
