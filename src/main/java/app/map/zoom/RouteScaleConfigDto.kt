/*
 * Serializable route scale settings holding one zoom-level scale config each under the keys
 * default, casing and traffic, plus a mock built from the nested mock.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteScaleConfigDto(
    @SerialName("default") val default: ZoomLevelScaleConfigDto,
    @SerialName("casing") val casing: ZoomLevelScaleConfigDto,
    @SerialName("traffic") val traffic: ZoomLevelScaleConfigDto,
) {
    /**
     * The mock reuses the same nested mock instance for all three fields.
     */
    companion object {
        //@formatter:off
        val mock: RouteScaleConfigDto = RouteScaleConfigDto(
            default = ZoomLevelScaleConfigDto.mock,
            casing = ZoomLevelScaleConfigDto.mock,
            traffic = ZoomLevelScaleConfigDto.mock,
        )
        //@formatter:on
    }
}
