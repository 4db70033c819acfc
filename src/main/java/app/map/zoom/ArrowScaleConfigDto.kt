/*
 * Serializable pair of zoom-level scale configs, one for the arrow itself and one for its casing.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.map.model.ArrowScaleConfigDto")
data class ArrowScaleConfigDto(
    val default: ZoomLevelScaleConfigDto,
    val casing: ZoomLevelScaleConfigDto,
) {
    companion object {
        val mock =
            ArrowScaleConfigDto(
                default = ZoomLevelScaleConfigDto.mock,
                casing = ZoomLevelScaleConfigDto.mock,
            )
    }
}
