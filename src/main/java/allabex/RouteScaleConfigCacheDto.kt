/*
 * Holds route scale settings in a serializable cache form, with one zoom-level scale block for
 * each of the default, casing and traffic route layers.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteScaleConfigCacheDto(
    @SerialName("default")
    val default: ZoomLevelScaleConfigCacheDto,
    @SerialName("casing")
    val casing: ZoomLevelScaleConfigCacheDto,
    @SerialName("traffic")
    val traffic: ZoomLevelScaleConfigCacheDto,
) {
    companion object {
        /**
         * Shares one zoom-level mock across all three layers, so the three fields compare equal.
         */
        val mock: RouteScaleConfigCacheDto = RouteScaleConfigCacheDto(
            default = ZoomLevelScaleConfigCacheDto.mock,
            casing = ZoomLevelScaleConfigCacheDto.mock,
            traffic = ZoomLevelScaleConfigCacheDto.mock
        )
    }
}
