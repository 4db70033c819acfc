package app.ride.ui

/**
 * Configuration for pre-booking rides in advance.
 *
 * @property termsAndConditions Terms and conditions specific to pre-booking services.
 * @property stepMinutes The time interval (in minutes) between available pre-book times.
 * @property availableServiceKeys List of service keys that are available for pre-booking.
 * @property availableDays List of days available for pre-booking.
 *
 * @see PrebookTermsAndConditions For details on what the terms and conditions contain
 * @see PreBookAvailableDay For details on day availability structure
 */
data class PreBookConfig(
  val termsAndConditions: PrebookTermsAndConditions?,
  val stepMinutes: Int,
  val availableServiceKeys: List<String>,
  val availableDays: List<PreBookAvailableDay>
)
