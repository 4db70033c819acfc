/*
 * Wraps a rating reason text item with a status; key and text read through to it.
 */
package dissatisfaction

import androidx.compose.runtime.Stable
import ratingreason.RatingReasonItem

@Stable
data class DissatisfactionCoRiderReasonModel(
    val reason: RatingReasonItem.TextItem,
    override val status: SubReasonStatus
) : SubReason2 {
    override val key: String get() = reason.key
    override val text: String get() = reason.text

}
