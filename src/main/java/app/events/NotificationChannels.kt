package app.events

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import app.datetime.format.getNotificationManager

fun createNotificationChannel(context: Context, channelId: String, title: String) {
    // Since notification channels were added in API level 26 (Android 8.0), we can only use them  on devices with this API level or higher.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    // A channel's importance cannot be changed after it is created. Creating it again with the
    // same ID only updates mutable fields such as the title.
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(channelId, title, importance)

    val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    channel.enableVibration(true) // Enable vibration
    channel.enableLights(true) // Enable light (if supported)
    // Keeps the channel's current sound and changes only its audio attributes.
    channel.setSound(channel.sound, audioAttributes) // Set sound

    val notificationManager = context.getNotificationManager()
    notificationManager.createNotificationChannel(channel)
}
