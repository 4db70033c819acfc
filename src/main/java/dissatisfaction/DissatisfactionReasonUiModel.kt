/*
 * Pairs a rating reason text item with a status, forwarding key and text.
 */
package dissatisfaction

import ratingreason.RatingReasonItem

data class DissatisfactionReasonUiModel(
    val reason: RatingReasonItem.TextItem,
    override val status: SubReasonStatus
) : SubReason2 {
    override val key: String get() = reason.key
    override val text: String get() = reason.text

}
