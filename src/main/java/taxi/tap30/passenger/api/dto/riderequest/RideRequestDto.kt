/*
 * Holds the body of an outgoing ride request, serialized by Gson with each JSON key matching its
 * property name.
 */
package taxi.tap30.passenger.api.dto.riderequest

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

/**
 * Only serviceKeys is non-null, and every other field may be null.
 */
data class RideRequestDto(
    @SerializedName("serviceKeys")
    val serviceKeys: List<String>,
    @SerializedName("previewToken")
    val previewToken: String?,
    @SerializedName("currentLocation")
    val currentLocation: Coordinates?,
    @SerializedName("gateway")
    val gateway: Gateway?,
    @SerializedName("rider")
    val rider: RideRequestRiderDto?,
    @SerializedName("priceStep")
    val priceStep: Int?
)
