/*
 * Turns a push message's data map into a NotificationDataModel and acts on it. It logs the message
 * as shown when a message ID exists, passes WebEngage-sourced data to WebEngage, and otherwise
 * lets PushDataHandler try the payload first. Unhandled messages become a notification built from
 * the data fields, with a click intent from their click action, or else from the message's own
 * notification block.
 */
package taxi.tap30.passenger.service

import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.webengage.WebEngageManager
import app.notification.PushDataHandler
import ride.notification.AppNotifier
import ride.notification.NotificationInfo
import app.notification.status.LogPushNotificationStatusUseCase
import app.polling.UriIntentBuilder
import org.json.JSONObject as JsonObjectWrapper
import taxi.tap30.passenger.data.PushNotificationStatus

class HandleRemoteMessageUseCase(
    private val webEngageAgent: WebEngageManager,
    private val pushDispatcher: PushDataHandler,
    private val notificationHandler: AppNotifier,
    private val logPushNotificationStatusUseCase: LogPushNotificationStatusUseCase
) {


    private fun showNotification(message: RemoteMessage, messageId: String?) {
        message.notification?.let { notification ->
            if (notification.title != null && notification.body != null) {
                notificationHandler.showRegularNotification(
                    NotificationInfo(
                        notification.title!!,
                        notification.body!!,
                        messageId
                    )
                )
            }
        }
    }

    fun execute(remoteMessage: RemoteMessage) {
        try {
            val mapType = object : TypeToken<Map<String, Any>>() {}.type
            val gson = Gson()
            // Gson round-trips the string map to JSON and back so matching keys fill
            // NotificationDataModel's fields.
            val dataWrapper = gson.toJson(remoteMessage.data, mapType)

            val notificationData = gson.fromJson(dataWrapper, NotificationDataModel::class.java)

            //Log Push Notification Status
            notificationData?.messageId?.let {
                logPushNotificationStatusUseCase.execute(
                    it,
                    PushNotificationStatus.SHOWN
                )
            }


            if (notificationData.source == "webengage") {
                webEngageAgent.receivedPushData(remoteMessage.data)


            } else {
                // A true result from dispatch suppresses both notification branches below.
                val eventHandled: Boolean = if (notificationData.payload != null)
                    pushDispatcher.dispatch(JsonObjectWrapper(notificationData.payload))
                else
                    false

                // Data title and body take precedence: data with both plus a notification block
                // shows the data text, while data lacking a title falls back to the notification
                // block.
                if (notificationData.title != null && notificationData.body != null && !eventHandled)
                    notificationHandler.showRegularNotification(
                        NotificationInfo(
                            notificationData.title,
                            notificationData.body,
                            notificationData.messageId,
                            action = notificationData.messageClickAction
                        ),
                        intent = notificationData.messageClickAction?.let {
                            // The click action is parsed as a URI and turned into an intent;
                            // without one the notification gets no explicit intent.
                            val uri = Uri.parse(it)
                            UriIntentBuilder.getUriIntent(uri!!)
                        }

                    )
                else
                    if (remoteMessage.notification != null && !eventHandled)
                        showNotification(remoteMessage, notificationData.messageId)
            }
        } catch (e: Exception) {
            // Any exception, including bad payload JSON, is printed and the rest of the handling
            // is skipped.
            e.printStackTrace()
        }
    }
}
