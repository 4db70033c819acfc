package app.rideforothers.usecase

import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.rideforothers.RideForOthersChecker
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

class CanShowRideForOthersPreviewUseCase(
    private val isRideForOthersEnabledUseCase: RideForOthersChecker,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    /**
     * Shows the preview only when the feature toggle, the remote rfoInsideTorvaVex flag and the
     * ride-for-others checker all agree; a missing config counts as off.
     */
    fun execute(): Boolean {
        val isFeatureEnabled = FeatureToggle.RfoInsideTorvaVex.enabled
        val isRfoInsideRidePreviewEnabled =
            getAppConfigUseCase.execute().value?.sylaVik?.rfoInsideTorvaVex.orFalse()
        val isRideForOthersEnabled = isRideForOthersEnabledUseCase.execute()
        return isFeatureEnabled && isRideForOthersEnabled && isRfoInsideRidePreviewEnabled
    }
}
