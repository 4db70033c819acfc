/*
 * Gson model of the cancel reasons plus a warning that may be absent, returned by
 * getCancellationReason.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideCancellationDto(
    @SerializedName("reasons")
    val reasons: List<CancellationReasonDto>,
    @SerializedName("cancellationWarning")
    val cancellationWarning: CancellationWarningDto?
)
