/*
 * Digit parsing over a slice of a CharSequence, with and without an overflow guard, plus a wrapper
 * that turns a property set attempt into a ConsumeResult.
 */
package app.property;

import codegen.text.CharDigits;

public final class ParseUtils {
    /**
     * Builds the value left to right: for "472" it goes 4, then 47, then 472. An empty range
     * returns 0.
     */
    public static final int parseDigitsInRange(CharSequence $this$parseDigitsInRange, int start, int endExclusive) {
        int res = 0;
        for (int index = start; index < endExclusive; index++) {
            res = res * 10 + CharDigits.asciiDigitToInt($this$parseDigitsInRange.charAt(index));
        }

        return res;
    }

    /**
     * Uses the same digit loop, but gives null once the value overflows an int.
     */
    public static final Integer parseDigitsInRangeOrNull(CharSequence $this$parseDigitsInRangeOrNull, int start, int endExclusive) {
        int res = 0;
        for (int index = start; index < endExclusive; index++) {
            try {
                // Exact arithmetic throws at the int limit. For 2147483648, the ninth step holds
                // 214748364, times ten gives 2147483640, and adding 8 throws, so null is returned.
                res = Math.addExact(Math.multiplyExact(res, 10), CharDigits.asciiDigitToInt($this$parseDigitsInRangeOrNull.charAt(index)));
            } catch (ArithmeticException e) {
                return null;
            }
            // A negative value means the number overflowed.
            if (res < 0) {
                return null;
            }
        }
        return res;
    }

    /**
     * A null from trySetWithoutReassigning becomes a null result; any other value is wrapped in
     * ConsumeResult.PropertyValue.
     */
    public static final <T, V> ConsumeResult trySetProperty(NamedProperty<? super T, V> $this$trySetProperty, T inObject, V value) {
        V result = $this$trySetProperty.trySetWithoutReassigning(inObject, value);
        if (result == null) {
            return null;
        }
        return new ConsumeResult.PropertyValue(result);
    }

}
