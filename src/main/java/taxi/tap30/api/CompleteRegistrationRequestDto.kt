/*
 * Request body for completing registration, wrapping one profile under the "profile" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CompleteRegistrationRequestDto(
    @SerializedName("profile")
    val profile:ProfileDto
)
