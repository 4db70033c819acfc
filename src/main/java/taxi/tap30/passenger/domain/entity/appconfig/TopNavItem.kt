/*
 * One top navigation entry, pairing an id, title and icon with the TopNavAction it carries.
 */
package taxi.tap30.passenger.domain.entity.appconfig

import taxi.tap30.passenger.domain.entity.Art

data class TopNavItem(
  val id: String,
  val title: String,
  val icon: Art,
  val action: TopNavAction,
) {
  companion object {
    /**
     * Fallback item with fixed id, title and icon address, and a SwitchUrl action.
     */
    val default =
      TopNavItem(
        id = "top",
        title = "top",
        icon = Art.Url("https://static.example/icons/superapp/shop.png"),
        action = TopNavAction.SwitchUrl(url = "https://shop.example/?utm_medium"),
      )
  }
}
