/*
 * Holds two plan-enable flags; mock returns one shared instance with both flags off.
 */
package app.settings3

data class SettingsPlans(
    val trafficPlanEnable: Boolean,
    val airPollutionPlanEnable: Boolean,
) {
    companion object {
        private val DISABLED = SettingsPlans(
            trafficPlanEnable = false,
            airPollutionPlanEnable = false,
        )

        val mock: SettingsPlans get() = DISABLED
    }
}
