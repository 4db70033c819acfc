/*
 * Formats a latitude and longitude as four-decimal strings joined by a comma and wraps that text
 * in the location UI model.
 */
package app.poi.ui

import app.flags.LatLng as LatLng2
import kotlin.math.abs
import kotlin.math.roundToLong

// 37.5735193° → "37.5735": 소수점 4자리 수준에서 반올림처리.
// (Double) → (String)
fun formatCoordinate(degree: Double): String {
    // Rounds once to whole ten-thousandths, so 37.5735193 becomes 375735, and splits that into the
    // integer part 37 and the zero-padded fraction "5735".
    val scaled = (degree * 10_000).roundToLong()
    // The sign comes from the rounded value, so -0.00004 rounds to 0 and prints "0.0000" with no
    // minus.
    val sign = if (scaled < 0) "-" else ""
    val absScaled = abs(scaled)

    val int = absScaled / 10_000
    val frac = (absScaled % 10_000).toString().padStart(4, '0')

    return "$sign$int.$frac"
}

fun LatLng2.formatLatLng(): String =
    "${formatCoordinate(latitude)}, ${formatCoordinate(longitude)}"

fun createLocationCoordinatesUiModel(latLng: LatLng2) = LocationCoordinatesUiModel(
    location = latLng.formatLatLng()
)
