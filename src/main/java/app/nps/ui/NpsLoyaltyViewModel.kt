/*
 * Loads a loyalty message for one ride as soon as the view model is built and holds it in State.
 * The use case runs on the IO dispatcher, and on success its message title is copied into the
 * state.
 */
package app.nps.ui

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch
import loyalty.LoyaltyScoreUseCase
import taxi.tap30.passenger.domain.entity.RideId

class NpsLoyaltyViewModel(
    rideId: String,
    private val getLoyaltyScoreOfRideUseCase: LoyaltyScoreUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NpsLoyaltyViewModel.State>(
    State(),
    coroutineDispatcherProvider,
) {

    data class State(
        val loyaltyMessage: String? = null
    )

    private val rideId: RideId = RideId(rideId)

    init {
        fetchLoyaltyScoreOfRide()
    }

    fun fetchLoyaltyScoreOfRide() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val rideResult = getLoyaltyScoreOfRideUseCase.execute(rideId.id)
                applyState {
                    copy(loyaltyMessage = rideResult.message.title)
                }
            } catch (error: Throwable) {
                // Any failure leaves loyaltyMessage null, so the screen shows no message rather
                // than an error.
                error.printStackTrace()
            }
        }
    }
}
