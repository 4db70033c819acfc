/*
 * Reasons a reroute can carry, used as NavigationRerouteData.reason and serialized by constant
 * name.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
enum class NavigationRerouteDataReason {
  NAVIGATION_REROUTE_REASON_RIDE_START,
  NAVIGATION_REROUTE_REASON_OUT_OF_ROUTE,
  NAVIGATION_REROUTE_REASON_TTL_EXPIRED,
  NAVIGATION_REROUTE_REASON_SETTING_CHANGED,
  NAVIGATION_REROUTE_REASON_DISTANCE_BASED_DENOISE,
}
