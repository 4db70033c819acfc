/*
 * Describes a routing camera setting by speed category, zoom and tilt.
 */
package app.bottombar

data class RoutingCameraConfigUiModel(
    val type: SpeedCategory,
    val zoom: Float,
    val tilt: Float
) {
    companion object {
        /**
         * Fixed instance using LowSpeed with 0F zoom and tilt.
         */
        val mock = RoutingCameraConfigUiModel(SpeedCategory.LowSpeed, 0F, 0F)
    }
}
