/*
 * Serializable payload recording a trip's new plan state and where it changed.
 */
package analytics.setting

import kotlinx.serialization.Serializable

@Serializable
data class TrafficPlanStateChangeData(
    val tripId: String,
    val state: PlanState,

    val planStateChangePlace: PlanStateChangePlace,
)
