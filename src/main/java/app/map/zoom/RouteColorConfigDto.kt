/*
 * Holds the serialized route colors: a default line color, a casing color, and one color for each
 * congestion level from low to severe, plus unknown.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteColorConfigDto(
    @SerialName("default")
    val defaultColor: ColorConfigDto,
    @SerialName("casing")
    val casingColor: ColorConfigDto,
    val lowCongestion: ColorConfigDto,
    val moderateCongestion: ColorConfigDto,
    val heavyCongestion: ColorConfigDto,
    val severeCongestion: ColorConfigDto,
    val unknownCongestion: ColorConfigDto,
) {
    companion object {
        /**
         * Uses the same ColorConfigDto.mock for all seven colors.
         */
        val mock =
            RouteColorConfigDto(
                ColorConfigDto.mock,
                ColorConfigDto.mock,
                ColorConfigDto.mock,
                ColorConfigDto.mock,
                ColorConfigDto.mock,
                ColorConfigDto.mock,
                ColorConfigDto.mock,
            )
    }
}
