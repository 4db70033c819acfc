/*
 * Carries a cancellation reason's text and code; the confirmation details are optional and default
 * to null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationReasonDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("confirmationInfo")
    val confirmationInfo: CancellationReasonConfirmationInfoDto? = null
)
