/*
 * Inline wrapper around a URL template whose placeholders are filled with location, zoom, image
 * size and scale.
 */
package taxi.tap30.passenger.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class MapSnapshotUrl(val value: String) {

    fun getUrl(location: Coordinates, zoom: Int, width: Int, height: Int, scale: Int): String {
        // Each placeholder is replaced wherever it occurs, and a placeholder missing from the
        // template is skipped; for example, zoom 15 turns {zoom} into 15.
        return value
            .replace("{lat}", location.latitude.toString())
            .replace("{lon}", location.longitude.toString())
            .replace("{zoom}", zoom.toString())
            .replace("{width}", width.toString())
            .replace("{height}", height.toString())
            .replace("{scale}", scale.toString())
    }
}
