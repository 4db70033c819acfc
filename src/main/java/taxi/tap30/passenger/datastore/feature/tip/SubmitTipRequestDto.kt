/*
 * Request body for a tip on one ride.
 */
package taxi.tap30.passenger.datastore.feature.tip

import androidx.annotation.Keep

/**
 * source defaults to "APP" when the caller omits it.
 */
@Keep
data class SubmitTipRequestDto(
    val amount: Number?,
    val rideId: String,
    val source: String = "APP"
)
