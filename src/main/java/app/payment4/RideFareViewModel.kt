package app.payment4

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride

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

/**
 * The ride's own amounts; the tip stays null when the ride carries no tipping info or no amount.
 */
private fun Ride.toFareState(): RideFareViewModel.State = RideFareViewModel.State(
    passengerShare = passengerShare,
    fare = fare,
    discount = discountAmount,
    tip = tippingInfo?.tip?.amount?.toLong(),
)
