/*
 * Shows and dismisses one favourite-ride suggestion notification under a fixed ID, so each new
 * post replaces the last. showNotification makes sure the channel exists, builds a tap intent that
 * opens MainActivity with a deep link to add a preset favourite, then fills a custom layout with
 * the suggestion title and a fixed description. The intent reads the ride at the moment the
 * notification is built.
 */
package notification.favorite

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.events.createNotificationChannel
import app.notification4.notificationManager
import deeplink.DeepLinkDefinition
import fabnotification.FabNotificationHandler
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.ui.fab.api.FabSuggestion

internal class FavoriteRideNotifier(
    private val context: Context,
    private val getRideUseCase: GetRideUseCase,
) : FabNotificationHandler {
    override fun dismissNotification() {
        // Cancelling by the shared ID removes whatever showNotification last posted; nothing
        // happens when no notification manager is available.
        context.notificationManager?.cancel(NOTIFICATION_ID)
    }

    override fun showNotification(fabSuggestion: FabSuggestion) {
        // The channel is set up before posting because the builder below posts to CHANNEL_ID.
        createNotificationChannel(
            context,
            channelId = CHANNEL_ID,
            title = "Fav Ride Locations Notifications"
        )

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its extras with the latest deep link.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                buildDeepLinkIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        // Auto-cancel removes the notification once tapped; the decorated style wraps the custom
        // view in the system header.
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setCustomContentView(
                    createRemoteViews(
                        title = fabSuggestion.title,
                        description = context.getString(
                            R.string.fmt_ride_notification_customer_message_persian_corridor_gated
                        )
                    )
                )
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.ic_logo_small)
                .setAutoCancel(true)

        builder.setColor(ContextCompat.getColor(context, R.color.logoColor))

        // Posting under the fixed ID replaces any existing notification instead of stacking;
        // skipped when the manager is null.
        context.notificationManager?.notify(NOTIFICATION_ID, builder.build())
    }

    fun createRemoteViews(title: String, description: String): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_notification)

        remoteViews.setImageViewResource(R.id.ridePopupImage, R.drawable.ic_fav_suggestion_badge)

        remoteViews.setTextViewText(R.id.ridePopupTitle, title)
        remoteViews.setTextViewText(R.id.ridePopupDescription, description)

        return remoteViews
    }

    fun buildDeepLinkIntent(): Intent {
        val intent =
            Intent(
                context,
                MainActivity::class.java
            )
        // Snapshot of the current ride; with no ride or no destinations the location is null, so
        // the deep link carries no location.
        val ride = getRideUseCase.ride.value
        val deepLink =
            DeepLinkDefinition.MainScreen(
                SollafenScreen.General.AddPresetFavorite(
                    location = ride?.destinations?.firstOrNull()?.location?.toLatLng()
                )
            )
        with(DeepLinkDefinition) { intent.putDeepLink(deepLink) }
        return intent
    }

    companion object {
        private const val CHANNEL_ID = "PassengerFavRideLocationsNotifications"
        /**
         * One ID shared by notify and cancel.
         */
        private const val NOTIFICATION_ID = 781
    }
}
