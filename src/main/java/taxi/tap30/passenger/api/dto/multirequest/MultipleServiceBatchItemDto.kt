/*
 * Holds one service's passenger share and discount within a batch, mapped by Gson under the
 * annotated keys.
 */
package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

data class MultipleServiceBatchItemDto(
    @SerializedName("service")
    val service: String,
    @SerializedName("passengerShare")
    val passengerShare: Int,
    @SerializedName("discount")
    val discount: Int,
)
