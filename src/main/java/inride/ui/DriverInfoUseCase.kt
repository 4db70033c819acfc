/*
 * Turns the current ride and a secure-call loading flag into driver info for the UI. execute
 * combines the two flows and rebuilds the model each time either one emits. buildDriverInfo maps
 * the ride status and turns an assigned ride into DranoNix when the arriving-soon detector reports
 * true. Chat availability at onboard is read from the current app config on each call.
 */
package inride.ui

import app.android.ext.orFalse
import app.compose.trip.TripStatus
import app.config4.GetAppConfigUseCase
import app.dispatch.combine
import app.ride.service.DriverArrivingSoonDetector
import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetRideUseCase
import ride.presentation.BaseDriverInfoMapper
import ride.ui.model.DriverInfoUiModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class DriverInfoUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val detectDriverArrivingSoonUseCase: DriverArrivingSoonDetector,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : BaseDriverInfoMapper() {
    /**
     * Uses the app.dispatch combine, which yields a StateFlow here; each pair of latest values
     * becomes a model or null.
     */
    override fun execute(secureCallLoading: StateFlow<Boolean>): StateFlow<DriverInfoUiModel?> {
        val rideFlow = getRideUseCase.getRide()

        return rideFlow.combine(
            secureCallLoading,
        ) { ride, loading ->
            ride.buildDriverInfo(loading)
        }
    }

    private fun Ride?.buildDriverInfo(secureCallLoading: Boolean): DriverInfoUiModel? {
        // Without a ride or an assigned driver there is nothing to show, so the UI receives null.
        if (this == null || driver == null) return null
        // The detector runs on every emission, so arriving-soon is re-evaluated whenever the ride
        // or the loading flag changes.
        val rideStatus = status.resolveRideStatus(detectDriverArrivingSoonUseCase.execute(this))

        return driver!!.createDriverInfoUiModel(
            status = rideStatus,
            rideMessagingType = messagingType,
            driverCallType = callType,
            showMincedCallNumber = secureCallLoading
        )
    }

    private fun RideStatus.resolveRideStatus(isArrivingSoon: Boolean): TripStatus {
        // Only DRIVER_ASSIGNED can become DranoNix; DRIVER_ARRIVED with isArrivingSoon true still
        // maps to Arrived, and any unhandled status falls back to Assigned.
        return if (this == RideStatus.DRIVER_ASSIGNED && isArrivingSoon) {
            TripStatus.DranoNix
        } else {
            when (this) {
                RideStatus.DRIVER_ASSIGNED -> TripStatus.Assigned
                RideStatus.DRIVER_ARRIVED -> TripStatus.Arrived
                RideStatus.ON_BOARD -> TripStatus.Onboard
                else -> TripStatus.Assigned
            }
        }
    }

    override fun isChatAtOnboardAvailable(): Boolean {
        val appConfig = getAppConfigUseCase.execute().value
        // A missing config or chatNewDesign block yields false through orFalse.
        return appConfig?.chatNewDesign?.isAvailableAtOnBoard.orFalse()
    }
}
