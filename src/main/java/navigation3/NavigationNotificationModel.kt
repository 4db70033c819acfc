package navigation3

/**
 * Data class representing the model for a navigation notification.
 *
 * @property isInPipMode Indicates whether the navigation is in Picture-in-Picture mode.
 */
data class NavigationNotificationModel(
    val isInPipMode: Boolean
)
