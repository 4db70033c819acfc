/*
 * Request body carrying a phone number and a name, both non-null strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferDriverRequestDto(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("name")
    val name: String
)
