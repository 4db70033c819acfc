package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * With Gson, missing numbers become 0, so a zero ttl may mean the field was absent.
 */
data class InRideOptionsPricePreviewDto(
        @SerializedName("passengerShare") val passengerShare: Long,
        @SerializedName("ttl") val ttl: Int
)
