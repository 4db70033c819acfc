/*
 * Gson body holding the email address that the verification is resent to.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ResendEmailVerificationDto(
    @SerializedName("email")
    val email: String
)
