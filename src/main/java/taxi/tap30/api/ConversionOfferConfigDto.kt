package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Separate flags; either one missing from the JSON reads as false.
 */
data class ConversionOfferConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("expiryEnable") val expiryEnable: Boolean
)
