package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RidePreviewRequestMetadata
import taxi.tap30.passenger.domain.entity.RideRequestRiderDto

/**
 * Gson omits the nullable fields when they are null, unless it is configured with serializeNulls.
 */
data class RidePreviewRequest(
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway,
    @SerializedName("metadata")
    val metadata: RidePreviewRequestMetadata?,
    @SerializedName("rider")
    val rider: RideRequestRiderDto?,
    @SerializedName("silentMode")
    val silentMode: Boolean?,
    @SerializedName("needTrunk")
    val needTrunk: Boolean?,
)
