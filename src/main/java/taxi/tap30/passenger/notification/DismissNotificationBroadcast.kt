/*
 * Cancels a notification when this broadcast arrives. It reads the notification id from the intent
 * extras and passes it to the AppNotifier that Koin injects.
 */
package taxi.tap30.passenger.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ride.notification.AppNotifier

class DismissNotificationBroadcast : BroadcastReceiver(), KoinComponent {

    companion object {
        const val notificationIdKey = "notificationIdKey"
    }

    private val job: AppNotifier by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without extras, is ignored.
        intent?.extras?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing id still leads to
            // cancel(0).
            val notificationId = it.getInt(notificationIdKey)
            job.cancel(notificationId)
        }
    }
}
