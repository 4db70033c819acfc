/*
 * One past ride as shown in history, filled in by Gson from JSON keys that match each property
 * name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Implements Serializable, so every non-null nested value (PlaceDto, TimeEpoch, RideStatusDto)
 * must also be serializable for Java serialization to succeed.
 */
data class RideHistoryDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("origin")
    val origin: PlaceDto,

    @SerializedName("serviceKey")
    val serviceKey: String,

    @SerializedName("destinations")
    val destinations: List<PlaceDto>,

    @SerializedName("createdAt")
    val createdAt: TimeEpoch,

    @SerializedName("passengerShare")
    val passengerShare: Long,

    @SerializedName("status")
    val status: RideStatusDto
) : Serializable
