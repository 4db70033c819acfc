/*
 * Contract for push-driven notification handlers; PushMessageDispatcher returns the Boolean from
 * handle.
 */
package app.notification

import androidx.core.app.NotificationCompat

interface NotificationAction {
    fun handle(isNewNotificationEnabled: Boolean, builder: NotificationCompat.Builder? = null): Boolean
}
