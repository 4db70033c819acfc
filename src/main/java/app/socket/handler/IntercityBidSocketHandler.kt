/*
 * Handles intercity bidding socket events, passing each received DTO to the intercity bid use case
 * only while the app config enables intercity bidding.
 */
package app.socket.handler

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import intercity.bidding.usecase.HandleIntercityBidEventUseCase
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidEventDto
import taxi.sollafen.socket.core.SocketEvent

class IntercityBidSocketHandler(
    private val handleIntercityBidSocketEventUseCase: HandleIntercityBidEventUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    socketDataParser: SocketDataParser,
    socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketChannelReceiver<IntercityBidEventDto>(
    dtoClass = IntercityBidEventDto::class.java,
    socketDataParser = socketDataParser,
    socketMessaging = socketMessaging,
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    override val event: SocketEvent = SocketEvent.IntercityBidding

    override fun onEventReceived(dto: IntercityBidEventDto?) {
        // The flag is read on every event, so a config change applies from the next message; a
        // missing config or missing bidding section counts as disabled.
        val enableBidding = getAppConfigUseCase.execute().value?.intercityBidding?.enable ?: false
        // Events arriving while bidding is disabled, and null DTOs, are dropped, not queued.
        if (enableBidding) dto?.let { handleIntercityBidSocketEventUseCase.execute(it) }
    }
}
