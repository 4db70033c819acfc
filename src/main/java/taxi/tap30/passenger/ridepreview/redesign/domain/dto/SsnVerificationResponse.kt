/*
 * Gson maps the JSON "profile" key to a single ProfileDto field here.
 */
package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ProfileDto

data class SsnVerificationResponse(
    @SerializedName("profile")
    val profileDto: ProfileDto
)
