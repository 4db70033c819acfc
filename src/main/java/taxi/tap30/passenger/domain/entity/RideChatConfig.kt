/*
 * Ride chat settings that Gson maps from the enabled, roomId and smsEnabledAsAlternative JSON
 * keys.
 */
package taxi.tap30.passenger.domain.entity

import chat.message.ChatRoomId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RideChatConfig(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("roomId")
    val roomId: String?,

    @SerializedName("smsEnabledAsAlternative")
    val smsEnabledAsAlternative: Boolean?
) : Serializable {
    /**
     * A new ChatRoomId is built from roomId on each read, or null when roomId is null.
     */
    val chatRoomId: ChatRoomId?
        get() = roomId?.let(::ChatRoomId)
}
