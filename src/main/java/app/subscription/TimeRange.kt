/*
 * Carries the formatted window text, the expiry flag and an optional remaining-time label.
 */
package app.subscription

data class TimeRange(
    val rangeValue: String,
    val isExpired: Boolean,
    val remainingDaysToCurrentDate: String?,
)
