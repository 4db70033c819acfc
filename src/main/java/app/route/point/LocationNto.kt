/*
 * Serializable latitude/longitude pair. Its mock getter returns one shared (0.0, 0.0) instance on
 * every access.
 */
package app.route.point

import kotlinx.serialization.Serializable

@Serializable
data class LocationNto(val latitude: Double, val longitude: Double) {
  companion object {
    private val zero = LocationNto(0.0, 0.0)

    val mock
      get() = zero
  }
}
