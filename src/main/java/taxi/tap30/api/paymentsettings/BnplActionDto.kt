/*
 * Holds one BNPL action read from JSON by Gson: a required type, plus an optional title, icon,
 * request target (url, httpMethod, jsonBody) and ConfirmationDto.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ConfirmationDto

data class BnplActionDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("httpMethod")
    val httpMethod: String? = null,
    @SerializedName("jsonBody")
    val jsonBody: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("confirmation")
    val confirmation: ConfirmationDto? = null,
)
