/*
 * Holds the on/off switch, the cache flag and the items for a web view's top navigation.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class WebViewTopNavigationConfig(
  val enable: Boolean,
  val cacheEnabled: Boolean,
  val navItems: List<TopNavItem>,
) {
  companion object {
    /**
     * Disabled, uncached and with no items.
     */
    val default =
      WebViewTopNavigationConfig(
        enable = false,
        cacheEnabled = false,
        navItems = emptyList(),
      )
  }
}
