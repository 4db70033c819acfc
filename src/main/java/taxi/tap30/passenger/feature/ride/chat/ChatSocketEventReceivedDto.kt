/*
 * Minimal socket event model exposing only the event's method name string.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep

@Keep
data class ChatSocketEventReceivedDto(
    val method: String
)
