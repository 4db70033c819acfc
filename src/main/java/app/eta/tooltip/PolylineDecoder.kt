/*
 * Exposes polyline decoding through an overridable class, passing the encoded text and precision
 * straight through.
 */
package app.eta.tooltip

import app.flags.LatLng
import app.geo.decodePolylineToLatLng

open class PolylineDecoder {
    open fun execute(encodedGeometry: String, precision: Int): List<LatLng> = decodePolylineToLatLng(encodedGeometry, precision)
}
