/*
 * Converts a call config into a driver call type when new ride communication is on in both the app
 * config and the feature toggle and a config is supplied, and otherwise falls back.
 */
package payment.mapping

import app.config4.GetAppConfigUseCase
import taxi.tap30.api.models.numbermask.CallConfigDto
import taxi.tap30.api.models.numbermask.toDriverCallType as callConfigToDriverCallType
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

class DriverCallMapper(
    private val getAppConfigUseCase: GetAppConfigUseCase
) {
    fun toDriverCallType(noneConfig: Boolean, callConfigDto: CallConfigDto?): DriverCallType {
        val appConfig = getAppConfigUseCase.execute().value
        // The let body returns from the function, so the elvis fallback runs only when takeIf
        // yields null; noneConfig then picks None(null) over Direct.
        appConfig?.newRideCommunication.takeIf {
            it != null && it.enable && FeatureToggle.NewRideCommunication.enabled && callConfigDto != null
        }?.let {
            return callConfigDto!!.callConfigToDriverCallType()
        } ?: return if (noneConfig) DriverCallType.None(null) else DriverCallType.Direct
    }
}
