/*
 * Pairs an incentive id with its event's OfferPromptType.
 */
package app.incentive.model

data class IncentiveEvent(
    val id: String,
    val type: OfferPromptType
)
