package passenger.inridenavigation

import app.dispatch.CoroutineDispatcherProvider
import app.ride.message.RideMessage
import app.ride.ui3.RideNotice
import app.rideforothers.RiderAction
import app.safety2.GetRideActiveSafetyStateUseCase
import app.ride8.MultiRequestBatchClearer
import app.architecture.StatefulViewModel
import ride.mapping2.GetRideUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class InRideNavigationViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getRideActiveSafetyState: GetRideActiveSafetyStateUseCase,
    private val updateSelectedRiderUseCase: RiderAction,
    private val clearActiveMultiRequestBatchUseCase: MultiRequestBatchClearer,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<InRideNavigationViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * A null navigation means there is nothing to show.
     */
    data class State(
        val navigation: RideNotice? = null
    )

    init {
        observeRide()
    }

    fun observeRide() {
        launch {
            withContext(ioDispatcher()) {
                // combine emits only after both the ride and the safety flow have produced a
                // value. collectLatest cancels an unfinished handler when a newer pair arrives.
                getRideUseCase.getRide()
                    .combine(getRideActiveSafetyState.execute()) { ride, safety ->
                        ride to safety
                    }
                    .collectLatest { (ride, safety) ->
                        if (ride == null) {
                            // With no ride, any pending notice is dropped.
                            resetState()
                            return@collectLatest
                        }

                        when (ride.status) {
                            RideStatus.FINDING_DRIVER -> handleRideTags(ride)
                            // These statuses need no notice, so any earlier one is cleared.
                            RideStatus.DRIVER_ASSIGNED,
                            RideStatus.DRIVER_ARRIVED,
                            RideStatus.ON_BOARD -> resetState()
                            RideStatus.CANCELED -> {
                                // The rider is passed to updateSelectedRiderUseCase before the
                                // request message is posted.
                                updateSelectedRider(ride)
                                setNavigationEvent(RideMessage.CancelledMessage.INSTANCE)
                            }
                            RideStatus.DRIVER_NOT_FOUND -> {
                                updateSelectedRider(ride)
                                setNavigationEvent(RideMessage.DriverNotFoundMessage.INSTANCE)
                            }
                            // A null safety state counts as not in progress, so the rating is
                            // shown.
                            RideStatus.FINISHED -> {
                                // No rating navigation while an active safety check is still running
                                if (safety?.status != "IN_PROGRESS") {
                                    showCompletedRide(ride)
                                } else {
                                    resetState()
                                }
                            }
                        }
                    }
            }
        }
    }

    fun handleRideTags(ride: Ride) {
        when {
            // Prebooked rides show no finding-driver notice. Other rides clear the active
            // multi-request batch before the notice is set.
            ride.tags?.any { it is RideTag.Prebook } == true -> resetState()
            else -> {
                clearActiveMultiRequestBatchUseCase.execute()
                applyState { withFindingDriverState(ride) }
            }
        }
    }

    private fun State.withFindingDriverState(ride: Ride): State =
        copy(
            navigation = RideNotice.FindingDriver(ride, RideMessage.FindingNewDriverMessage.INSTANCE)
        )

    fun showCompletedRide(ride: Ride) {
        applyState { withRideState(ride) }
    }

    private fun State.withRideState(ride: Ride): State =
        copy(
            navigation = RideNotice.Rating(ride)
        )

    fun setNavigationEvent(message: RideMessage) {
        applyState { withCancellation(message) }
    }

    private fun State.withCancellation(message: RideMessage): State =
        copy(
            navigation = RideNotice.RideRequest(message)
        )

    /**
     * Clears the notice after it is handled. A later ride or safety emission can set it again.
     */
    fun navigationCompleted() {
        resetState()
    }

    fun updateSelectedRider(ride: Ride) {
        updateSelectedRiderUseCase.execute(ride.rider)
    }

    fun resetState() {
        applyState { clearNavigation() }
    }

    private fun State.clearNavigation(): State =
        copy(
            navigation = null
        )
}
