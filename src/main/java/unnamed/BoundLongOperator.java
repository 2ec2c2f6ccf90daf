/*
 * Turns a two-argument long operator into a one-argument one by fixing the second argument to a
 * stored operand.
 */
package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class BoundLongOperator implements LongUnaryOperator
{
    public final LongBinaryOperator operator;
    public final long operand;
    
    @Override
    public final long applyAsLong(final long n) {
        // The input goes first and the operand second; with subtraction and operand 3, applying it
        // to 10 gives 7.
        return this.operator.applyAsLong(n, this.operand);
    }
    
    public BoundLongOperator(final LongBinaryOperator operator, final long operand) {
        this.operator = operator;
        this.operand = operand;
    }
}
