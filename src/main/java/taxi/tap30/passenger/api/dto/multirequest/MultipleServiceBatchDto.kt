/*
 * Describes a batch of service offers as Gson maps it from JSON: per-service items, the batch
 * status, and optionally one ride request with overall share and discount.
 */
package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.StatusDetails

/**
 * Totals here are Long, while each item's share and discount are Int.
 */
data class MultipleServiceBatchDto(
    @SerializedName("services")
    val services: List<MultipleServiceBatchItemDto>,
    @SerializedName("statusDetails")
    val statusDetails: StatusDetails,
    @SerializedName("rideRequest")
    val rideRequest: MultipleServiceBatchRideRequestDto? = null,
    @SerializedName("passengerShare")
    val passengerShare: Long? = null,
    @SerializedName("discount")
    val discount: Long? = null,
)
