/*
 * Holds an on/off flag and the notifications used for ride communication.
 */
package taxi.tap30.passenger.domain.entity.numbermask

data class RideCommunicationConfig(
    val enable: Boolean,
    val notifications: List<RideCommunicationNotification>,
) {
    companion object {
        /**
         * Fallback config, with the feature off and no notifications.
         */
        val default: RideCommunicationConfig = RideCommunicationConfig(
            enable = false,
            notifications = emptyList(),
        )
    }
}
