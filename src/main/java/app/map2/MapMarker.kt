/*
 * Holds what is needed to draw one marker on a map: where it sits, which image it shows, its size
 * in Dp, and how that image is anchored and rotated.
 */
package app.map2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flags.LatLng as LatLng2
import resources.BellazaIcons
import dev.icerock.moko.resources.ImageResource as DrawableResource

/**
 * Represents a generic marker object.
 */
data class MapMarker(
    val id: String,
    val position: LatLng2,
    val icon: DrawableResource,
    /// Width in Dp
    val width: Dp,
    /// Height in Dp
    val height: Dp,
    val anchor: ScreenAlignment,
    val rotation: Double = 0.0,
){
    companion object{
        /**
         * A single shared placeholder with zero width and height and no rotation.
         */
        val mock = MapMarker(
            id = "",
            position = LatLng2.mock,
            icon = BellazaIcons.ic_bellaza_cross,
            width = 0.dp,
            height = 0.dp,
            anchor = ScreenAlignment.TOP,
            rotation = 0.0,
        )
    }
}
