/*
 * Maps each ScreenAlignment value onto the Mapbox IconAnchor of the same name, so icon placement
 * can be expressed with the shared alignment type.
 */
package app.navigation5

import app.map2.ScreenAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

fun ScreenAlignment.toIconAnchor(): IconAnchor {
    // The when has no else branch, so a new ScreenAlignment value fails compilation until it is
    // mapped here.
    return when (this) {
        ScreenAlignment.CENTER -> IconAnchor.CENTER
        ScreenAlignment.LEFT -> IconAnchor.LEFT
        ScreenAlignment.RIGHT -> IconAnchor.RIGHT
        ScreenAlignment.TOP -> IconAnchor.TOP
        ScreenAlignment.BOTTOM -> IconAnchor.BOTTOM
        ScreenAlignment.TOP_LEFT -> IconAnchor.TOP_LEFT
        ScreenAlignment.TOP_RIGHT -> IconAnchor.TOP_RIGHT
        ScreenAlignment.BOTTOM_LEFT -> IconAnchor.BOTTOM_LEFT
        ScreenAlignment.BOTTOM_RIGHT -> IconAnchor.BOTTOM_RIGHT
    }
}
