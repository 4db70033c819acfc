/*
 * Body of a ride request built from a ride preview, written to JSON by Gson under the
 * SerializedName keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.datastore.RidePreviewServiceKey

/**
 * expectedPassengerShare is marked Transient, so with Gson's default settings it is left out of
 * the JSON and stays in the app only; nullable fields such as receiver, rider, silentMode and
 * needTrunk are dropped from the output when null, and paymentMethod goes out as its constant's
 * name.
 */
data class RidePreviewRideRequestDto(
    @SerializedName("serviceKey")
    val serviceKey: RidePreviewServiceKey,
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
    @Transient
    val expectedPassengerShare: Long,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("walkingEnabled")
    val walkingEnabled: Boolean,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway,
    @SerializedName("paymentMethod")
    val paymentMethod: taxi.tap30.passenger.domain.entity.PaymentMethod?,
    @SerializedName("deliveryRequestDetails")
    val deliveryRequestDetails: DeliveryRequestDetailsDto?,
    @SerializedName("rider")
    val rider: taxi.tap30.passenger.domain.entity.Rider?,
    @SerializedName("silentMode")
    val silentMode: Boolean?,
    @SerializedName("needTrunk")
    val needTrunk: Boolean?
)
