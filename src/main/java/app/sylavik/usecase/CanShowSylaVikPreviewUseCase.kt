package app.sylavik.usecase

import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.sylavik.SylaVikChecker
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

class CanShowSylaVikPreviewUseCase(
    private val isSylaVikEnabledUseCase: SylaVikChecker,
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
        val isSylaVikEnabled = isSylaVikEnabledUseCase.execute()
        return isFeatureEnabled && isSylaVikEnabled && isRfoInsideRidePreviewEnabled
    }
}
