/*
 * Gson request body for a penalty appeal, where reason is required but description may be null.
 */
package ir.sollafen.latecancellation.api.model

import com.google.gson.annotations.SerializedName

data class AppealPenaltyRequestDto(
    @SerializedName("reason") val reason: String,
    @SerializedName("description") val description: String?,
)
