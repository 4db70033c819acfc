/*
 * Models a subscription between two locations whose daily window lasts one hour from startHour. It
 * checks that window against the device's local clock and formats it, with the time left before
 * expiration, into a TimeRange for display; remaining credit is derived from the two credit
 * fields.
 */
package app.subscription

import java.util.Calendar

data class Subscription(
    val id: String?,
    val origin: Location,
    val destination: Location,
    val fee: Fee?,
    val lockedPrice: Long,
    val startHour: Float, // e.g., 7.5 for 07:30
    val expirationDate: Long?,
    val usedCredit: Long?,
    val maxCredit: Long?
) {
    /**
     * True when local time falls in [start, start + 60) minutes; for example, startHour 23.5 gives
     * 1410 to 30, so the wrapping branch applies.
     */
    val currentTimeIsInRage: Boolean get() {
        val calendar = Calendar.getInstance()
        val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

        val startHourInt = startHour.toInt()
        // The fractional hour becomes minutes, truncated, so 7.5 gives 450.
        val startMinutes = startHourInt * 60 + ((startHour - startHourInt) * 60).toInt()

        val endMinutes = (startMinutes + 60) % (24 * 60) // +1 hour, wrap around at midnight

        return if (startMinutes < endMinutes) {
            currentMinutes in startMinutes until endMinutes
        } else {
            currentMinutes >= startMinutes || currentMinutes < endMinutes
        }
    }

    fun getFormattedTimeRange(): TimeRange {
        val startHour = this.startHour.toInt()
        val startMinute = ((this.startHour - startHour) * 60).toInt()
        // Float modulo wraps the end past midnight, so 23.5 yields 00:30.
        val endHourValue = (this.startHour + 1.0f) % 24f
        val endHour = endHourValue.toInt()
        val endMinute = ((endHourValue - endHour) * 60).toInt()

        val startTime = "%02d:%02d".format(startHour, startMinute)
        val endTime = "%02d:%02d".format(endHour, endMinute)
        val timeRangeText = "$startTime تا $endTime"

        val currentTime = System.currentTimeMillis()
        // A missing expiration date counts as expired, which leaves remainingTimeText null.
        val expired = expirationDate == null || currentTime > expirationDate

        val remainingTimeText = if (expirationDate != null && !expired) {
            val remainingTimeMillis = expirationDate - currentTime
            val remainingMinutes = remainingTimeMillis / (1000 * 60)
            val remainingHours = remainingTimeMillis / (1000 * 60 * 60)
            val remainingDays = remainingTimeMillis / (1000 * 60 * 60 * 24)

            when {
                // Integer division truncates, so 47 hours left shows as one day.
                remainingDays >= 1 -> "${remainingDays.toInt().toPersianDigits()} روز مانده"
                remainingHours >= 1 -> "${remainingHours.toInt().toPersianDigits()} ساعت مانده"
                remainingMinutes >= 1 -> "${remainingMinutes.toInt().toPersianDigits()} دقیقه مانده"
                else -> "۱ دقیقه مانده"
            }
        } else null

        return TimeRange(timeRangeText, expired, remainingTimeText)
    }

    /**
     * Null unless both credit fields are present.
     */
    fun getRemainingCredit(): Long? =
        if (maxCredit != null && usedCredit != null) maxCredit - usedCredit
        else null
}
