/*
 * Carries a profile picture string mapped by Gson to the JSON key "picture".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Picture is null when absent; Gson omits null fields when serializing unless configured
 * otherwise.
 */
data class UserProfilePictureResponseDto(

    @SerializedName("picture")
    val picture: String? = null

)
