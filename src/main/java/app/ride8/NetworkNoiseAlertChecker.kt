/*
 * Returns true only when the VeldaRenAlert toggle is on and the current config's
 * networkNoiseHandling exists with enable set; a null config gives false.
 */
package app.ride8

import app.config4.GetAppConfigUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

class NetworkNoiseAlertChecker(
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun execute(): Boolean {
        val config = getAppConfigUseCase.execute().value?.networkNoiseHandling
        return FeatureToggle.VeldaRenAlert.enabled && config != null && config.enable
    }
}
