/*
 * Holds one serializable route: distance, duration, weight, a geometry string and its legs; the
 * JSON key weight_name is read into weightName.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.ui.map.model.Route")
data class Route(
  val distance: Double,
  val duration: Double,
  val legs: List<Leg>,
  val weight: Double,
  @SerialName(value = "weight_name") val weightName: String,
  val geometry: String
)
