package safetymapper

import socket.safety.SocketSafetyChannelResponse
import taxi.tap30.passenger.ui.rideonsocket.safety.api.SocketSafetyChannelResponseDto

/**
 * Converts [SocketSafetyChannelResponseDto] DTO to [SocketSafetyChannelResponse] domain model
 */
fun SocketSafetyChannelResponseDto.toSocketSafetyChannelResponse() = SocketSafetyChannelResponse(
    safety = safety,
    timestamp = timestamp
)
