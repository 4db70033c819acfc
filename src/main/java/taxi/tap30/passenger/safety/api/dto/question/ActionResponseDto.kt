/*
 * Gson model of an answer's action, with nullable title and deep link.
 */
package taxi.tap30.passenger.safety.api.dto.question

import com.google.gson.annotations.SerializedName

data class ActionResponseDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("deeplink")
    val deepLink: String?
)
