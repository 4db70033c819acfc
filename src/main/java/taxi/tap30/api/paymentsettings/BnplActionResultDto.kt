/*
 * Gson-mapped result of a BNPL action. Every field is nullable with a null default, so a response
 * may carry any subset of redirect, token, message and type.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class BnplActionResultDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName("redirectLink")
    val redirectLink: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("type")
    val type: String? = null,
)
