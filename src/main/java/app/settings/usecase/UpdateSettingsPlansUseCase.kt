/*
 * Resolves the overrides against the stored preferences through GetCombinedPlansFlowUseCase, so
 * the traffic-needs-air-pollution rule applies. It then persists the full result and returns the
 * repository's Result.
 */
package app.settings.usecase

import app.settings4.AppSettingsRepository

open class UpdateSettingsPlansUseCase(
    private val settingRepository: AppSettingsRepository,
    private val getSettingsPlansUseCase: GetCombinedPlansFlowUseCase
) {
    open suspend fun execute(
        trafficEnableOverride: Boolean? = null,
        airPollutionEnableOverride: Boolean? = null
    ): Result<Unit> {
        val settingPlans = getSettingsPlansUseCase.execute(trafficEnableOverride, airPollutionEnableOverride)
        return settingRepository.updateSettingsPlans(settingPlans)
    }
}
