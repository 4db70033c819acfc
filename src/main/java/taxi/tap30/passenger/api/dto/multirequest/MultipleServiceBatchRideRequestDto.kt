/*
 * Describes the ride request tied to a batch, linking a request id to its batch and service.
 */
package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON leave fields null.
 */
data class MultipleServiceBatchRideRequestDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("batchId")
    val batchId: String? = null,
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("passengerShare")
    val passengerShare: Long? = null,
    @SerializedName("discount")
    val discount: Int? = null,
)
