/*
 * Maps each marker anchor value one-to-one onto the Mapbox style IconAnchor constant of the same
 * name. The when has no else branch, so a new MapIconAnchor value will not compile until it is
 * mapped here.
 */
package map.convert

import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import marker.MapIconAnchor

fun MapIconAnchor.toIconAnchor() = when (this) {
    MapIconAnchor.CENTER -> IconAnchor.CENTER
    MapIconAnchor.LEFT -> IconAnchor.LEFT
    MapIconAnchor.RIGHT -> IconAnchor.RIGHT
    MapIconAnchor.TOP -> IconAnchor.TOP
    MapIconAnchor.BOTTOM -> IconAnchor.BOTTOM
    MapIconAnchor.TOP_LEFT -> IconAnchor.TOP_LEFT
    MapIconAnchor.TOP_RIGHT -> IconAnchor.TOP_RIGHT
    MapIconAnchor.BOTTOM_LEFT -> IconAnchor.BOTTOM_LEFT
    MapIconAnchor.BOTTOM_RIGHT -> IconAnchor.BOTTOM_RIGHT
}
