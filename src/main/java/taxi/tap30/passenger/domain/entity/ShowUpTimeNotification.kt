package taxi.tap30.passenger.domain.entity

/**
 * Notification for show up time feature.
 *
 * @param show Whether to show the notification.
 * @param title The title of the notification.
 * @param text The text of the notification.
 */
data class ShowUpTimeNotification(
    val show: Boolean = false,
    val title: String = "",
    val text: String = ""
)
