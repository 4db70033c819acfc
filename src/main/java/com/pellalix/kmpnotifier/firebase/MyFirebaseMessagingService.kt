/*
 * Receives Firebase Cloud Messaging pushes and tokens and forwards them to the CsatViewModel
 * object. A notification part may be shown locally, as NotificationUtils decides, and is reported
 * whether or not it is shown. A non-empty data map is reported with a click-action entry added, so
 * a message carrying both parts triggers both callbacks. New tokens are logged and forwarded.
 */
package com.pellalix.kmpnotifier.firebase

import notifications.NotificationUtils
import notifier.AppTheme
import notifier.CsatViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

internal class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val kmpNotifier: CsatViewModel by lazy { provideKmpNotifier() }
    /**
     * Reading this also initializes kmpNotifier, because the provider reads
     * kmpNotifier.localNotifier.
     */
    private val localNotifier: AppTheme by lazy { provideLocalNotifier(this) }

    private companion object {
        private fun provideKmpNotifier(): CsatViewModel = CsatViewModel
        private fun provideLocalNotifier(service: MyFirebaseMessagingService): AppTheme =
            service.kmpNotifier.localNotifier
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message.data
        val notification = message.notification
        notification?.let {
            if (NotificationUtils.shouldShowNotification(kmpNotifier)) {
                // A null title or body becomes an empty string here, but stays null in the report
                // below.
                localNotifier.notify(title = it.title.orEmpty(), body = it.body.orEmpty(), data = data)
            }
            kmpNotifier.onPushNotification(title = it.title, body = it.body)
        }

        if (data.isNotEmpty()) {
            // plus returns a new map with the key mapped to itself; message.data itself is not
            // changed.
            val updatedData = data.plus(
                "com.pellalix.kmpnotifier.notification.ACTION_NOTIFICATION_CLICK" to
                    "com.pellalix.kmpnotifier.notification.ACTION_NOTIFICATION_CLICK"
            )
            kmpNotifier.onPushPayloadData(updatedData)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        println("FirebaseMessaging: onNewToken is called")
        kmpNotifier.onNewToken(token)
    }
}
