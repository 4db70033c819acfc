/*
 * One prebook term with a title, an icon URL and an optional subtitle.
 */
package torvavex

data class PrebookTerm(
  val title: String,
  val subTitle: String?,
  val iconUrl: String,
)
