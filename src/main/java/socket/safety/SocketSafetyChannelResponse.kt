/*
 * Carries an active safety state and its timestamp from the socket safety channel.
 */
package socket.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketSafetyChannelResponse(
    val safety: ActiveSafety,
    val timestamp: TimeEpoch
)
