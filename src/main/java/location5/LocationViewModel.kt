/*
 * Forwards the user's location to a send use case, at most once per configured interval, but only
 * when the app config has footprint tracking enabled. The init block starts two coroutines. One
 * copies the first footprint config it receives into a state flow. The other waits on that flow
 * and starts a throttled location collection. All work runs on the IO dispatcher in
 * viewModelScope, so it stops when the view model is cleared.
 */
package location5

import androidx.lifecycle.viewModelScope
import app.config3.FootprintConfig
import app.config2.GetAppConfigFlowUseCase
import dispatchers.DispatcherProvider
import app.flow.throttleFirst
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.flags.UserLocation
import app.location.update.GetUserLocationFlowUseCase
import app.location.update.SendUserLocationUseCase
import m2.BaseViewModel

internal class LocationViewModel(
    getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    sendUserLocationUseCase: SendUserLocationUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<Unit, Unit>(Unit, coroutineDispatcherProvider = coroutineDispatcherProvider) {
    /**
     * Keeps the running location collection so that a restart can cancel it rather than run a
     * second one.
     */
    private var locationJob: Job? = null

    private val userLocationFlowUseCase = getUserLocationFlowUseCase

    private val appConfigFlowUseCase = getAppConfigFlowUseCase

    private val sendUserLocationUseCase = sendUserLocationUseCase

    /**
     * Stays null until the first config arrives and is never replaced afterwards, so the collector
     * below sees only one footprint.
     */
    private val locationFootprint = MutableStateFlow<FootprintConfig?>(null)

    init {
        observeLocationAppConfig()
        startSendingUserLocationIfNeeded()
    }

    private fun observeLocationAppConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            appConfigFlowUseCase.execute().filterNotNull().collect { appConfig ->
                // Only the first received footprint config is kept.
                if (locationFootprint.value == null) {
                    locationFootprint.value = appConfig.footprint
                }
            }
        }
    }

    private fun sendUserLocations(userLocation: UserLocation) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each send runs in its own coroutine, so a slow send does not hold up the location
            // collector.
            sendUserLocationUseCase.execute(userLocation)
        }
    }

    private fun startObserveUserLocation(intervalWindow: Long) {
        locationJob?.cancel()
        locationJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            userLocationFlowUseCase.execute()
                .filterNotNull()
                .throttleFirst(intervalWindow)
                .collect { userLocation ->
                    sendUserLocations(userLocation)
                }
        }
    }


    private fun startSendingUserLocationIfNeeded() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            locationFootprint.filterNotNull().collect { footprint ->
                val interval = footprint.sendingTimeIntervalSeconds
                // A disabled footprint, or an interval of zero or less, starts nothing. For
                // example, an interval of 30 gives a window of 30000.
                if (footprint.enable && interval > 0) {
                    startObserveUserLocation(intervalWindow = interval * 1000)
                }
            }
        }

    }
}
