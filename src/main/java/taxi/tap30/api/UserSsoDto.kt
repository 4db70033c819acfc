/*
 * Gson-mapped sign-on result that pairs the user with an optional refresh token.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserSsoDto(
    @SerializedName("user")
    val user: UserDto,
    @SerializedName("refreshToken")
    val refreshToken: String?,
)
