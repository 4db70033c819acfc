/*
 * Gson reply body for a ride parameter change; ride is nullable, so a missing ride is allowed.
 */
package ir.sollafen.editridereview.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RideDto

data class SubmitChangeRideParametersReplyResponseDto(
    @SerializedName("ride")
    val ride: RideDto?
)
