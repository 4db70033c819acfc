/*
 * Pairs an entrance with its index; either may be null.
 */
package nearby.entrance

import nearby.api.Entrance

data class SelectedEntranceInfo(
  val index: Int?,
  val entrance: Entrance?
)
