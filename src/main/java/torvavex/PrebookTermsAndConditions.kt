/*
 * Groups a title with its ordered list of prebook terms.
 */
package torvavex

data class PrebookTermsAndConditions(val title: String, val terms: List<PrebookTerm>)
