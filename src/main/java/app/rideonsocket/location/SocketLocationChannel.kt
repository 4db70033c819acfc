/*
 * Handles location messages for the LocationOnSocket event through the SocketChannelReceiver base,
 * which gets the DTO class, parser, messaging and dispatcher provider. Each received DTO is
 * checked against the last accepted timestamp, then converted using the time assistant and passed
 * with its ride id to the updater. The last timestamp is the only state this class keeps between
 * calls.
 */
package app.rideonsocket.location

import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import ride.location.UpdateRideLocation as RideLocationUpdater
import app.ride.socket.SocketLocationChannelResponse
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.ui.rideonsocket.location.api.SocketLocationChannelResponseDto
import taxi.tap30.passenger.ui.rideonsocket.location.api.toSocketLocationChannelResponse
import taxi.sollafen.socket.core.SocketEvent

class SocketLocationChannel(
    private val setSocketLocationUseCase: RideLocationUpdater,
    private val timeAssistant: TimeAssistant,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketChannelReceiver<SocketLocationChannelResponseDto>(
    SocketLocationChannelResponseDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider
) {

    override val event: SocketEvent = SocketEvent.LocationOnSocket

    /**
     * Starts at zero, and equal timestamps also pass the check, so a repeated update is applied
     * again.
     */
    private var lastTimestamp = TimeEpoch(0L)

    // Only updates that are not older than the last accepted one are applied
    override fun onEventReceived(dto: SocketLocationChannelResponseDto?) {
        // A null DTO is dropped and leaves lastTimestamp unchanged.
        if (dto != null && dto.timestamp >= lastTimestamp) {
            lastTimestamp = dto.timestamp
            val response: SocketLocationChannelResponse = dto.toSocketLocationChannelResponse(timeAssistant)
            setSocketLocationUseCase.execute(response.rideId, response.location)
        }
    }
}
