/*
 * Resolves the traffic and air pollution flags into one SettingsPlans value. It reads the current
 * value of each preference flow once and lets optional overrides replace them. It then enforces
 * that traffic is never on without air pollution.
 */
package app.settings.usecase

import app.settings3.SettingsPlans
import kotlinx.coroutines.flow.first

open class GetCombinedPlansFlowUseCase(
    private val getTrafficPlanFlowUseCase: GetTrafficPlanFlowUseCase,
    private val getAirPollutionPlanFlowUseCase: GetAirPollutionPlanFlowUseCase
) {
    // The traffic plan is only enabled together with the air pollution plan.
    private fun toSettingsPlans(
        trafficEnable: Boolean,
        airPollutionEnable: Boolean
    ): SettingsPlans {
        return when {
            !airPollutionEnable -> SettingsPlans(false, false)
            // The first SettingsPlans argument is traffic and the second is air pollution.
            !trafficEnable -> SettingsPlans(false, true)
            else -> SettingsPlans(true, true)
        }
    }

    open suspend fun execute(
        trafficEnableOverride: Boolean? = null,
        airPollutionEnableOverride: Boolean? = null
    ): SettingsPlans {
        // first() suspends until each flow emits a value.
        val trafficPlanFromPreference = getTrafficPlanFlowUseCase.execute().first()
        val airPollutionPlanFromPreference = getAirPollutionPlanFlowUseCase.execute().first()

        // Examples: an override of traffic true alone gives (true, true). An override of air false
        // alone gives (false, false). Traffic true with air false gives (false, false), because
        // the air override wins.
        return if (trafficEnableOverride != null || airPollutionEnableOverride != null) {
            val trafficEnable =
                trafficEnableOverride ?: (airPollutionEnableOverride == true && trafficPlanFromPreference)

            val airPollutionEnable = when {
                airPollutionEnableOverride != null -> airPollutionEnableOverride
                trafficEnableOverride == true -> true
                else -> airPollutionPlanFromPreference
            }

            toSettingsPlans(trafficEnable, airPollutionEnable)
        } else {
            toSettingsPlans(trafficPlanFromPreference, airPollutionPlanFromPreference)
        }
    }
}
