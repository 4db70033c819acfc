package app.payment4

import app.dispatch.CoroutineDispatcherProvider
import app.fenbenix.StatefulFlowViewModel
import ride.mapping2.GetRideUseCase

/**
 * Starts from the current ride's fare when a ride is loaded, otherwise from all-zero amounts with
 * no tip.
 */
class RideFareViewModel(
    getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideFareViewModel.State>(
    getRideUseCase.ride.value?.let { it.toFareState() } ?: RideFareViewModel.State(),
    coroutineDispatcherProvider,
) {

    data class State(
        val passengerShare: Long = 0,
        val fare: Long = 0,
        val discount: Long = 0,
        val tip: Long? = null,
    )
}
