/*
 * Describes one rating reason, with an optional badge and optional follow-up details.
 */
package taxi.tap30.passenger.domain.entity.nps

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.BadgeRatingReason

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class RatingReason(
    val key: String,
    val text: String,
    val badge: BadgeRatingReason?,
    val details: RatingReasonDetails?,
) : Serializable
