/*
 * Top-level Gson response that wraps the notification object found under the "notification" key.
 */
package ir.sollafen.latecancellation.api.model

import com.google.gson.annotations.SerializedName

data class AppealPenaltyResponseDto(
    @SerializedName("notification") val notification: AppealPenaltyNotificationResponseDto,
)
