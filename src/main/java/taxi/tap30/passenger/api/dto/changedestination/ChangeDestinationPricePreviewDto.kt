/*
 * Holds a passenger share amount for a destination change together with a ttl value.
 */
package taxi.tap30.passenger.api.dto.changedestination

import com.google.gson.annotations.SerializedName

data class ChangeDestinationPricePreviewDto(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("ttl")
    val ttl: Int,
)
