/*
 * Places a bitmap marker on the map and, when animated is true, moves it along a nearby road. On
 * construction it waits for the map through onMapBox. An animated marker queries road layers in a
 * small screen box around the start location, takes the first line geometry found and runs a
 * ValueAnimator that interpolates position and bearing across up to seven of its points. Otherwise
 * the marker is placed once with the given rotation. The animator field is shared so that
 * queryRoadAt and detach can cancel a running animation.
 */
package app.map.animation

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import cartography.map.AnchorPosition
import cartography.map.MapController2
import app.map.overlay2.BitmapMarkerOverlay
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toAndroidLocation
import java.util.Random
import kotlin.math.abs

class AnimatedMarker(
    private val tap30Map: MapController2,
    val bitmap: Bitmap,
    private val initialLocation: LatLng,
    private val rotation: Float?,
    private val visible: Boolean,
    val id: String,
    val animated: Boolean
) {

    private var animator: ValueAnimator? = null
    private val random = Random()
    /**
     * The first read of marker builds the overlay and attaches it to tap30Map at that moment.
     */
    private val markerLazy = lazy { createMarker() } // Defer creation

    val marker: BitmapMarkerOverlay get() = markerLazy.value

    init {
        initOnMap(initialLocation, rotation)
    }

    /**
     * Cancelling first stops update callbacks from writing positions into an overlay that is being
     * detached.
     */
    fun detach(tap30Map: MapController2) {
        animator?.cancel()
        animator = null
        tap30Map.detach(marker)
    }

    fun isVisible(): Boolean = marker.visible

    fun setVisibility(visible: Boolean) {
        marker.visible = visible
    }

    /**
     * The result arrives in the callback, which calls onRoadQueried and may start a new animation.
     */
    fun queryRoadAt(mapboxMap: MapboxMap, location: LatLng) {
        // Cancel any running animation
        animator?.cancel()

        val point = tap30Map.projectionHandler.toScreenLocation(location)
        val msg =
            PointF(point.x.toFloat(), point.y.toFloat()).toHitBox()

        mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(
                ScreenBox(
                    ScreenCoordinate(msg.left.toDouble(), msg.top.toDouble()),
                    ScreenCoordinate(msg.right.toDouble(), msg.bottom.toDouble())
                )
            ),
            RenderedQueryOptions(
                listOf(
                    "transportation",
                    "road_trunk_primary",
                    "road_secondary_tertiary",
                    "road_trunk_primary",
                    "road_trunk_primary_link",
                    "road_minor",
                ),
                null
            )
        ) {
            onRoadQueried(it)
        }
    }

    /**
     * Only the first queried feature is used; on a failed query, an empty result or a
     * non-LineString geometry, no animation starts.
     */
    private fun onRoadQueried(expected: Expected<String, List<QueriedFeature>>) {
        val road = expected.value
            ?.firstOrNull()
            ?.feature
            ?.geometry() as? LineString

        road?.let { animateAlongRoute(it) }
    }

    private fun initOnMap(location: LatLng, rotation: Float?) {
        tap30Map.onMapBox { mapboxMap ->
            if (animated) {
                queryRoadAt(mapboxMap, location)
            } else {
                placeStatic(location, rotation)
            }
        }
    }

    private fun createMarker(): BitmapMarkerOverlay {

        return BitmapMarkerOverlay(
            icon = bitmap,
            markers = listOf(initialLocation),
            imageId = id,
        ).apply {
            rotation = this@AnimatedMarker.rotation
            anchor = AnchorPosition.ANCHOR_CENTER
            visible = this@AnimatedMarker.visible
            zIndex = 2.5f
        }.also {
            tap30Map.attach(it)
        }
    }

    fun animateAlongRoute(route: LineString) {
        // Duration comes from the straight-line distance between the first and last kept points at
        // 110 ms per metre, never below 11 s: 50 m gives 5500 ms, raised to 11000 ms, while 200 m
        // gives 22000 ms.
        val points = route.coordinates().take(7)
        if (points.size < 2) return

        val startPos = points.first()
        val nextPos = points.last()

        val distance = distanceBetween(startPos.toLatLng(), nextPos.toLatLng())
        val duration = (distance * 110).toLong().coerceAtLeast(11000L)

        // The start value is random in [0.1, 0.4), so the marker begins part way along the route.
        // With 7 points (lastIndex 6), a value of 0.55 scales to 3.3, giving index 3, nextIndex 4
        // and segmentFraction 0.3. At 1.0 both indices are 6, so the bearing is null and the
        // rotation is kept.
        ValueAnimator.ofFloat(random.nextFloat() * 0.3f + 0.1f, 1f).apply {

            this.duration = duration

            addUpdateListener {
                val fraction = it.animatedValue as Float
                val index = (fraction * points.lastIndex).toInt().coerceAtMost(points.lastIndex)

                val nextIndex = (index + 1).coerceAtMost(points.lastIndex)

                val segmentFraction = (fraction * points.lastIndex) - index

                val start = points[index].toLatLng()
                val end = points[nextIndex].toLatLng()

                // Interpolate position
                val interpolated = interpolatePosition(start, end, segmentFraction)

                // Rotation
                val targetRotation = bearingBetween(start, end)
                // Easing from the marker's current rotation smooths the turn, and a null target
                // leaves the rotation unchanged.
                val currentRotation =
                    interpolateRotation(marker.rotation ?: 0f, targetRotation, segmentFraction)

                // Both branches replace the overlay's points with the single interpolated
                // position.
                if (marker.markers.isEmpty()) {
                    marker.markers = mutableListOf(interpolated)
                } else {
                    marker.markers = mutableListOf(interpolated)
                }

                currentRotation?.let {
                    marker.rotation = it
                }
            }

            start()

        }.also {
            animator = it
        }
    }

    private fun placeStatic(location: LatLng, rotation: Float?) {
        marker.rotation = rotation
        marker.markers = listOf(location)
    }

    // Helper functions
    private fun Point.toLatLng() = LatLng(latitude(), longitude())
    /**
     * The result is a 32 by 32 pixel box centred on the point.
     */
    private fun PointF.toHitBox(): RectF {
        return RectF(x - 16, y - 16, x + 16, y + 16)
    }

    /**
     * This returns null for identical points or an exact 0° bearing. Otherwise the result is in
     * degrees, in the range -180 to 180.
     */
    private fun bearingBetween(start: LatLng, end: LatLng): Float? {
        // Skip rotation if points are the same
        if (start == end) return null

        // Calculate bearing and ensure it's valid
        return start.toAndroidLocation().bearingTo(end.toAndroidLocation())
            .takeIf { it != 0f } // Return null if bearing is exactly 0
    }

    /**
     * The 1 metre floor keeps the duration calculation away from zero.
     */
    private fun distanceBetween(start: LatLng, end: LatLng): Float =
        start.toAndroidLocation().distanceTo(end.toAndroidLocation()).coerceAtLeast(1f)

    /**
     * The interpolation is linear in raw degrees, which is close enough for the short spans
     * between route points.
     */
    private fun interpolatePosition(
        start: LatLng,
        end: LatLng,
        fraction: Float
    ) = LatLng(
        latitude = start.latitude + (end.latitude - start.latitude) * fraction,
        longitude = start.longitude + (end.longitude - start.longitude) * fraction
    )

    /**
     * This handles the wrap-around at ±180°: going from 170 to -170 differs by 340, so the marker
     * jumps to -170 rather than sweeping through 0. Going from 10 to 50 at fraction 0.5 gives 30.
     */
    private fun interpolateRotation(start: Float?, end: Float?, fraction: Float): Float? {
        if (start == null) return end

        if (end == null) return start
        // Jump straight to the target on large rotation changes
        if (abs(end - start) > 130f) {
            return end
        }

        return start + (end - start) * fraction
    }

}
