/*
 * Immutable two-value holder with null-safe equality and hashing based on both values.
 */
package util;

import java.util.Objects;

public class Pair<F, S> {
   public final F first;
   public final S second;

   public Pair(F first, S second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object o) {
      // Any Pair matches regardless of type arguments, because only the values are compared, not
      // their types.
      if(!(o instanceof Pair)) {
         return false;
      } else {
         Pair<?, ?> other = (Pair<?, ?>)o;
         // Objects.equals treats two nulls as equal and a null against a non-null as unequal.
         return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
      }
   }

   @Override
   public int hashCode() {
      int secondHash = 0;
      F first = this.first;
      int firstHash;
      if(first == null) {
         firstHash = 0;
      } else {
         firstHash = first.hashCode();
      }

      S second = this.second;
      if(second != null) {
         secondHash = second.hashCode();
      }

      // XOR makes the order irrelevant, so (a, b) and (b, a) share a hash, and a pair of equal
      // non-null values hashes to 0; for example, hashes 5 and 3 give 6.
      return firstHash ^ secondHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Values are separated by one space, so (1, null) prints as "Pair{1 null}".
      builder.append("Pair{").append(this.first).append(" ").append(this.second).append("}");
      return builder.toString();
   }
}
