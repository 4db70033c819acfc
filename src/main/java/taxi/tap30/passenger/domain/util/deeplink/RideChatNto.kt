/*
 * Serializable data for a ride chat: ride, room, phone, title, description and plate number.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only focusOnTypingEnabled is a var, so it can change after construction; it defaults to false.
 */
@Keep
data class RideChatNto(
    val rideId: String,
    val roomId: String,
    val phoneNumber: String,
    val title: String,
    val description: String,
    val plateNumber: Serializable,
    var focusOnTypingEnabled: Boolean = false
) : Serializable
