/*
 * Unboxes nullable numbers and turns null into zero of the same primitive type. Values that are
 * not null pass through unchanged, including NaN for float and double.
 */
package app.util;

public final class NullableNumbersKt {
    public static final int orZero(Integer value) {
        return value != null ? value.intValue() : 0;
    }

    public static final long orZero(Long value) {
        return value != null ? value.longValue() : 0L;
    }

    public static final float orZero(Float value) {
        return value != null ? value.floatValue() : 0.0f;
    }

    public static final double orZero(Double value) {
        return value != null ? value.doubleValue() : 0.0;
    }
}
