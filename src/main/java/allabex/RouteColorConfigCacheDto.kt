/*
 * Holds route color settings in a serializable cache form: seven ColorConfigCacheDto entries,
 * where the default and casing colors are stored under the keys "default" and "casing" and the
 * congestion levels keep their property names. The class serial name is fixed, so it does not
 * follow the Kotlin package.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.RouteColorConfigCacheDto")
data class RouteColorConfigCacheDto(
    @SerialName("default") val defaultColor: ColorConfigCacheDto,
    @SerialName("casing") val casingColor: ColorConfigCacheDto,
    val lowCongestion: ColorConfigCacheDto,
    val moderateCongestion: ColorConfigCacheDto,
    val heavyCongestion: ColorConfigCacheDto,
    val severeCongestion: ColorConfigCacheDto,
    val unknownCongestion: ColorConfigCacheDto,
) {
    companion object {
        /**
         * Every slot shares ColorConfigCacheDto.mock, so all seven colors are equal.
         */
        val mock = RouteColorConfigCacheDto(
            defaultColor = ColorConfigCacheDto.mock,
            casingColor = ColorConfigCacheDto.mock,
            lowCongestion = ColorConfigCacheDto.mock,
            moderateCongestion = ColorConfigCacheDto.mock,
            heavyCongestion = ColorConfigCacheDto.mock,
            severeCongestion = ColorConfigCacheDto.mock,
            unknownCongestion = ColorConfigCacheDto.mock,
        )
    }
}
