/*
 * Gson maps a notification object here, and each buttons entry becomes an
 * AppealPenaltyResponseButtonDto with its own text.
 */
package ir.sollafen.latecancellation.api.model

import com.google.gson.annotations.SerializedName

data class AppealPenaltyNotificationResponseDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("buttons") val buttons: List<AppealPenaltyResponseButtonDto>,
)
