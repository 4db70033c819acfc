/*
 * Carries optional route geometry for a request; empty leaves it null.
 */
package app.metadata

data class GeolocateRequestMetaData(val routeGeometryPolyline6: String? = null) {
  companion object {
    val empty = GeolocateRequestMetaData()
  }
}
