/*
 * Closed set of ride messaging modes, each tagged with a fixed type string.
 */
package taxi.tap30.passenger.domain.entity.numbermask

import chat.message.ChatRoomId
import app.model.PhoneNumber
import java.io.Serializable

sealed class RideMessagingType(val type: String) : Serializable {
    /**
     * Carries no contact data, unlike Sms, which holds a phone number, and Chat, which holds a
     * room id.
     */
    data object None : RideMessagingType("NONE")

    data class Sms(val phoneNumber: PhoneNumber) : RideMessagingType("SMS")

    data class Chat(val roomId: ChatRoomId) : RideMessagingType("CHAT")
}
