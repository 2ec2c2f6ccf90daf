package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

/**
 * A line model: a {@link NaNModel}, a {@link VerticalLine} or a {@link SlopeLine}.
 */
@Beta
@GwtIncompatible
public abstract class LineModel {

    /**
     * A model without a defined line, printed as NaN.
     */
    public static final class NaNModel extends LineModel {
        public static final NaNModel INSTANCE = new NaNModel();

        @Override
        public String toString() {
            return "NaN";
        }
    }

    /**
     * A model representing a vertical line, i.e. a line defined by an equation x = C.
     */
    public static final class VerticalLine extends LineModel {

        public final double x;

        public VerticalLine(final double x) {
            this.x = x;
        }

        @Override
        public String toString() {

            return String.format("x = %g", this.x);
        }
    }

    /**
     * A model representing a non-vertical line, i.e. a line defined by an equation y = m * x + b.
     */
    public static final class SlopeLine extends LineModel {

        public final double slope;

        public final double intercept;

        public SlopeLine(final double slope, final double intercept) {
            this.slope = slope;
            this.intercept = intercept;
        }

        @Override
        public String toString() {

            return String.format("y = %g * x + %g", this.slope, this.intercept);
        }
    }
}
