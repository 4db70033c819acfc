/*
 * Keeps one driver marker on the map and glides it between car locations reported through update.
 * Each update takes the currently shown point as the start and the new location as the target,
 * then restarts a four-second animator whose frames write interpolated position and bearing into
 * displayLocation. The overlay exists only after updateBitmap runs, so add and update attach
 * nothing before then.
 */
package app.map5

import android.animation.ValueAnimator
import android.content.Context
import app.map.overlay2.BitmapMarkerOverlay
import app.android.ext.distanceInMeters
import cartography.map.AnchorPosition
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng
import android.graphics.Bitmap
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class DriverMarkerManager(private val context: Context) {
    private var marker: BitmapMarkerOverlay? = null
    private var map: MapController2? = null
    private var animator: ValueAnimator? = null
    private var attached = false

    private var latestLocation: CarLocationDto? = null
    private var startLocation: CarLocationDto? = null
    private var displayLocation: CarLocationDto? = null

    /**
     * Holds at most one point, the shown position; this same list instance is handed to the
     * overlay.
     */
    private val markers = mutableListOf<LatLng>()

    fun add(map: MapController2) {
        if (!attached) {
            marker?.let {
                attached = true
                map.attach(it)
            }
        }
    }

    private fun animateDriverMarker(animator: ValueAnimator, it: ValueAnimator) {
        val end = latestLocation
        val prevEnd = startLocation

        // Frames do nothing on the first update, when no start exists yet, or when the target has
        // not changed.
        if (end == null || prevEnd == null || prevEnd == end)
            return

        val prevBearing = prevEnd.bearing ?: 0f
        val nextBearing = end.bearing ?: 0f
        // Twice the fraction, clamped, makes the turn finish in the first two seconds while
        // position moves over all four.
        val value = (2 * animator.animatedValue as Float).coerceIn(0f, 1f)

        // Gaps above 200 metres are not animated; the marker jumps straight to the target.
        if (end.toCoordinates().toLatLng().distanceInMeters(
                prevEnd.toCoordinates().toLatLng()) > 200) {
            displayLocation = end
        } else {
            // Bearing takes the shorter turn: from 350 to 10, ((-340 % 360) + 540) % 360 - 180
            // gives +20, and the outer wrap turns 370 into 10.
            displayLocation = CarLocationDto(
                latitude = prevEnd.latitude + (end.latitude - prevEnd.latitude) * animator.animatedValue as Float,
                longitude = prevEnd.longitude + (end.longitude - prevEnd.longitude) * animator.animatedValue as Float,
                bearing = ((prevBearing + (((nextBearing - prevBearing) % 360 + 540) % 360 - 180) * value) % 360 + 360) % 360,
                time = 0)
        }
        updateMarkers()

        // The bearing is applied to the marker by hand on every animation frame
        marker?.apply {
            rotation = displayLocation?.bearing
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    private fun startAnimation() {
        // Cancelling first stops an older animator's listener from also writing displayLocation.
        cancelAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(4_000).apply {
            addUpdateListener { animateDriverMarker(this, it) }
            start()
        }
    }

    private fun updateMarkers() {
        displayLocation?.let {
            val latlng = it.toCoordinates().toLatLng()
            if (markers.isEmpty()) {
                markers.add(latlng)
            } else {
                markers[0] = latlng
            }

            marker?.apply {
                this.markers = this@DriverMarkerManager.markers
            }
        }
    }

    fun remove(map: MapController2) {
        if (attached) {
            this.map = null
            attached = false
            marker?.let {
                map.detach(it)
            }
        }
    }

    fun update(map: MapController2, location: CarLocationDto) {
        // A repeated location is skipped only once attached, so it can still attach a newly
        // created overlay.
        if (location == latestLocation && attached)
            return

        // Starting from the shown point, not the old target, lets a new update continue smoothly
        // from mid-animation.
        startLocation = displayLocation ?:latestLocation
        latestLocation = location

        // If no location is available let's use the latest to display on the start
        if (displayLocation == null) {
            displayLocation = location
            updateMarkers()
        }

        startAnimation()
        if (!attached) {
            marker?.let {
                attached = true
                map.attach(it)
            }
        }
    }

    fun updateBitmap(map: MapController2, bitmap: Bitmap) {
        this.map = map

        if (marker != null) {
            marker?.apply {
                icon = bitmap
            }
        } else {
            marker = BitmapMarkerOverlay(bitmap, markers).also {
                it.zIndex = driverZIndex.toFloat()
                it.anchor = AnchorPosition.ANCHOR_CENTER
            }
            // Earlier updates could not attach a missing overlay, so the stored location is
            // replayed to attach and place it.
            latestLocation?.let {
                update(map, it)
            }
        }
    }

    companion object {
        const val driverZIndex = 100
    }
}
