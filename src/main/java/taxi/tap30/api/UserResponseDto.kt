package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The body of getUser: the passenger nested under "user".
 */
data class UserResponseDto(@SerializedName("user") val user: UserDto)
