/*
 * Bundles prebook settings: optional terms, a minute step, allowed service keys and available
 * days.
 */
package ridepreview

data class PreBookConfig(
  val termsAndConditions: PrebookTermsAndConditions?,
  val stepMinutes: Int,
  val availableServiceKeys: List<String>,
  val availableDays: List<PreBookAvailableDay>,
)
