package analytics.setting

import kotlinx.serialization.Serializable

/**
 * Where a plan was switched: in the settings screen or during navigation.
 */
@Serializable
enum class PlanStateChangePlace {
    PLAN_STATE_CHANGE_PLACE_FROM_SETTING,
    PLAN_STATE_CHANGE_PLACE_FROM_NAVIGATION,
}
