/*
 * Serializable arrow style: fill and casing colors, plus head and shaft settings. Its mock is
 * built from the mock of each nested type.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.map.model.ArrowConfigDto")
data class ArrowConfigDto(
    val color: ColorConfigDto,
    val casingColor: ColorConfigDto,
    @SerialName("head") val headConfig: ArrowHeadConfigDto,
    @SerialName("shaft") val shaftConfig: ArrowShaftConfigDto,
) {
    companion object {
        val mock =
            ArrowConfigDto(
                color = ColorConfigDto.mock,
                casingColor = ColorConfigDto.mock,
                headConfig = ArrowHeadConfigDto.mock,
                shaftConfig = ArrowShaftConfigDto.mock,
            )
    }
}
