/*
 * Posts a system notification offering a return ride for a given ride. The use case decides
 * whether there is anything to show. If there is, the notifier registers the channel and builds a
 * notification with a custom layout. Tapping it opens MainActivity with a ride-preview deep link
 * built from the notification's origin and destination. When the notification carries a settings
 * hint, a toast shows the hint and the settings store's shown-count is raised, so the store is
 * written only after a notification is posted.
 */
package returnride

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.events.createNotificationChannel
import app.datetime.format.getNotificationManager
import app.ride8.GetReturnRideNotificationUseCase
import app.returnride.domain.ReturnRideNotificationChecker
import ride.ReturnRideNotification
import app.state4.ReturnRideNotificationSettings
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride

class ReturnRideNotifier(
    private val context: Context,
    private val getReturnRideNotificationUseCase: GetReturnRideNotificationUseCase,
    private val returnRideNotificationRepository: ReturnRideNotificationSettings
) : ReturnRideNotificationChecker {

    /**
     * A null result from the use case means no notification for this ride, and nothing is shown or
     * counted.
     */
    override fun checkToShowNotification(ride: Ride) {
        val notification = getReturnRideNotificationUseCase.execute(ride) ?: return
        // Any exception while building or posting is swallowed, so callers never see a failure. A
        // failure before the hint step also skips the toast and the count increase.
        runCatching {
            showNotification(notification)
        }
    }

    private fun showNotification(notification: ReturnRideNotification) {
        // The channel is registered on every call, and before the builder uses the same channel
        // id, since on newer Android versions a notification on an unknown channel is not shown.
        createNotificationChannel(
            context,
            "PassengerEvraLioNotifications",
            "Return Ride Notifications"
        )
        // The request code is fixed at 0 and FLAG_UPDATE_CURRENT is set, so a later call reuses
        // the same PendingIntent and replaces its extras with the newest deep link.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            createPreviewIntent(notification.origin, notification.destination),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val builder =
            NotificationCompat
                .Builder(context, "PassengerEvraLioNotifications")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
        // Title and description fall back to string resources independently, so a server title can
        // sit next to the default description.
        val title = notification.title ?: context.getString(R.string.return_ride_notification_title)
        val description =
            notification.description ?: context.getString(R.string.return_ride_notification_description)
        builder
            .setCustomContentView(createRemoteViews(title, description))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSmallIcon(R.drawable.vector_call)
            .setAutoCancel(true)
        builder.color = ContextCompat.getColor(context, R.color.textBlue)
        // The fixed id 842 means a new return-ride notification replaces any earlier one still
        // shown, rather than stacking.
        context.getNotificationManager().notify(
            842,
            builder.build()
        )
        notification.settingsHint?.let { hint ->
            Toast.makeText(context, hint, Toast.LENGTH_LONG).show()
            returnRideNotificationRepository.increaseSettingsHintShownCount()
        }
    }

    /**
     * Fills the custom layout's icon, title and description views. The platform decoration
     * supplies the small icon and colour around it.
     */
    private fun createRemoteViews(title: String, description: String): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_return_ride_notification).apply {
            setImageViewResource(
                R.id.notification_icon,
                R.drawable.notification_return_ride
            )
            setTextViewText(
                R.id.notification_title,
                title
            )
            setTextViewText(
                R.id.notification_description,
                description
            )
        }

    /**
     * The destination is wrapped as a one-item list of stops, and the two null arguments are
     * passed through unset.
     */
    private fun createPreviewIntent(origin: LatLng, destination: LatLng) =
        Intent(context, MainActivity::class.java).also {
            DeepLinkDefinition.run { it.putDeepLink(
                DeepLinkDefinition.createForRidePreview(
                    origin,
                    listOf(destination),
                    null,
                    null,
                    isReturnRideNotification = true
                )
            ) }
        }
}
