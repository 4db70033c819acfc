/*
 * Serializable zoom-to-scale configuration kept as two lists, encoded under the fixed serial name
 * given below instead of the class's own qualified name.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.map.model.ZoomLevelScaleConfigDto")
data class ZoomLevelScaleConfigDto(
    val zoomLevels: List<Double>,
    val scales: List<Double>    // لیست scale‌ها طبق index zoom‌ها
) {
    companion object {
        /**
         * Smallest valid sample: one zoom level, 0.0, paired with scale 1.0.
         */
        val mock = ZoomLevelScaleConfigDto(
            zoomLevels = listOf(0.0),
            scales = listOf(1.0)
        )
    }
}
