/*
 * Fixes the right-hand operand of a two-argument long operation, so applyAsLong(x) returns
 * operator(x, operand).
 */
package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class BoundLongOperator2 implements LongUnaryOperator{
   public final LongBinaryOperator operator;

   public final long operand;

   @Override
   public final long applyAsLong(long l) {
      return operator.applyAsLong(l, operand);
   }

   public BoundLongOperator2(LongBinaryOperator operator,long operand){
      this.operator = operator;
      this.operand = operand;
   }

}
