package mapcamera

import app.flags.LatLng
import app.geo.decodePolylineToLatLng

/**
 * Decodes an encoded polyline (Google polyline algorithm, precision 5) into its points, in order.
 */
object PolylineDecoder {
    private const val PRECISION = 5

    fun decode(encodedPath: String): List<LatLng> = decodePolylineToLatLng(encodedPath, PRECISION)
}
