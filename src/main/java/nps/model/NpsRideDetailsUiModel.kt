/*
 * Groups a ride's date, driver and payment info, route points and an optional support shortcut for
 * display.
 */
package nps.model

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class NpsRideDetailsUiModel(
    val rideDate: TimeEpoch,
    val npsDriverInfoUiModel: NpsDriverInfoUiModel,
    val npsPaymentInfoUiModel: NpsPaymentInfoUiModel,
    val rideLocations: RideLocations,
    val supportShortcut: NpsSupportShortcutUiModel?
)
