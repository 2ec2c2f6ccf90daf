/*
 * Three shared states drive the chain. EQUAL runs compareTo and moves to LESS or GREATER on the
 * first nonzero result. Those Decided states return themselves for every later compare, so toInt
 * reports the first difference. Example: EQUAL.compare(1, 2) gives LESS, then .compare("b", "a")
 * stays LESS, and toInt returns -1.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Chained comparison state: once a comparison differs, the chain stays at that result.
 */
@GwtCompatible
public abstract class ComparisonChain {
  public ComparisonChain(Object o) {}

  /** Compares two values and returns the chain state that follows. */
  public abstract ComparisonChain compare(
      Comparable<?> left,
      Comparable<?> right);
  /**
   * Returns the comparison result.
   */
  public abstract int toInt();

  public static final ComparisonChain EQUAL =
      new ComparisonChain(null) {
        @Override
        public ComparisonChain compare(
            Comparable left,
            Comparable right) {
          // Only the sign of compareTo matters. A null left value throws NullPointerException, and
          // because the parameters are raw, mismatched types may throw ClassCastException.
          int result = left.compareTo(right);
          if (result < 0) {
            return LESS;
          } else if (result > 0) {
            return GREATER;
          }
          return EQUAL;
        }

        @Override
        public int toInt() {
          return 0;
        }
      };

  /**
   * LESS and GREATER are created after EQUAL. That is fine because EQUAL reads them only when
   * compare runs, which happens after class initialization.
   */
  public static final ComparisonChain LESS = new Decided(-1);

  public static final ComparisonChain GREATER = new Decided(1);

  public static final class Decided extends ComparisonChain {
    public final int value;

    public Decided(int value) {
      super(null);
      this.value = value;
    }

    @Override
    public int toInt() {
      return value;
    }

    @Override
    public ComparisonChain compare(
        Comparable left,
        Comparable right) {
      // Both arguments are ignored, so no later values are compared once the result is decided.
      return this;
    }
  }
}
