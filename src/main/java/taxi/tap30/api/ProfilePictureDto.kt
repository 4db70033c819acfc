/*
 * Pairs an optional user id with an optional picture string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ProfilePictureDto(
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("picture")
    val picture: String?
)
