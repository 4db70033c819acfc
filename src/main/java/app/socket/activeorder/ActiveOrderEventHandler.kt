/*
 * Passes its SocketChannelReceiver base the ActiveOrderDto class, parser, messaging and
 * dispatchers, and names ActiveOrder as the event it listens to. Each dto it receives is checked
 * in onEventReceived before it reaches the repository.
 */
package app.socket.activeorder

import app.dispatch.CoroutineDispatcherProvider
import app.home.GetSuperAppActivityWidgetUseCase
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import repository.ActiveOrderRepository
import taxi.sollafen.socket.core.SocketEvent
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto

/**
 * Takes active-order updates pushed on the socket into the active orders repository, while the
 * super-app activity widget is enabled in the app config.
 */
class ActiveOrderEventHandler(
    private val activeOrderRepository: ActiveOrderRepository,
    private val getSuperAppActivityWidgetUseCase: GetSuperAppActivityWidgetUseCase,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    dispatchers: CoroutineDispatcherProvider,
) : SocketChannelReceiver<ActiveOrderDto>(
    ActiveOrderDto::class.java,
    socketDataParser,
    socketMessaging,
    dispatchers
) {

    override val event: SocketEvent = SocketEvent.ActiveOrder

    override fun onEventReceived(dto: ActiveOrderDto?) {
        // A null dto is dropped, so the repository only gets non-null orders.
        if (dto == null) return
        // The widget flag is read again on every event, so switching it off stops updates without
        // resubscribing.
        if (!getSuperAppActivityWidgetUseCase().enable) return
        activeOrderRepository.updateActiveOrder(dto)
    }
}
