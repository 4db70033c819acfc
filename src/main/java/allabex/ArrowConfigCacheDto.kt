/*
 * Holds an arrow style in serializable cache form: fill color, casing color, head and shaft, each
 * as its own nested cache type.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here rather than taken from the Kotlin package, and the two nested
 * configs are encoded under the keys head and shaft instead of their property names.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ArrowConfigCacheDto")
data class ArrowConfigCacheDto(
    val color: ColorConfigCacheDto,
    val casingColor: ColorConfigCacheDto,
    @SerialName("head") val headConfig: ArrowHeadConfigCacheDto,
    @SerialName("shaft") val shaftConfig: ArrowShaftConfigCacheDto,
) {
    companion object {
        /**
         * A sample value built from the nested mocks, so color and casingColor share the same
         * ColorConfigCacheDto.mock.
         */
        val mock = ArrowConfigCacheDto(
            color = ColorConfigCacheDto.mock,
            casingColor = ColorConfigCacheDto.mock,
            headConfig = ArrowHeadConfigCacheDto.mock,
            shaftConfig = ArrowShaftConfigCacheDto.mock,
        )
    }
}
