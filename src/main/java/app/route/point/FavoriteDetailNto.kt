/*
 * Serializable favorite record with an id, a location and three strings; mock uses id 0, the mock
 * location and empty strings.
 */
package app.route.point

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteDetailNto(
  val id: Long,
  val location: LocationNto,
  val title: String,
  val address: String,
  val type: String,
) {
  companion object {
    val mock = FavoriteDetailNto(0, LocationNto.mock, "", "", "")
  }
}
