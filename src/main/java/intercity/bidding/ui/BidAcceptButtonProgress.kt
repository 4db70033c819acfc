/*
 * Bundles a current and a target progress with an integer duration into one immutable value.
 */
package intercity.bidding.ui

data class BidAcceptButtonProgress(
    val currentProgress: Float,
    val targetProgress: Float,
    val duration: Int,
)
