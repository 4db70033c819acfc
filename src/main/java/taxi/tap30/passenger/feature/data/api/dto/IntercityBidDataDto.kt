/*
 * A driver's bid on an intercity request: the driver, the proposal text, timing, pricing figures
 * and tags, each mapped from its JSON key by Gson.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field here is non-nullable, unlike the bidData field that holds this class in
 * IntercityBidEventDto.
 */
@Keep
data class IntercityBidDataDto(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("driver") val driver: IntercityBidDriverDto,
    @SerializedName("proposal") val proposal: IntercityElsaRoDto,
    @SerializedName("eta") val eta: Int,
    @SerializedName("price") val price: Long,
    @SerializedName("discount") val discount: Long,
    @SerializedName("priceDiffPercentage") val priceDiffPercentage: Int,
    @SerializedName("expirationTime") val expirationTime: Long,
    @SerializedName("tags") val tags: List<IntercityBidTagDto>,
)
