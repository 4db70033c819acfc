/*
 * Keeps a stored activity-widget progress start state in step with the current ride. On start it
 * watches the non-null ride together with the stored start state. A stored ride id that is missing
 * or different clears the state first. Driver-assigned and on-board rides stamp a start time once,
 * and the other listed statuses clear it. Stopping the component clears it too.
 */
package superapp.activitywidget

import activitywidget.ActivityWidgetStore
import activitywidget.SetLastProgressedStateUseCase
import app.activitywidget.ActivityWidgetProgressStartState
import app.base.LifecycleComponent
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class ActivityWidgetMicroService(
    private val getRideUseCase: GetRideUseCase,
    private val timeAssistant: TimeAssistant,
    private val activityWidgetProgressStartStateUseCase: ActivityWidgetStore,
    private val setActivityWidgetLastProgressedStateUseCase: SetLastProgressedStateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {


    /**
     * Starts progress only when none is recorded, so repeated emissions for an ongoing ride keep
     * the first start time.
     */
    private fun handleProgressStartState(rideId: RideId, startTime: Long) {
        if (isProgressNotStarted(startTime)) {
            startProgress(rideId)
        }
    }

    // A start time of 0 means no progress has been started yet
    private fun isProgressNotStarted(startTime: Long): Boolean {
        return startTime == 0L
    }

    /**
     * Stamps the time from getServerSyncNowMillis together with this ride's id.
     */
    private fun startProgress(rideId: RideId) {
        activityWidgetProgressStartStateUseCase.updateProgressStartState(
            ActivityWidgetProgressStartState(
                startTime = timeAssistant.getServerSyncNowMillis(),
                rideId = rideId,
            )
        )
    }

    /**
     * Sets the start time back to 0 with no ride id, which isProgressNotStarted reads as not
     * started, and sets the last progressed state to null.
     */
    fun resetProgress() {
        activityWidgetProgressStartStateUseCase.updateProgressStartState(
            ActivityWidgetProgressStartState(
                startTime = 0L,
                rideId = null,
            )
        )
        setActivityWidgetLastProgressedStateUseCase.set(null)
    }

    override fun onStart() {
        this.launch {
            // combine emits the latest pair whenever either flow emits, once both have emitted;
            // null rides are dropped before pairing.
            getRideUseCase.getRide().filterNotNull()
                .combine(activityWidgetProgressStartStateUseCase.progressStartState()) { ride, startState -> ride to startState }
                .collect { (ride, progressStartState) ->
                    if (progressStartState.rideId == null || progressStartState.rideId != ride.id)
                        // A stored state for no ride or for another ride is cleared before the
                        // status is handled.
                        resetProgress()
                    // Statuses not listed here take no action. Example: with stored (0, null) and
                    // ride R DRIVER_ASSIGNED, the state is reset, then startTime 0 starts progress
                    // for R; a later emission for R with a nonzero start changes nothing.
                    when (ride.status) {


                        RideStatus.DRIVER_ASSIGNED -> {
                            handleProgressStartState(ride.id, progressStartState.startTime)

                        }


                        RideStatus.DRIVER_ARRIVED -> {
                            resetProgress()
                        }


                        RideStatus.ON_BOARD -> {
                            handleProgressStartState(ride.id, progressStartState.startTime)
                        }

                        RideStatus.FINISHED -> {
                            resetProgress()
                        }

                        RideStatus.CANCELED -> {
                            resetProgress()
                        }

                        RideStatus.DRIVER_NOT_FOUND -> {
                            resetProgress()
                        }

                        RideStatus.FINDING_DRIVER -> {
                            resetProgress()
                        }

                    }
                }
        }
    }

    /**
     * Clears the stored progress state whenever the component stops.
     */
    override fun onStop() {
        resetProgress()
    }
}
