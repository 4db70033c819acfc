/*
 * One prebook term with a title, an icon URL and an optional subtitle.
 */
package ridepreview

data class PrebookTerm(
  val title: String,
  val subTitle: String?,
  val iconUrl: String,
)
