/*
 * Serializable analytics payload recording which alternative route, by index and geometry, was
 * chosen.
 */
package analytics.preview

import kotlinx.serialization.Serializable

@Serializable
data class NavigationSelectAlternativeRouteData(
    val tripId: String,
    val index: Int,
    val geometry: String,
)
