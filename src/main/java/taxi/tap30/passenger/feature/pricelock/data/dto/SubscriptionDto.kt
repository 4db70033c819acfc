/*
 * Maps one subscription record from JSON through Gson, with origin, destination, lockedPrice and
 * startHour required and the id, fee, expirationDate and credit fields nullable.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionDto(
    @SerializedName("id") val id: String?,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destination") val destination: PlaceDto,
    @SerializedName("fee") val fee: FeeDto?,
    @SerializedName("lockedPrice") val lockedPrice: Long,
    @SerializedName("startHour") val startHour: Float,
    @SerializedName("expirationDate") val expirationDate: Long?,
    @SerializedName("usedCredit") val usedCredit: Long?,
    @SerializedName("maxCredit") val maxCredit: Long?,
)
