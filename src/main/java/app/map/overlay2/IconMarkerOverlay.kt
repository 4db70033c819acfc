package app.map.overlay2

import android.graphics.Bitmap
import cartography.map.AnchorPosition
import com.zalrerex.cartographer.LatLng

/**
 * One icon drawn at each of the marker points, anchored and optionally rotated.
 */
interface IconMarkerOverlay : Overlay {
    var icon: Bitmap

    var markers: List<LatLng>

    var rotation: Float?

    var anchor: AnchorPosition
}
