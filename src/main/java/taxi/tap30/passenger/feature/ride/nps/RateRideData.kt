/*
 * Holds a ride's rating, chosen reasons, comment, tip wish and extra key.
 */
package taxi.tap30.passenger.feature.ride.nps

import androidx.annotation.Keep

import reason.RateReason

@Keep
data class RateRideData(
    val rate: Int,
    val selectedReasons: List<RateReason>,
    val comment: String,
    val wantsToTip: Boolean,
    val extraParamKey: String
)
