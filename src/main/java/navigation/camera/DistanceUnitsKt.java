/*
 * Converts between meters and kilometers by dividing or multiplying by 1000; the float overload
 * widens to double first, so 1500f gives 1.5.
 */
package navigation.camera;

public final class DistanceUnitsKt {
    public static final double metersToKilometers(float f) {
        return f / 1000.0;
    }

    public static final double kilometersToMeters(double d) {
        return d * 1000;
    }

    public static final double metersToKilometers(double d) {
        return d / 1000;
    }
}
