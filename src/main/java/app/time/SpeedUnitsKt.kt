@file:JvmName("SpeedUnitsKt")

package app.time

import kotlin.math.roundToInt

/**
 * Unit helpers for speed. The result is rounded to a whole number, so it suits display rather than
 * further math.
 */
fun metersToKilometers(meters: Double): Double = meters / 1000.0

/**
 * Dividing by 1000 and multiplying by 3600 is the same as multiplying by 3.6. For example, 10
 * m/s gives 36 and 12.5 m/s gives 45.
 */
fun convertMetersPerSecondToKilometersPerHour(metersPerSecond: Double): Int =
    (metersToKilometers(metersPerSecond) * 3600).roundToInt()
