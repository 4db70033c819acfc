/*
 * Converts meters to kilometers, and meters per second to rounded kilometers per hour: 10 m/s
 * gives 36.
 */
package app.time;

import math.MathKt;

public final class SpeedUnitsKt {
    public static final double metersToKilometers(double meters) {
        return meters / 1000.0d;
    }

    public static final int convertMetersPerSecondToKilometersPerHour(double metersPerSecond) {
        return MathKt.roundToInt(metersToKilometers(metersPerSecond) * 3600);
    }
}
