package notifications

import android.content.Context
import notificationsetup.NotificationChannelInitializer

/**
 * Keeps the app's notification channels; one instance serves as the [NotificationChannelInitializer].
 */
class NotificationChannelRegistry(
    private val context: Context,
) : NotificationChannelInitializer
