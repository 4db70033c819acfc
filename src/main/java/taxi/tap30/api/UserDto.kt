/*
 * Gson-mapped user record where referralCode and profile are nullable and id and registered are
 * required.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("profile")
    val profile: ProfileDto?,
    @SerializedName("registered")
    val registered: Boolean,
)
