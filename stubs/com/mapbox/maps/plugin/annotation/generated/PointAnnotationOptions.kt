/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

/** Builder of a [PointAnnotation]; each with-call sets one field and returns these options. */
class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set
    var data: JsonElement? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { this.iconImageBitmap = bitmap }

    fun withIconAnchor(anchor: IconAnchor): PointAnnotationOptions = apply { this.iconAnchor = anchor }

    fun withData(data: JsonElement): PointAnnotationOptions = apply { this.data = data }

    internal fun build(id: Long): PointAnnotation {
        val p = requireNotNull(point) { "point is required to create a PointAnnotation" }
        return PointAnnotation(id, p, iconImageBitmap, iconAnchor, data)
    }
}
