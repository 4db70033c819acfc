/*
 * Gson model for a single notification button, which carries only its text.
 */
package ir.sollafen.latecancellation.api.model

import com.google.gson.annotations.SerializedName

data class AppealPenaltyResponseButtonDto(
    @SerializedName("text") val text: String,
)
