/*
 * Describes an arc by its map locations, with Primary style and curved drawing as defaults.
 */
package app.compose.map

import com.zalrerex.cartographer.LatLng

data class MapArcLocation(
  val id: String,
  val locations: List<LatLng>,
  val arcStyle: ArcStyle = ArcStyle.Primary,
  val isCurved: Boolean = true,
)
