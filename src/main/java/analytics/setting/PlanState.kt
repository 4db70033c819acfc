package analytics.setting

import kotlinx.serialization.Serializable

/**
 * Whether a plan (traffic, air pollution) is turned on or off; the constant names are the
 * serialized values.
 */
@Serializable
enum class PlanState {
    PLAN_STATE_ON,
    PLAN_STATE_OFF,
}
