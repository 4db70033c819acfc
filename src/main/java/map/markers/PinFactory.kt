/*
 * Builds Mapbox point-annotation options for map pins from drawable resources. Each drawable is
 * turned into a bitmap and cached under its resource name, so repeated pins of the same drawable
 * reuse one bitmap.
 */
package map.markers

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.navigation.ui.utils.internal.BitmapMemoryCache as BitmapCache

class PinFactory(val context: Context, val cache: BitmapCache) {

    companion object {

        /**
         * The cache size is 4 * 1024 * 1024 = 4,194,304.
         */
        fun create(context: Context): PinFactory =
            PinFactory(context, BitmapCache(4 * 1024 * 1024))

    }

    fun loadBitmap(@DrawableRes id: Int): Bitmap {
        // The resource name, not the integer id, is the cache key.
        val resourceId = context.resources.getResourceName(id)

        // On a cache miss the drawable is converted and stored; if it can't be resolved, a
        // RuntimeException names the resource.
        return (cache[resourceId] ?: ContextCompat.getDrawable(context, id)?.toBitmap()?.also {
            cache.add(resourceId, it)
        }) ?: throw RuntimeException("Cannot load bitmap drawable: $resourceId")
    }

    /**
     * The bottom anchor puts the icon's lower edge on the given point.
     */
    fun createPin(point: Point, @DrawableRes id: Int): PointAnnotationOptions = PointAnnotationOptions()
        .withPoint(point)
        .withIconAnchor(IconAnchor.BOTTOM)
        .withIconImage(loadBitmap(id))
}
