/*
 * Cache form of an arrow head, which carries only its scale settings.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed independently of this class's Kotlin package.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ArrowHeadConfigCacheDto")
data class ArrowHeadConfigCacheDto(
    val scale: ArrowScaleConfigCacheDto,
) {
    companion object {
        val mock =
            ArrowHeadConfigCacheDto(
                scale = ArrowScaleConfigCacheDto.mock,
            )
    }
}
