/*
 * Serializable arrow shaft data holding one scale config, plus a mock reusing the scale mock.
 */
package app.map.zoom

import kotlinx.serialization.Serializable

@Serializable
data class ArrowShaftConfigDto(
    val scale: ArrowScaleConfigDto,
) {

    companion object {

        val mock = ArrowShaftConfigDto(
            scale = ArrowScaleConfigDto.mock,
        )
    }
}
