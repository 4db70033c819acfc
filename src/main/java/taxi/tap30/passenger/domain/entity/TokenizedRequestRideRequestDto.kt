/*
 * Describes a ride request that Gson turns into JSON, writing each property under the key named by
 * its @SerializedName. It gathers the token, the origin and destination coordinates, trip
 * settings, and the payment, delivery and rider details into one object. Nested DTOs such as the
 * metadata, rider and service options are serialized the same way inside it.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null properties, including the ones that default to null, are left
 * out of the JSON, and expectedPassengerShare is skipped because Gson ignores transient fields.
 */
@StabilityInferred(parameters = 0)
data class TokenizedRequestRideRequestDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("serviceKeys")
    val serviceKeys: List<String>? = null,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("receiver")
    val receiver: ReceiverInfo?,
    // Not sent to the server; kept only on the client side.
    @Transient
    val expectedPassengerShare: Long,
    @SerializedName("currentLocation")
    val currentLocation: Coordinates? = null,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("walkingEnabled")
    val walkingEnabled: Boolean?,
    @SerializedName("gateway")
    val gateway: Gateway?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentType?,
    @SerializedName("deliveryRequestDetails")
    val deliveryRequestDetails: DeliveryRequestDetailsDto?,
    @SerializedName("metadata")
    val metadata: TokenizedRideRequestMetadataDto?,
    @SerializedName("rider")
    val rider: RideRequestRiderDto?,
    @SerializedName("serviceOptions")
    val serviceOptions: RideServiceOptionsDto?,
    @SerializedName("priceStep")
    val priceStep: Int? = null,
)
