/*
 * Pairs a text with the RideOfferMode it is shown for.
 */
package app.incentive.model

data class IncentiveDisplayText(
    val text: String,
    val type: RideOfferMode
)
