/*
 * Models what a map label shows: Idle carries no title or level, SimpleLabel a title with an
 * AlertLevel, and TimeLabel adds a time string and a RidePhase.
 */
package app.ride.state

sealed class LabelState(
    open val title: String? = null,
    open val severityType: AlertLevel? = null
) {
    object Idle : LabelState()

    data class SimpleLabel(
        override val title: String,
        override val severityType: AlertLevel
    ) : LabelState(title, severityType)

    data class TimeLabel(
        override val title: String,
        val time: String,
        val type: RidePhase,
        override val severityType: AlertLevel
    ) : LabelState(title, severityType)
}
