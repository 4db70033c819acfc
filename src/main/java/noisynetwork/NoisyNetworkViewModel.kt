/*
 * Decides whether the noisy-network alert is visible and exposes that as one State flag. When the
 * checker passed in returns true at construction, connectivity status and ride updates are
 * combined, and each new pair recomputes the flag through applyState. Collection runs in
 * viewModelScope on the IO dispatcher, and an exception is printed and ends it.
 * onNetworkStatusConsumed clears the flag until the next pair arrives.
 */
package noisynetwork

import app.ride8.NetworkNoiseAlertChecker
import androidx.lifecycle.viewModelScope
import app.socket2.NetworkConnectivityStatus
import app.socket2.GetNetworkConnectivityStatusUseCase as NetworkConnectivityStatusUseCase
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class NoisyNetworkViewModel(
    private val rideUseCase: GetRideUseCase,
    private val networkConnectivityStatusUseCase: NetworkConnectivityStatusUseCase,
    isNoisyNetworkAlertEnabledUseCase: NetworkNoiseAlertChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NoisyNetworkViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        if (isNoisyNetworkAlertEnabledUseCase.execute()) {
            observeNoisyNetwork()
        }
    }

    data class State(
        val isNoisyNetworkAlertVisible: Boolean = false
    )

    // The alert is shown while a ride is in progress and the network is disconnected.
    fun observeNoisyNetwork() {
        /**
         * combine emits once both flows have produced a value, then again on every later change of
         * either. The flag is set inside the lambda, so the empty collect below only starts the
         * flow.
         */
        val noisyNetworkFlow = networkConnectivityStatusUseCase.execute()
            .combine(rideUseCase.getRide()) { networkConnectivityStatus, ride ->
                val isNoisyNetworkAlertVisible = isRideActive(ride) &&
                    networkConnectivityStatus == NetworkConnectivityStatus.Disconnected
                applyState { copy(isNoisyNetworkAlertVisible = isNoisyNetworkAlertVisible) }
            }
        viewModelScope.launch(ioDispatcher()) {
            noisyNetworkFlow
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    fun onNetworkStatusConsumed() {
        applyState { copy(isNoisyNetworkAlertVisible = false) }
    }

    /**
     * A null ride counts as inactive. For example, ON_BOARD gives true, and any status outside the
     * four listed gives false.
     */
    fun isRideActive(ride: Ride?): Boolean {
        return ride != null && when (ride.status) {
            RideStatus.FINDING_DRIVER,
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD -> true
            else -> false
        }
    }
}
