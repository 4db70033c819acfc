/*
 * Converts between geographic coordinates and screen pixels for a Mapbox map. Single conversions
 * go through the map's own pixel and coordinate calls. The batch path instead fits one perspective
 * matrix from the camera's visible-region corners to the view rectangle, then pushes every point
 * through it at once. Latitudes are turned into Mercator y values on both sides so that the
 * mapping stays projective.
 */
package app.map.location

import android.graphics.Matrix
import android.graphics.Point
import app.map.api.getVisibleRegion
import app.map.api.toMapLatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.toCameraOptions
import com.zalrerex.cartographer.LatLng
import sollafen.maps.models.location.MapLatLng
import kotlin.math.ln
import kotlin.math.tan

class MapboxScreenProjection(private val mapboxMap: MapboxMap) : MapProjection {

    override fun toScreenLocation(coordinate: MapLatLng): Point {
        // The list holds one point, so the first result is the only one; fractional pixels are
        // truncated toward zero.
        val p = mapboxMap.pixelsForCoordinates(
            listOf(com.mapbox.geojson.Point.fromLngLat(coordinate.longitude, coordinate.latitude))
        ).first()
        return Point(p.x.toInt(),p.y.toInt())
    }

    override fun fastToScreenLocation(
        coordinates: List<MapLatLng>,
        from: Int,
        size: Int
    ): Array<Point>? {
        // Requires from >= 0 and from + size <= coordinates.size, or subList throws.
        val locations = coordinates.subList(from, from + size).map { LatLng(it.latitude,it.longitude) }
        val mapSize = mapboxMap.getSize()
        val floatArray = toMatrixPoints(locations, mapSize.height.toInt(), mapSize.width.toInt())
        // Null means the matrix could not be fitted. Otherwise, entries 2i and 2i+1 are the x and
        // y of location i.
        return floatArray?.let { array ->
            Array(locations.size) { index ->
                Point(array[index * 2].toInt(), array[index * 2 + 1].toInt())
            }
        }
    }

    override fun fromScreenLocation(point: Point): MapLatLng =
        mapboxMap.coordinateForPixel(ScreenCoordinate(point.x.toDouble(),point.y.toDouble())).toMapLatLng()


    // Maps the corners of the visible region onto the screen rectangle and projects the locations through that transform.
    fun toMatrixPoints(locations: List<LatLng>, mapHeight: Int, mapWidth: Int): FloatArray? {
        val matrix = Matrix()

        // The corners go far-left, far-right, near-right, near-left, paired with top-left,
        // top-right, bottom-right, bottom-left of the view. Because of this order, north lands at
        // the top even though screen y grows downward. Each getVisibleRegion() call recomputes the
        // bounds from the current camera state.
        var src = floatArrayOf(
            getVisibleRegion().farLeft.longitude.toFloat(),
            getVisibleRegion().farLeft.latitude.mercatorY(),
            getVisibleRegion().farRight.longitude.toFloat(),
            getVisibleRegion().farRight.latitude.mercatorY(),
            getVisibleRegion().nearRight.longitude.toFloat(),
            getVisibleRegion().nearRight.latitude.mercatorY(),
            getVisibleRegion().nearLeft.longitude.toFloat(),
            getVisibleRegion().nearLeft.latitude.mercatorY()
        )
        var dst = floatArrayOf(
            0f,
            0f,
            mapWidth.toFloat(),
            0f,
            mapWidth.toFloat(),
            mapHeight.toFloat(),
            0f,
            mapHeight.toFloat()
        )
        // With four point pairs this fits a full perspective transform. It reports false when none
        // can be computed, for example when the corners are degenerate.
        val couldMap = matrix.setPolyToPoly(src, 0, dst, 0, src.size / 2)
        if (!couldMap) return null

        val points = FloatArray(locations.size * 2)
        // Points use the same units as src, longitude degrees for x and Mercator y for y, or the
        // fitted matrix would not apply to them.
        locations.forEachIndexed { index, latLng ->
            points[index * 2] = latLng.longitude.toFloat()
            points[index * 2 + 1] = latLng.latitude.mercatorY()
        }
        // Transforms the array in place, so the same buffer becomes the pixel result.
        matrix.mapPoints(points)
        return points
    }

    private fun getVisibleRegion(): VisibleRegion {
        var co = mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions())
        return co.getVisibleRegion()
    }

    /**
     * Computes ln(tan(pi/4 + latRadians/2)). For example, 0 gives 0 and 45 gives ln(tan(67.5°)) ≈
     * 0.881, while the value diverges near ±90. Since the matrix is fitted per call, the different
     * scales of x and y are absorbed.
     */
    private fun Double.mercatorY(): Float = ln(tan(Math.PI * (this / 360.0 + 0.25))).toFloat()

}
