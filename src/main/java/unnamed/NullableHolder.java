/*
 * Optional-like wrapper for a value that may be absent. of returns the shared EMPTY for null and a
 * new holder otherwise. The value-taking constructor rejects null, so a holder built that way
 * always holds a value.
 */
package unnamed;

import java.util.Objects;

public class NullableHolder<T> {
   public static final NullableHolder<?> EMPTY = new NullableHolder();
   public final T value;

   public static <T> NullableHolder<T> of(T value) {
      return (NullableHolder<T>) (value == null ? EMPTY : new NullableHolder(value));
   }

   public NullableHolder() {
      this.value = null;
   }

   public NullableHolder(T value) {
      this.value = Objects.requireNonNull(value);
   }

   public void ifPresent(ValueConsumer<? super T> consumer) {
      if (this.value != null) {
         consumer.accept(this.value);
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullableHolder)) {
         return false;
      } else {
         NullableHolder<?> holder = (NullableHolder)other;
         // Two empty holders are equal, and two present holders are equal when their values are
         // equal.
         return this.value == holder.value || this.value != null && this.value.equals(holder.value);
      }
   }

   @Override
   public int hashCode() {
      // An empty holder hashes to 0, consistent with equals treating all empty holders alike.
      return this.value != null ? this.value.hashCode() : 0;
   }

   public T orElse(T other) {
      return (this.value == null ? other : this.value);
   }

   @Override
   public String toString() {
      // A holder of 5 prints Optional[5], and an empty one prints Optional.empty.
      return this.value != null ? String.format("Optional[%s]", this.value) : "Optional.empty";
   }
}
