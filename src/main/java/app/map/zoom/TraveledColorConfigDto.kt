/*
 * Serializable pair of color configs for the traveled part of a route, with a mock built from the
 * nested mock.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraveledColorConfigDto(
    @SerialName("default") val defaultColor: ColorConfigDto,
    @SerialName("casing") val casingColor: ColorConfigDto,
) {
    companion object {
        //@formatter:off
        val mock: TraveledColorConfigDto = TraveledColorConfigDto(
            defaultColor = ColorConfigDto.mock,
            casingColor = ColorConfigDto.mock,
        )
        //@formatter:on
    }
}
