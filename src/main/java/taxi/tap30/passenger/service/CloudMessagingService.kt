/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. Bellaza pushes are shown
 * directly. Other messages go to HandleRemoteMessageUseCase when delivery is enabled in app config
 * and the system allows notifications. Otherwise they fall back to WebEngage, then to
 * PushDataHandler through a JSON payload, and last to a plain notification. New tokens go to
 * WebEngage and, when non-empty, to SaveFcmToken; dependencies come from Koin on first use.
 */
package taxi.tap30.passenger.service

import androidx.core.app.NotificationManagerCompat
import app.notification.PushDataHandler
import app.webengage.WebEngageManager
import app.account.logout.SaveFcmToken
import app.config8.AppConfigRepository
import app.config5.toAppConfig
import appconfig.AppConfigCache
import org.json.JSONObject as JsonObjectWrapper
import app.polling.PushIntentBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import ride.notification.AppNotifier
import ride.notification.NotificationInfo
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

class CloudMessagingService : FirebaseMessagingService() {

    private val webEngageAgent: WebEngageManager by inject()
    private val pushDispatcher: PushDataHandler by inject()
    private val notificationHandler: AppNotifier by inject()
    private val tokenUseCase: SaveFcmToken by inject()
    private val appConfigRepository: AppConfigRepository by inject()
    private val handleRemoteMessageUseCase: HandleRemoteMessageUseCase by inject()
    /**
     * Resolved from the current Koin scope on first access; SYNCHRONIZED lets only one thread run
     * the lookup.
     */
    private val localAppConfigSource: AppConfigCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppConfigCache>()
    }

    /**
     * Shows only when both title and body are present; a notification missing either is dropped
     * without a trace.
     */
    private fun showNotificationFromMessage(message: RemoteMessage) {
        message.notification?.let { notification ->
            if (notification.title != null && notification.body != null) {
                notificationHandler.showRegularNotification(
                    NotificationInfo(
                        notification.title!!,
                        notification.body!!
                    )
                )
            }
        }
    }

    /**
     * Reads the enable flag from the repository's current config and from the latest cached
     * config; either being true is enough, e.g. null and true gives true. When the NotificationLog
     * toggle is off the result is false whatever the configs say.
     */
    private val isNotificationEnabled: Boolean
        get() {
            val notificationEnabledInConfig =
                appConfigRepository.getCurrentAppConfig()?.notificationDelivery?.enable
                    ?: null
            val notificationEnabledInDto =
                localAppConfigSource.latest()?.toAppConfig()?.notificationDelivery?.enable
                    ?: null
            return if (FeatureToggle.NotificationLog.enabled)
                notificationEnabledInConfig == true || notificationEnabledInDto == true
            else
                false

        }


    /**
     * Bellaza pushes are handled first, before any delivery or system-permission check.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Bellaza push notification
        if (PushIntentBuilder.isBellazaPush(remoteMessage.data)) {
            // Shown only when an intent can be built; a missing title or body becomes an empty
            // string, and the message stops here either way.
            val intent = PushIntentBuilder.buildContentIntent(this, remoteMessage.data)
            if (intent != null)
                notificationHandler.showRegularNotification(
                    NotificationInfo(
                        remoteMessage.data["title"] ?: "",
                        remoteMessage.data["body"] ?: ""
                    ), intent
                )
            return
        }
        // Read once so the system-level switch gates both the use case and the WebEngage path.
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isNotificationEnabled && areNotificationsEnabled) { // check the delivery service is enabled
            handleRemoteMessageUseCase.execute(remoteMessage)
        } else {
            // send data to web engage
            if (remoteMessage.data.containsKey("source") && "webengage" == remoteMessage.data["source"] && areNotificationsEnabled) {
                webEngageAgent.receivedPushData(remoteMessage.data)
                return
            }
            // Stays false if the data has no payload, the payload is not valid JSON or dispatch
            // throws, so the notification block can still be shown.
            var eventHandled = false
            kotlin.runCatching {
                val dataWrapper = JsonObjectWrapper(remoteMessage.data)
                if (dataWrapper.has("payload")) {
                    val payload =
                        JsonObjectWrapper(dataWrapper.getString("payload"))

                    eventHandled = pushDispatcher.dispatch(payload)

                }
            }.onFailure { exception -> exception.printStackTrace() }

            if (remoteMessage.notification != null && !eventHandled)
                showNotificationFromMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        WebEngage.get().setRegistrationID(token)
        // An empty token still reaches WebEngage but is not saved.
        if (token.isNotEmpty())
            tokenUseCase.execute(token)

    }

}
