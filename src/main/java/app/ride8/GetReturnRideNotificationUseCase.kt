/*
 * Builds a return-ride suggestion for a finished ride, routed from its single destination back to
 * its origin. The checks run in a fixed order, and the first one that fails returns null.
 * Analytics are logged only once the user setting is read, so earlier rejections log nothing.
 */
package app.ride8

import analytics4.log
import analytics4.returnRideNotificationRejectedBySettingsEvent
import analytics4.returnRideNotificationShownEvent
import app.config4.GetAppConfigUseCase
import ride.ReturnRideNotification
import app.state4.ReturnRideNotificationSettings
import app.service.AppServiceFlowUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.toLatLng

class GetReturnRideNotificationUseCase(
    private val getSelectedServiceUseCase: AppServiceFlowUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val returnRideNotificationRepository: ReturnRideNotificationSettings,
) {
    /**
     * A null selected service is treated like Cab, so the suggestion is not blocked before a
     * service is known.
     */
    private val isCabServiceSelected: Boolean
        get() = getSelectedServiceUseCase.execute().value in setOf(AppServiceType.Tile.Cab, null)

    fun execute(ride: Ride?): ReturnRideNotification? {
        val returnRideNotificationConfig = getAppConfigUseCase.execute().value
            ?.evraLioNotification
            ?.takeIf { it.enable }
            ?: return null

        if (!isCabServiceSelected) {
            return null
        }

        ride ?: return null

        with(ride) {

            // shown only for a FINISHED ride with exactly one destination

            if (status != RideStatus.FINISHED || destinations.size != 1) {
                return null
            }

            // The shown event is logged before the destination location is read, so it is recorded
            // even when that location is missing and null follows.
            if (returnRideNotificationRepository.isEnabledFlow().value) {
                log(returnRideNotificationShownEvent)
            } else {
                log(returnRideNotificationRejectedBySettingsEvent)
                return null
            }

            val latlng = destinations.firstOrNull()?.location?.toLatLng() ?: return null

            return ReturnRideNotification(
                origin = latlng,
                destination = origin.location.toLatLng(),
                title = returnRideNotificationConfig.title,
                description = returnRideNotificationConfig.description,
                settingsHint = returnRideNotificationConfig.settingsHint.takeIf {
                    // The hint is kept only while its shown count is below the threshold. With
                    // threshold 3, counts 0 to 2 include it and 3 drops it. The count is only read
                    // here.
                    returnRideNotificationRepository.getSettingsHintShownCount() < returnRideNotificationConfig.settingsHintThreshold
                }
            )
        }
    }
}
