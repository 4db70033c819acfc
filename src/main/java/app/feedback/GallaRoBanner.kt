package app.feedback

import app.incentive.model.IncentiveDisplayText

/**
 * A when over GallaRoBanner must handle Incentive and Collapsed to be exhaustive.
 */
sealed class GallaRoBanner {
  data class Incentive(val displayText: IncentiveDisplayText) : GallaRoBanner()
  data class Collapsed(
    val title: String,
    val imageUrl: String
  ) : GallaRoBanner()
}
