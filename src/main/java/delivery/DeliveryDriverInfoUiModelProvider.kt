package delivery

import app.compose.trip.TripStatus
import app.dispatch.combine
import app.ride.service.DriverArrivingSoonDetector
import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetRideUseCase
import ride.presentation.BaseDriverInfoMapper
import ride.ui.model.DriverInfoUiModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The driver card of a delivery (bike or car) ride. Like the cab mapper, but chat at onboard keeps
 * the base default (off), since a delivery has no passenger on board.
 */
class DeliveryDriverInfoUiModelProvider(
    private val getRideUseCase: GetRideUseCase,
    private val detectDriverArrivingSoonUseCase: DriverArrivingSoonDetector,
) : BaseDriverInfoMapper() {
    override fun execute(chatAtOnboardAvailable: StateFlow<Boolean>): StateFlow<DriverInfoUiModel?> =
        getRideUseCase.getRide().combine(chatAtOnboardAvailable) { ride: Ride?, showMincedCallNumber ->
            ride.buildDriverInfo(showMincedCallNumber)
        }

    private fun Ride?.buildDriverInfo(showMincedCallNumber: Boolean): DriverInfoUiModel? {
        // No card without both a ride and its driver.
        val driver = this?.driver ?: return null
        return driver.createDriverInfoUiModel(
            status = status.toTripStatus(detectDriverArrivingSoonUseCase.execute(this)),
            rideMessagingType = messagingType,
            driverCallType = callType,
            showMincedCallNumber = showMincedCallNumber
        )
    }

    /**
     * Arriving soon overrides only DRIVER_ASSIGNED; any other status falls back to Assigned.
     */
    private fun RideStatus.toTripStatus(isArrivingSoon: Boolean): TripStatus = when (this) {
        RideStatus.DRIVER_ASSIGNED -> if (isArrivingSoon) TripStatus.DranoNix else TripStatus.Assigned
        RideStatus.DRIVER_ARRIVED -> TripStatus.Arrived
        RideStatus.ON_BOARD -> TripStatus.Onboard
        else -> TripStatus.Assigned
    }
}
