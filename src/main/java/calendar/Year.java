/*
 * Wraps a single int year as a Kotlin inline value class. The static *_impl methods work on the
 * raw int. Boxed Year objects route equals, hashCode and toString through unbox_impl to those
 * static methods, so boxed and raw paths give matching results.
 */
package calendar;

import kotlin.jvm.JvmInline;

@JvmInline
public final class Year {
   public final int year;

   public Year(int year) {
      this.year = year;
   }

   /**
    * Returns the argument unchanged and accepts any int, including zero or negative values.
    */
   public static int constructor_impl(int year) {
      return year;
   }

   public static final Year box_impl(int v) {
      return new Year(v);
   }

   public boolean equals(Object other) {
      return equals_impl(this.unbox_impl(), other);
   }

   public int hashCode() {
      return hashCode_impl(this.unbox_impl());
   }

   public String toString() {
      return toString_impl(this.unbox_impl());
   }

   public final int getYear() {
      return this.year;
   }

   public final int unbox_impl() {
      return this.year;
   }

   public static boolean equals_impl(int value, Object other) {
      // Only another Year can be equal. A plain Integer with the same number returns false.
      if (!(other instanceof Year)) {
         return false;
      } else {
         return value == ((Year)other).unbox_impl();
      }
   }

   /**
    * Compares two unboxed years directly; 1402 and 1402 give true.
    */
   public static final boolean equals_impl0(int first, int second) {
      boolean result;
      if (first == second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static int hashCode_impl(int value) {
      // The hash is the year itself, so Year(1402) hashes to 1402.
      return value;
   }

   public static String toString_impl(int value) {
      StringBuilder builder = new StringBuilder();
      // For 1402 this produces "Year(year=1402)".
      return builder.append("Year(year=").append(value).append(")").toString();
   }
}
