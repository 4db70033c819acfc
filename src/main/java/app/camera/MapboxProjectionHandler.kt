/*
 * Converts between geographic coordinates and screen pixels for a Mapbox map. Single points use
 * the map's own pixel conversion, trying the native map object reached by reflection first and
 * falling back to the public MapboxMap call. Bulk conversion instead fits one perspective matrix
 * that maps the visible region's four corners, with latitude turned into Mercator Y, onto the
 * view's corners, then pushes every coordinate through that matrix. The reflected native map is
 * looked up only once, on first use, and the result is cached even when the lookup fails.
 */
package app.camera

import android.graphics.Matrix
import android.graphics.Point
import app.map.api.getVisibleRegion
import app.map.api.toMapboxPoint
import cartography.map.ScreenProjection
import com.mapbox.maps.MapInterface
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.zalrerex.cartographer.LatLng
import kotlin.math.ln
import kotlin.math.tan

internal class MapboxProjectionHandler(
    private val mapboxMap: MapboxMap,
) : ScreenProjection {

    override fun fastToScreenLocation(
        coordinates: List<LatLng>,
        height: Int,
        width: Int,
    ): Array<Point>? {
        // Returns interleaved x,y floats, one pair per input coordinate, or null when no matrix
        // could be fitted.
        val mapboxPoints = projectCoordinates(
            map = mapboxMap,
            latLngs = coordinates.map { LatLng(latitude = it.latitude, longitude = it.longitude) },
            mapHeightPx = height,
            mapWidthPx = width,
        )

        return mapboxPoints?.let {
            // Pair i sits at indices 2i and 2i+1, so the third coordinate reads indices 4 and 5;
            // toInt drops the fraction toward zero.
            Array(coordinates.size) { index ->
                Point().apply {
                    set(it[index * 2].toInt(), it[index * 2 + 1].toInt())
                }
            }
        }
    }

    /**
     * Unlike toScreenLocation, this goes straight to the public MapboxMap call with no native
     * fallback.
     */
    override fun fromScreenLocation(point: Point): LatLng =
        mapboxMap
            .coordinateForPixel(ScreenCoordinate(point.x.toDouble(), point.y.toDouble()))
            .let {
                LatLng(
                    latitude = it.latitude(),
                    longitude = it.longitude(),
                )
            }

    override fun toScreenLocation(coordinate: LatLng): Point {
        val mapboxPoint = coordinate.toMapboxPoint()

        // Falls back to the public call when the native map is null, the call throws, or it
        // returns an empty list.
        val point = runCatching {
            getMapInterface()?.pixelsForCoordinates(mutableListOf(mapboxPoint))?.firstOrNull()
        }.getOrNull() ?: mapboxMap.pixelsForCoordinates(listOf(mapboxPoint)).first()

        return Point(point.x.toInt(), point.y.toInt())
    }

    // The native map is read through reflection since MapboxMap does not expose it
    private val mapInterfaceLazy = lazy {
        // Any reflection failure, or a value that is not a MapInterface, yields null.
        runCatching {
            val field = MapboxMap::class.java.getDeclaredField("nativeMap")
            field.isAccessible = true
            field.get(mapboxMap)
        }.getOrNull() as? MapInterface
    }

    private fun getMapInterface(): MapInterface? = mapInterfaceLazy.value

    private fun projectCoordinates(
        map: MapboxMap,
        latLngs: List<LatLng>,
        mapHeightPx: Int,
        mapWidthPx: Int,
    ): FloatArray? {
        val region = map.bounds.bounds.getVisibleRegion()

        // Longitude stays in degrees while latitude becomes unscaled Mercator Y (latitude 0 gives
        // ln(tan(pi/4)) = 0); the fitted matrix absorbs the different scale of each axis.
        val trapezoid = floatArrayOf(
            // Top left corner
            region.farLeft.longitude.toFloat(),
            mercatorY(region.farLeft.latitude),
            // Top right corner
            region.farRight.longitude.toFloat(),
            mercatorY(region.farRight.latitude),
            // Bottom right corner
            region.nearRight.longitude.toFloat(),
            mercatorY(region.nearRight.latitude),
            // Bottom left corner
            region.nearLeft.longitude.toFloat(),
            mercatorY(region.nearLeft.latitude),
        )

        val mapCoordinates = floatArrayOf(
            // Top left corner
            0F, 0F,

            // Top right corner
            mapWidthPx.toFloat(), 0F,

            // Bottom right corner
            mapWidthPx.toFloat(), mapHeightPx.toFloat(),

            // Bottom left corner
            0F, mapHeightPx.toFloat(),
        )

        val matrix = Matrix()

        // With four point pairs this solves a full perspective transform; it returns false when
        // the corners cannot be solved, and the caller then gets null.
        if (!matrix.setPolyToPoly(trapezoid, 0, mapCoordinates, 0, 4)) {
            return null
        }

        // Same layout as the trapezoid: longitude, then Mercator Y, so the matrix reads each point
        // in the units it was fitted with.
        val latLonArr = FloatArray(latLngs.size * 2)
        for (i in latLngs.indices) {
            latLonArr[i * 2] = latLngs[i].longitude.toFloat()
            latLonArr[i * 2 + 1] = mercatorY(latLngs[i].latitude)
        }

        // Transforms in place, so the array now holds pixel x,y pairs.
        matrix.mapPoints(latLonArr)

        return latLonArr
    }

    // Mercator math
    private fun mercatorY(lat: Double): Float =
        ln(tan(Math.PI * ((lat / 360F) + 0.25))).toFloat()
}
