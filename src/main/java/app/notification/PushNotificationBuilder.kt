/*
 * Assembles an Android notification from this class's settings and, unless told not to, posts it
 * through the NotificationManager. The fields are mostly vars, so callers adjust them before
 * calling build(). build() starts from the supplied builder or a fresh one from createBuilder(),
 * then layers the icon, style, custom views, progress, actions, color and a tap intent onto it. It
 * always returns the built Notification, whether or not it was posted.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.datetime.format.getNotificationManager
import ride.notification.AppNotifier
import taxi.tap30.passenger.MainActivity

data class PushNotificationBuilder(
    val context: Context,
    val id: Int,
    val title: String?,
    val content: String,
    val builder: NotificationCompat.Builder?,
    @DrawableRes var bigIcon: Int? = null,
    var priority: Int = NotificationCompat.PRIORITY_MAX,
    var progress: Int? = null,
    var ongoing: Boolean = false,
    var channel: AppNotifier.NotificationChannelType = AppNotifier.NotificationChannelType.REGULAR,
    var style: NotificationCompat.Style? = null,
    var actionIntent: Intent? = null,
    var customView: RemoteViews? = null,
    var bigCustomView: RemoteViews? = null,
    var autoCancel: Boolean = true,
    var sound: Boolean? = null,
    var shouldNotifyNotification: Boolean = true,
    var defaults: Int? = null,
    var bigPicture: Bitmap? = null,
    var isUsingCustomNotificationStyle: Boolean = false,
    var actions: List<NotificationActionButton> = listOf(),
    @ColorInt var color: Int? = null,
    var tag: String? = null,
    var messageId: String? = null
) {

    /**
     * Only used when no builder was passed in. It fills in the channel, priority, title, text,
     * ongoing and auto-cancel flags from the fields.
     */
    fun createBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channel.channelId)
            .setPriority(priority)
            .setSmallIcon(tap30.passenger.R.drawable.bg_app_icon_24)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(ongoing)
            .setAutoCancel(autoCancel)
            .setChannelId(channel.channelId)

    /**
     * Falls back to opening MainActivity when no actionIntent is set. Either way, the intent gets
     * a true flag under onPushNotifClickedKey.
     */
    fun clickIntent() = (actionIntent ?: Intent(context, MainActivity::class.java))
        .putExtra(onPushNotifClickedKey, true)


    @SuppressLint("NotificationPermission")
    fun build(): Notification {
        // When a builder is supplied, createBuilder is skipped. In that case the title, content,
        // priority, ongoing, autoCancel and channel fields are never applied to it.
        val notificationBuilder = (builder ?: createBuilder())
        notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        // Sound explicitly disabled
        sound.takeIf { it == false }?.let {
            notificationBuilder.setSound(null)
        }
        bigIcon?.let {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it))
        }
        // Defaults are only overridden when a value was given. Otherwise the builder keeps
        // whatever it already had.
        defaults?.let(notificationBuilder::setDefaults)
        (style ?: NotificationCompat.BigTextStyle())
            .let(notificationBuilder::setStyle)
        // Each setStyle call replaces the previous one, so the last one wins. With
        // isUsingCustomNotificationStyle true and a bigPicture set, the result is BigPictureStyle.
        // With neither, the result is the given style, or BigTextStyle if none was given.
        if (isUsingCustomNotificationStyle) {
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }
        bigPicture?.let { picture ->
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
        }
        // A custom view replaces the standard layout, so the default title and content info are
        // cleared to leave only the custom view's content.
        customView?.let {
            notificationBuilder.setCustomContentView(it)
            notificationBuilder.setContentInfo(null)
            notificationBuilder.setContentTitle(null)
        }
        bigCustomView?.let(notificationBuilder::setCustomBigContentView)
        progress?.let {
            // Progress is determinate against a fixed maximum of 100. For example, a progress
            // value of 40 shows the bar 40 percent full.
            notificationBuilder.setProgress(100, it, false)
        }
        actions.forEach {
            notificationBuilder.addAction(it.drawableId, it.title, it.intent)
        }
        color?.let(notificationBuilder::setColor)
        // When color is null, both branches fall back to the white color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationBuilder.setColor(color ?: context.getColor(tap30.passenger.R.color.white))
        } else {
            notificationBuilder.setColor(color ?: ContextCompat.getColor(context, tap30.passenger.R.color.white))
        }
        // Each PendingIntent uses the notification id as request code, and FLAG_UPDATE_CURRENT lets
        // the newest extras, such as messageId, replace those in matching pending intents still in use.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                context,
                id,
                clickIntent().putExtra(pushNotifMessageId, messageId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        val notificationManager: NotificationManager = context.getNotificationManager()
        val notify = notificationBuilder.build()
        // When shouldNotifyNotification is false, the notification is built and returned without
        // being shown.
        if (shouldNotifyNotification) {
            // With a tag, the notification is keyed by both tag and id. Two notifications with the
            // same id but different tags therefore show side by side, and neither replaces the
            // other.
            tag?.let {
                notificationManager.notify(
                    it,
                    id,
                    notify
                )
            } ?: notificationManager.notify(
                id,
                notify
            )
        }
        return notify
    }

    companion object {
        private const val REQ_ID = 1

        /**
         * This is the extra key that clickIntent sets to true on every tap intent.
         */
        const val onPushNotifClickedKey = "onPushNotifClickedKey"

        /**
         * This is the extra key under which build stores messageId in the tap intent. The stored
         * value may be null.
         */
        const val pushNotifMessageId = "pushNotifMessageId"

        /**
         * Creates an instance from just the core arguments plus messageId. Every other setting
         * keeps its default.
         */
        operator fun invoke(
            context: Context,
            id: Int,
            title: String?,
            content: String,
            builder: NotificationCompat.Builder?,
            messageId: String? = null
        ): PushNotificationBuilder {
            return PushNotificationBuilder(
                context,
                id,
                title,
                content,
                builder,
                messageId = messageId
            )
        }
    }
}
