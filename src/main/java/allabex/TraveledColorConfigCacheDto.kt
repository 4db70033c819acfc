/*
 * Serializable cache form of the traveled colour settings, with one colour block for the default
 * line and one for its casing.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraveledColorConfigCacheDto(
    @SerialName("default")
    val defaultColor: ColorConfigCacheDto,
    @SerialName("casing")
    val casingColor: ColorConfigCacheDto
) {

    companion object {
        val mock: TraveledColorConfigCacheDto = TraveledColorConfigCacheDto(
            defaultColor = ColorConfigCacheDto.mock,
            casingColor = ColorConfigCacheDto.mock
        )
    }
}
