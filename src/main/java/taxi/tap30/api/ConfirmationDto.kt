/*
 * Request body carrying one non-null confirmation code under the "code" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ConfirmationDto(
    @SerializedName("code")
    val code: String
)
