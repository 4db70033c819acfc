/*
 * Body for cancelling a ride; both the reason and the flag are nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancelRideRequestDto(
    @SerializedName("cancellationReason") val cancellationReason: CancellationReasonDto?,
    @SerializedName("isDalneDex") val isDalneDex: Boolean?
)
