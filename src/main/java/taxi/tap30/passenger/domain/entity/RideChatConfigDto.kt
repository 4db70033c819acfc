/*
 * Same JSON shape as RideChatConfig, but the roomId key fills the chatRoomId field as a plain
 * string.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RideChatConfigDto(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("roomId")
    val chatRoomId: String?,

    @SerializedName("smsEnabledAsAlternative")
    val smsEnabledAsAlternative: Boolean?,
) : Serializable
