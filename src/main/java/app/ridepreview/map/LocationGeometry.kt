/*
 * Holds a location's polyline and a flag for drawing a polygon.
 */
package app.ridepreview.map

import com.zalrerex.cartographer.LatLng

data class LocationGeometry(val polyline: List<LatLng>,
                            val showPolygon: Boolean)
