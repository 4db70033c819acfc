/*
 * Groups a title with its ordered list of prebook terms.
 */
package ridepreview

data class PrebookTermsAndConditions(val title: String, val terms: List<PrebookTerm>)
