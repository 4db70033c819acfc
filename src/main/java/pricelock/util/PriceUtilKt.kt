/*
 * Formats prices with fa-IR digit grouping, turns a fractional hour into a one-hour time range,
 * and turns a subscription's expiry into a label using its single largest time unit. It also
 * compares two coordinates by distance and rounds doubles to seven decimals.
 */
package pricelock.util

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.subscription.Subscription
import app.util.orZero
import compose.extension.localized
import java.text.NumberFormat
import java.util.Locale
import taxi.tap30.passenger.feature.pricelock.R

@Composable
fun formatPrice(price: Long): String {
    // The fa-IR locale sets the grouping; formatPriceWithCurrency puts the same text into a string
    // resource.
    val formatter = NumberFormat.getNumberInstance(Locale("fa", "IR"))
    return formatter.format(price)
}

@Composable
fun formatPriceWithCurrency(price: Long): String {
    val formatter = NumberFormat.getNumberInstance(Locale("fa", "IR"))
    return stringResource(R.string.price_lock_price_format, formatter.format(price))
}

@SuppressLint("DefaultLocale")
fun formatTimeRange(cost: Float): String {
    // Cost is hours as a fraction: 1.5 gives 90 minutes, a start of 01:30 and an end of 02:30;
    // hours wrap at 24, so 23.5 ends at 00:30.
    val totalMinutes = (cost * 60).toInt()
    val startHour = (totalMinutes / 60) % 24
    val startMinute = totalMinutes % 60
    val endTotalMinutes = totalMinutes + 60
    val endHour = (endTotalMinutes / 60) % 24
    val endMinute = endTotalMinutes % 60
    return "${String.format("%02d:%02d", endHour, endMinute)} - ${String.format("%02d:%02d", startHour, startMinute)}"
}

val Subscription.remainingTimeText: String
    @Composable
    get() {
        // A missing expiry counts as zero and a past expiry is clamped to zero, so both reach the
        // one-minute fallback.
        val remainingTimeMillis = (expirationDate.orZero() - System.currentTimeMillis()).coerceAtLeast(0L)
        val totalMinutes = remainingTimeMillis / (1000 * 60)
        val totalHours = totalMinutes / 60
        val totalDays = totalHours / 24
        val minutesPart = totalMinutes % 60

        // Only the largest nonzero unit is shown: 90 minutes gives totalHours 1, so it reads as
        // one hour and the remaining minutes are dropped.
        return when {
            totalDays > 0 -> {
                val daysStr = totalDays.localized()
                "$daysStr روز"
            }
            totalHours > 0 -> {
                val hoursStr = totalHours.localized()
                "$hoursStr ساعت"
            }
            minutesPart > 0 -> {
                val minutesStr = minutesPart.localized()
                "$minutesStr دقیقه"
            }
            else -> {
                "۱ دقیقه"
            }
        }
    }

fun isSameLocation(
    startLatitude: Double,
    startLongitude: Double,
    endLatitude: Double,
    endLongitude: Double,
    threshold: Float = 1.0f
): Boolean {
    val results = FloatArray(1)
    android.location.Location.distanceBetween(
        startLatitude, startLongitude,
        endLatitude, endLongitude,
        results,
    )
    // distanceBetween writes the distance in metres to results[0]; the threshold is also in
    // metres, and a distance equal to it counts as different.
    return results[0] < threshold
}

fun Double.roundTo7Decimals(): Double {
    // For example, 35.123456789 scales to 351234567.89, rounds to 351234568 and divides back to
    // 35.1234568; exact halves round to even.
    return (this * 1e7).let { kotlin.math.round(it) / 1e7 }
}
