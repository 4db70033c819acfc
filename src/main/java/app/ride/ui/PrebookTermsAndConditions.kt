package app.ride.ui

/**
 * Contains terms and conditions specific to pre-booking rides in advance.
 *
 * @property title The title or heading of the pre-booking terms section.
 * @property terms List of individual terms, each represented as a PrebookTerm.
 *
 * @see PrebookTerm For details on the structure of individual terms
 */
data class PrebookTermsAndConditions(
  val title: String,
  val terms: List<PrebookTerm>
)
