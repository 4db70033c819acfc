/*
 * Two error codes for a tip amount above or below the allowed range.
 */
package taxi.tap30.passenger.feature.ride.tip

import androidx.annotation.Keep

@Keep
enum class TipErrorCode {
    TIP_AMOUNT_IS_MORE_THAN_ALLOWED,
    TIP_AMOUNT_IS_LESS_THAN_ALLOWED
}
