package app.ride.ui

/**
 * Represents a single prebooking term with an associated icon.
 *
 * @property title The main text describing the term.
 * @property subTitle Additional details about the term.
 * @property iconUrl URL to an icon that represents this term.
 *
 * @see PrebookTermsAndConditions That contains a collection of these terms
 */
data class PrebookTerm(
  val title: String,
  val subTitle: String?,
  val iconUrl: String
)
