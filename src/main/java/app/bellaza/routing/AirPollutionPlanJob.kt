/*
 * Requests a settings-plan update for the air-quality toggle; its pre-apply step turns off noisy
 * location status and shows the bottom bar only when air quality is enabled.
 */
package app.bellaza.routing

import settings.SettingUpdateReason

internal suspend fun RoutingViewModel.airPollutionPlanJob(airQualityEnabled: Boolean) {
    updateSettingsPlans(
        airQualityPlanWasEnabled = airQualityEnabled,
        settingChanged = SettingUpdateReason.SettingChanged,
        beforeSettingApplied = {
            setLocationStatusNoisy(false)
            setBottomBarVisible(airQualityEnabled)
        },
        afterSettingApplied = { }
    )
}
