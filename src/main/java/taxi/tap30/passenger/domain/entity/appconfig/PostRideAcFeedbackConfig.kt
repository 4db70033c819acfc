/*
 * Holds a single on/off flag, and its default keeps that flag switched off.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class PostRideAcFeedbackConfig(
    val enable: Boolean,
) {
    companion object {
        val default = PostRideAcFeedbackConfig(
            enable = false,
        )
    }
}
