/*
 * Handles ride routing socket payloads, which the base receiver decodes into RideRoutingDto. Each
 * payload is logged as an analytics event with its ride state. Its ride id, converted status and
 * route data are then passed to the route updater.
 */
package app.riderouting

import app.dispatch.CoroutineDispatcherProvider
import app.route2.RouteUpdater
import app.socket2.SocketChannelReceiver
import analytics4.AnalyticsEventLogger
import ir.sollafen.pickuproute.api.dto.RideRoutingDto
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import pickuproute.toRideStatus
import taxi.tap30.api.models.routing.toRouteData
import taxi.tap30.passenger.domain.entity.RideId
import taxi.sollafen.socket.core.SocketEvent

class RideRoutingSocketListener(
    private val setRideRoutingUseCase: RouteUpdater,
    private val userEventLogger: AnalyticsEventLogger,
    socketDataParser: SocketDataParser,
    socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketChannelReceiver<RideRoutingDto>(
    RideRoutingDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider
) {

    /**
     * This event selects which socket messages reach onEventReceived.
     */
    override val event: SocketEvent = SocketEvent.RideRouting

    override fun onEventReceived(data: RideRoutingDto?) {
        // A null payload, such as one that failed to decode, is ignored and nothing is logged.
        if (data == null) {
            return
        }
        // Logging runs before the update, so the event is still recorded if the update throws.
        userEventLogger.execute(EV_PICKUP_ROUTING, mapOf("rideState" to data.rideState))
        setRideRoutingUseCase.execute(
            data.rideId,
            data.rideState.toRideStatus(),
            data.routeData.toRouteData()
        )
    }

    companion object {
        private const val EV_PICKUP_ROUTING = "routing_received"
    }
}
