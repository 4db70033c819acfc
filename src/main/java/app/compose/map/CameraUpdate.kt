/*
 * Describes map camera moves as sealed cases that each build a cartography CameraUpdate on demand
 * through execute(), with shouldAnimate carried alongside for the caller to read.
 * BoundedToLocations falls back to AnimateZoomToLocation when its points collapse to one, so both
 * cases end in the map library's own camera factories.
 */
package app.compose.map

import kotlinx.collections.immutable.ImmutableList
import app.ui.view.getDp
import cartography.map.CameraUpdate as MapCameraUpdate
import cartography.map.Padding
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds

sealed class CameraUpdate {

    /**
     * Builds a fresh map-library update on each call from the case's current fields.
     */
    abstract fun execute(): MapCameraUpdate

    abstract val shouldAnimate: Boolean

    data class AnimateZoomToLocation(
        val location: LatLng,
        val zoom: Float,
        override val shouldAnimate: Boolean = true
    ) : CameraUpdate() {
        override fun execute() = MapCameraUpdate.newLatLngZoom(location.toMapBoxLatLng(), zoom)
    }

    data class BoundedToLocations(
        val locations: ImmutableList<LatLng>,
        val paddingAsDp: Int = 0,
        override val shouldAnimate: Boolean = true
    ) : CameraUpdate() {
        /**
         * Duplicates are removed first, so [A, A] counts as one point and takes the fixed-zoom
         * branch rather than building bounds.
         */
        override fun execute() = locations.distinct()
            .let {
                // if list has only one item
                if (it.size == 1) {
                    // A single distinct point centres on it at a fixed zoom of 15.
                    AnimateZoomToLocation(
                        location = it.first(),
                        zoom = 15f,
                    ).execute()
                } else {
                    LatLngBounds.Builder()
                        .apply { it.forEach { latLng -> including(latLng.toMapBoxLatLng()) } }
                        .build()
                        .run {
                            // paddingAsDp goes through getDp() before being wrapped in Padding.
                            MapCameraUpdate.newLatLngBounds(
                                this,
                                Padding(paddingAsDp.getDp())
                            )
                        }
                }
            }
    }
}
