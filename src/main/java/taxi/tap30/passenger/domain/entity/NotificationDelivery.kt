package taxi.tap30.passenger.domain.entity

/**
 * [enable] represents the status feature that is enabled or disabled.
 */
data class NotificationDelivery(
    val enable: Boolean
){
    companion object {
        /**
         * Fallback value: the feature is off (enable = false).
         */
        val default: NotificationDelivery = NotificationDelivery(false)
    }
}
