/*
 * Carries the result of a destination change: the destination list, waiting time and several price
 * figures.
 */
package taxi.tap30.passenger.api.dto.changedestination

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.PlaceDto

/**
 * Every price field is a non-null Long taken as given; this class derives none of them from the
 * others.
 */
data class ChangeDestinationResultDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("passengerPrice")
    val passengerPrice: Long,
    @SerializedName("price")
    val price: Long,
    @SerializedName("fare")
    val fare: Long,
    @SerializedName("discountAmount")
    val discountAmount: Long,
)
