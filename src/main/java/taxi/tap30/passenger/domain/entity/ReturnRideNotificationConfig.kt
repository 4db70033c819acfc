/*
 * Settings for the return ride notification, where only enable has no default.
 */
package taxi.tap30.passenger.domain.entity

data class ReturnRideNotificationConfig(
    val enable: Boolean,
    val title: String? = null,
    val description: String? = null,
    val settingsHint: String? = null,
    val settingsHintThreshold: Int = 2
) {
    companion object {
        /**
         * Disabled default whose texts stay null and whose settingsHintThreshold stays at 2.
         */
        val default = ReturnRideNotificationConfig(
            enable = false
        )
    }
}
