/*
 * Gson-mapped safety state with a required status string and optional expiry time, status message,
 * last place, chat room id and agent; only the chat room id and agent have constructor defaults.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveSafety(
    @SerializedName("expiredAt")
    val expiredAt: Long?,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusMessage")
    val statusMessage: String?,
    @SerializedName("lastLocation")
    val lastLocation: Place?,
    @SerializedName("chatRoomId")
    val chatRoomId: String? = null,
    @SerializedName("agent")
    val agent: SafetyAgentDto? = null
)
