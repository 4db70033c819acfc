/*
 * Gson model of the ride-over-socket switch, with an optional long-polling switch that is null
 * when the key is absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideOnSocketConfigDto(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("longPolling")
    val longPolling: LongPollingConfigDto?
) {

    data class LongPollingConfigDto(
        @SerializedName("enable")
        val enable: Boolean
    )
}
