package analytics.setting

import kotlinx.serialization.Serializable

/**
 * Logged when the air pollution plan is switched on or off, with where it was switched.
 */
@Serializable
data class AirPollutionPlanStateChangeData(
    val tripId: String,
    val state: PlanState,
    val planStateChangePlace: PlanStateChangePlace,
)
