/*
 * Serializable arrow-head settings that hold only a scale config; its mock nests
 * ArrowScaleConfigDto.mock.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.map.model.ArrowHeadConfigDto")
data class ArrowHeadConfigDto(
    val scale: ArrowScaleConfigDto,
) {
    companion object {
        val mock =
            ArrowHeadConfigDto(
                scale = ArrowScaleConfigDto.mock,
            )
    }
}
