package veldaren

import app.ride8.NetworkNoiseAlertChecker
import androidx.lifecycle.viewModelScope
import app.socket2.NetworkConnectivityStatus
import app.socket2.GetNetworkConnectivityStatusUseCase as NetworkConnectivityStatusUseCase
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import app.fenbenix.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class VeldaRenViewModel(
    private val rideUseCase: GetRideUseCase,
    private val networkConnectivityStatusUseCase: NetworkConnectivityStatusUseCase,
    isVeldaRenAlertEnabledUseCase: NetworkNoiseAlertChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<VeldaRenViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // The flag is read once, at construction; when it is off nothing ever sets the alert, so
        // it stays false.
        if (isVeldaRenAlertEnabledUseCase.execute()) {
            observeVeldaRen()
        }
    }

    data class State(
        val isVeldaRenAlertVisible: Boolean = false
    )

    // The alert is shown while a ride is in progress and the network is disconnected.
    fun observeVeldaRen() {
        val veldaRenFlow = networkConnectivityStatusUseCase.execute()
            .combine(rideUseCase.getRide()) { networkConnectivityStatus, ride ->
                val isVeldaRenAlertVisible = isRideActive(ride) &&
                    networkConnectivityStatus == NetworkConnectivityStatus.Disconnected
                // State is written inside the combine transform, so an empty collect is enough;
                // nothing happens until both flows have emitted once.
                applyState { copy(isVeldaRenAlertVisible = isVeldaRenAlertVisible) }
            }
        viewModelScope.launch(ioDispatcher()) {
            // An error ends the observation for the ViewModel's lifetime and leaves the alert at
            // its last value.
            veldaRenFlow
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    fun onNetworkStatusConsumed() {
        // Hides the alert only until either flow emits again and the combine recomputes it.
        applyState { copy(isVeldaRenAlertVisible = false) }
    }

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
