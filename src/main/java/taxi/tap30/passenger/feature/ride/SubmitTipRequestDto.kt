/*
 * Request body for submitting a ride tip; source defaults to "APP" when omitted.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep

@Keep
data class SubmitTipRequestDto(
    val amount: Number?,
    val rideId: String,
    val source: String = "APP",
)
