package taxi.sollafen.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing key reads as null.
 */
data class MigrateToInRidePayResponseDto(
    @SerializedName("isGallaRoPay")
    val isGallaRoPay: Boolean? = null,
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
)
