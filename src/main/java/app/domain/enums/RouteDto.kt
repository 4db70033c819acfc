/*
 * Route payload with legs and a geometry string; geometry is read and written under the key
 * geometryPolyline6.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.RouteDto")
data class RouteDto(
    val legs: List<LegDto>,
    @SerialName("geometryPolyline6")
    val geometry: String,
)
