package taxi.tap30.passenger.api.dto.changedestination

import com.google.gson.annotations.SerializedName

/**
 * What a change-destination request does: add a destination, replace it, or update the waiting
 * time.
 */
enum class ChangeDestinationTypeDto {
    @SerializedName("ADD")
    Add,

    @SerializedName("CHANGE")
    Change,

    @SerializedName("WAITING_TIME")
    WaitingTime
}
