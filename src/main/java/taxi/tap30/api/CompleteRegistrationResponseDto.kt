package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Complete Registration Response model.
 *
 * @property user The user information.
 *
 */
data class CompleteRegistrationResponseDto(
    @SerializedName("user")
    val user:UserDto
)
