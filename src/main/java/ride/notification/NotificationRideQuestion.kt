package ride.notification

/**
 * Question shown in a ride notification, with its positive and negative answer labels.
 */
data class NotificationRideQuestion(
    val title: String,
    val positive: String,
    val negative: String
)
