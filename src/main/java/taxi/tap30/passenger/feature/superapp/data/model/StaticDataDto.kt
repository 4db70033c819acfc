/*
 * Carries values sent by the server: a call center number, the server time as a long, and one
 * optional URL.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class StaticDataDto(
    @SerializedName("callCenterNumber") val callCenterNumberDto: String,
    @SerializedName("serverTime") val serverTimeDto: Long,
    @SerializedName("tavanyabUrl") val tavanyabUrlDto: String?,
)
