/*
 * Serializable cache model keeping zoom levels and scales as two lists matched by index. The
 * serial name sets the type name kotlinx.serialization records for it.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ZoomLevelScaleConfigCacheDto")
data class ZoomLevelScaleConfigCacheDto(
    val zoomLevels: List<Double>,
    val scales: List<Double>,
) {
    companion object {
        /**
         * Sample with a single zoom level 1.0 mapped to scale 2.0.
         */
        val mock = ZoomLevelScaleConfigCacheDto(
            zoomLevels = listOf(1.0),
            scales = listOf(2.0),
        )
    }
}
