package app.feedback

import app.incentive.model.IncentiveDisplayText

/**
 * A when over InRideBanner must handle Incentive and Collapsed to be exhaustive.
 */
sealed class InRideBanner {
  data class Incentive(val displayText: IncentiveDisplayText) : InRideBanner()
  data class Collapsed(
    val title: String,
    val imageUrl: String
  ) : InRideBanner()
}
