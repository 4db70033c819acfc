package ride.notification

/**
 * Display options passed to showNotificationForRide: id, priority, sound, optional defaults flags,
 * channel and auto-cancel.
 */
data class NotificationSettings(
    val notificationId: Int,
    val notificationPriority: Int,
    val notificationSound: Boolean,
    val notificationDefaults: Int?,
    val notificationChannel: AppNotifier.NotificationChannelType,
    val notificationAutoCancel: Boolean
)
