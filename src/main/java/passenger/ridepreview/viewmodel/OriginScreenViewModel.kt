/*
 * Tracks which ride-flow step the origin screen shows, along with the origin and destination
 * parameters that go with it, and forwards menu and back selections to their logging use cases.
 * The screen starts at DrareBex with no parameters.
 */
package passenger.ridepreview.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.home.usecase.OriginBackSelectLogger
import app.home.usecase.OriginMenuSelectLogger
import app.ride.plan.RideFlowStep
import app.basevm.BaseViewModel2
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams

class OriginScreenViewModel(
    private val menuSelectEventLoggerUseCase: OriginMenuSelectLogger,
    private val backSelectEventLoggerUseCase: OriginBackSelectLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<OriginScreenViewModel.State>(
    State(selectedPage = RideFlowStep.DrareBex),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {


    data class State(
        val selectedPage: RideFlowStep,
        val originParams: OriginScreenParams? = null,
        val destination: DestinationScreenParams? = null,
    )

    fun isInOriginEdit(): Boolean {
        /**
         * Depends only on the step, not on whether origin params are set.
         */
        return currentState.selectedPage == RideFlowStep.EditOrigin
    }

    /**
     * Omitted arguments default to the current values, so changing only the page keeps the stored
     * params, while passing null explicitly clears them.
     */
    fun onPageChanged(
        selectedPage: RideFlowStep,
        params: OriginScreenParams? = currentState.originParams,
        destinationParams: DestinationScreenParams? = currentState.destination
    ) {
        applyState {
            // The whole State is rebuilt, so any field without a matching parameter here would
            // reset to its default.
            State(
                selectedPage = selectedPage,
                originParams = params,
                destination = destinationParams,
            )
        }
    }

    fun logMenuSelectEvent() {
        menuSelectEventLoggerUseCase.execute()
    }

    fun logBackSelectEvent() {
        backSelectEventLoggerUseCase.execute()
    }

}
