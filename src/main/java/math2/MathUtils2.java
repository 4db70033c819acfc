/*
 * Angle conversion between degrees and radians, plus a float helper that maps null and NaN to
 * zero.
 */
package math2;

public final class MathUtils2 {
    public static final double HALF_TURN_DEGREES = 180.0;

    public static final double toDegrees(double value) {
        // For example, Math.PI gives 180.0 and Math.PI / 2 gives 90.0.
        return value * 180.0 / Math.PI;
    }
    
    public static final double toRadians(double value) {
        return value * Math.PI / 180.0;
    }

    /**
     * Null and NaN both become 0.0f, while infinities and every other value pass through
     * unchanged.
     */
    public static final float toNotNullNaNFloat(Float value) {
        return value == null || Float.isNaN(value.floatValue()) ? 0.0f : value.floatValue();
    }
}
