package notificationsetup

/**
 * Sets up the app's notification channels; NotificationChannelRegistry serves it.
 */
interface NotificationChannelInitializer
