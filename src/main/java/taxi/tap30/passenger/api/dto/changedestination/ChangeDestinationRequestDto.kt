/*
 * Models a destination change request as a required type plus an optional place and waiting time.
 */
package taxi.tap30.passenger.api.dto.changedestination

import com.google.gson.annotations.SerializedName

/**
 * Both optional fields default to null, so a caller can leave out either one.
 */
data class ChangeDestinationRequestDto(
    @SerializedName("type")
    val type: ChangeDestinationTypeDto,
    @SerializedName("destination")
    val destination: ChangeDestinationPlaceDto? = null,
    @SerializedName("waitingTime")
    val waitingTime: Int? = null,
)
