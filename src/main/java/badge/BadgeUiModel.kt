/*
 * Pairs a rating-reason badge with the BadgeStatus that styles it.
 */
package badge

import androidx.compose.runtime.Stable
import ratingreason.RatingReasonItem

@Stable
data class BadgeUiModel(
    val badge: RatingReasonItem.Badge,
    val status: BadgeStatus
)
