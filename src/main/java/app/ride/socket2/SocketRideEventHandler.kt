/*
 * Listens to one socket event, drops messages older than the newest one already seen, and hands
 * the rest to the ride update use case. The DTO class and parser are passed to the base receiver,
 * which delivers parsed messages to onEventReceived.
 */
package app.ride.socket2

import app.dispatch.CoroutineDispatcherProvider
import app.socketride.mapper.toSocketRideChannelResponse
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import ride.update.UpdateRideInfoUseCase
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.ui.rideonsocket.ride.api.SocketRideChannelResponseDto
import taxi.sollafen.socket.core.SocketEvent

class SocketRideEventHandler(
    private val setSocketRideUseCase: UpdateRideInfoUseCase,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<SocketRideChannelResponseDto>(
    SocketRideChannelResponseDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider
) {
    private val socketEvent = SocketEvent.ZenriVex
    /**
     * Starting at zero lets the first message with a non-negative timestamp through.
     */
    private var lastTimestamp: TimeEpoch = TimeEpoch(0L)

    override val event: SocketEvent
        get() = socketEvent

    override fun onEventReceived(dto: SocketRideChannelResponseDto?) {
        dto?.let {
            // The check is strict, so a message with the same timestamp as the last one is still
            // applied. The return leaves onEventReceived itself, because let is inline.
            if (it.timestamp < lastTimestamp) return
            lastTimestamp = it.timestamp
            val socketRideChannelResponse = it.toSocketRideChannelResponse()
            setSocketRideUseCase.execute(socketRideChannelResponse)
        }
    }
}
