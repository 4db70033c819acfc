/*
 * Starts the app's socket handlers and lifecycle components inside the app-wide coroutine scope.
 * start launches one coroutine that starts six socket handlers in a fixed order and then calls
 * create on each injected component.
 */
package app.polling

import app.base.LifecycleComponent
import app.safetyonsocket.SafetyOnSocketChannel
import app.socket.activeorder.ActiveOrderEventHandler
import app.ride.socket2.SocketRideEventHandler
import app.rideonsocket.location.SocketLocationChannel
import app.architecture.AppScope
import cancellation.socket.LateCancellationSocketHandler
import kotlinx.coroutines.launch
import safetychat.SafetyChatSocketService

/**
 * Start all socket related services
 * */
class AppStartupSocketServicesExecutor(
    private val appScope: AppScope,
    private val services: List<LifecycleComponent>,
    private val safetyOnSocketService: SafetyOnSocketChannel,
    private val rideOnSocketService: SocketRideEventHandler,
    private val locationOnSocketService: SocketLocationChannel,
    private val lateCancelledByDriverService: LateCancellationSocketHandler,
    private val activeOrderService: ActiveOrderEventHandler,
    private val safetyChatSocketService: SafetyChatSocketService
) {

    fun start() {
        // start returns at once and the work runs asynchronously, so callers cannot assume the
        // handlers are running when it returns.
        appScope.launch {
            rideOnSocketService.start()
            locationOnSocketService.start()
            safetyOnSocketService.start()
            lateCancelledByDriverService.start()
            activeOrderService.start()
            safetyChatSocketService.start()

            // Components are created only after all six handler start calls have run, and in list
            // order.
            services.forEach { it.create() }
        }
    }
}
