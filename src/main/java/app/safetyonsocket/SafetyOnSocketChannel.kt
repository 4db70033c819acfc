/*
 * Receives safety events from the socket and drops any whose timestamp is older than the last
 * accepted one. It maps each remaining event to a domain response, stores its safety state, then
 * starts or stops sending the user's location based on the status. lastTimestamp is the only state
 * it keeps between events.
 */
package app.safetyonsocket

import app.config4.ChannelConfig
import app.dispatch.CoroutineDispatcherProvider
import app.socket2.SocketChannelReceiver
import passenger.safety.UpdateActiveSafetyUseCase
import safetymapper.toSocketSafetyChannelResponse
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.ui.rideonsocket.safety.api.SocketSafetyChannelResponseDto
import taxi.sollafen.socket.core.SocketEvent

class SafetyOnSocketChannel(
    private val setSocketSafetyUseCase: UpdateActiveSafetyUseCase,
    private val sendUserLocationUseCase: ChannelConfig,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<SocketSafetyChannelResponseDto>(
    dtoClass = SocketSafetyChannelResponseDto::class.java,
    socketDataParser = socketDataParser,
    socketMessaging = socketMessaging,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    override val event: SocketEvent = SocketEvent.SafetyOnSocket

    /**
     * Starting at zero lets the first event through. With the last timestamp at 100, an event at
     * 90 is dropped, and another at 100 passes again because equal timestamps are accepted.
     */
    private var lastTimestamp = TimeEpoch(0L)

    override fun onEventReceived(dto: SocketSafetyChannelResponseDto?) {
        // Events older than the last handled one are ignored
        dto
            ?.takeIf { it.timestamp >= lastTimestamp }
            ?.also { lastTimestamp = it.timestamp }
            ?.toSocketSafetyChannelResponse()
            ?.also { setSocketSafetyUseCase.execute(it.safety) }
            ?.also { response -> handleSafetyStatus(response.safety.status) }
    }

    /**
     * Only the exact string IN_PROGRESS starts location sending. Null or any other status stops
     * it.
     */
    fun handleSafetyStatus(status: String?) {
        if (status == "IN_PROGRESS") {
            sendUserLocationUseCase.startIfNotRunning()
        } else {
            sendUserLocationUseCase.stop()
        }
    }
}
