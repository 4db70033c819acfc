package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key for conversionOfferViewDto stays "view"; renaming the Kotlin property does not affect
 * parsing.
 */
@Keep
data class ConversionOfferDto(
    @SerializedName("proposalId") val proposalId: String,
    @SerializedName("currentRequestId") val currentRequestId: String,
    @SerializedName("proposalToken") val proposalToken: String,
    @SerializedName("expirationTime") val expirationTime: Long,
    @SerializedName("view") val conversionOfferViewDto: ConversionOfferViewDto
)
