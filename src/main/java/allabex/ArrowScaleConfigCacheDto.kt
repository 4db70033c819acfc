/*
 * Cache form of arrow scaling: one zoom-level scale config for the arrow itself and one for its
 * casing.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ArrowScaleConfigCacheDto")
data class ArrowScaleConfigCacheDto(
    val default: ZoomLevelScaleConfigCacheDto,
    val casing: ZoomLevelScaleConfigCacheDto,
) {
    companion object {
        /**
         * The mock uses the same zoom-level mock for both default and casing.
         */
        val mock =
            ArrowScaleConfigCacheDto(
                default = ZoomLevelScaleConfigCacheDto.mock,
                casing = ZoomLevelScaleConfigCacheDto.mock,
            )
    }
}
