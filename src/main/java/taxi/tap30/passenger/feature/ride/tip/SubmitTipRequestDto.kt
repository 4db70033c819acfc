package taxi.tap30.passenger.feature.ride.tip

import androidx.annotation.Keep

/**
 * A data transfer object representing a request to submit a tip.
 *
 * @property amount The tip amount that the passenger wants to set.
 * @property rideId The ID of the ride the tip is for.
 * @property source The source of the tip (Default is "APP").
 */
@Keep
data class SubmitTipRequestDto(
    val amount: Number?,
    val rideId: String,
    val source: String = "APP",
)
