/*
 * Serializable reroute record holding a trip id, an optional location and a reason.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location2

@Serializable
data class NavigationRerouteData(
  val tripId: String,
  val location: Location2?,
  val reason: NavigationRerouteDataReason,
) {
  companion object {
    /**
     * Shared sample value, created once with the companion, that reuses the location type's own
     * mock.
     */
    val mock = NavigationRerouteData(
      tripId = "",
      location = Location2.mock,
      reason = NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_RIDE_START,
    )
  }
}
