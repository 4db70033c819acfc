/*
 * Starts the ride routing socket listener on lifecycle start, but only when both the local toggle
 * and the remote config allow it. It stops the listener on lifecycle stop.
 */
package app.riderouting

import app.base.LifecycleComponent
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

class RideRoutingSocketService(
    private val rideRoutingSocket: RideRoutingSocketListener,
    private val appConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(
    coroutineDispatcherProvider
) {

    override fun create() {
        start()
    }

    override fun onStart() {
        // Failures are printed rather than thrown, so they do not break the lifecycle.
        runCatching { startRoutingSocket() }.exceptionOrNull()?.printStackTrace()
    }

    private fun startRoutingSocket() {
        if (!isRideRoutingEnabled()) {
            return
        }
        // start runs in a coroutine of this component, and its own exceptions are printed as well.
        launch { runCatching { rideRoutingSocket.start() }.exceptionOrNull()?.printStackTrace() }
    }

    override fun onStop() {
        // stop is called even when routing was disabled and never started.
        rideRoutingSocket.stop()
    }

    fun isRideRoutingEnabled(): Boolean {
        val appConfig = appConfigUseCase.execute().value
        // A missing config or missing field counts as disabled.
        val remoteConfigEnable = appConfig?.talbeTia?.enable ?: false
        // Both the local feature toggle and the remote config have to allow pickup routing
        return FeatureToggles.isFeatureEnabled(FeatureToggle.TalbeTia) && remoteConfigEnable
    }
}
