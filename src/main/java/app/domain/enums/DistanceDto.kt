/*
 * Serializable single-double distance value, kept under a fixed serial name.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.DistanceDto")
data class DistanceDto(val value: Double)
