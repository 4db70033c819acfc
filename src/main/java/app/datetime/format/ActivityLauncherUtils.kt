package app.datetime.format

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts [intent] if some activity can handle it; returns whether one was started.
 */
fun Context.startActivityIfExists(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * An intent that opens this URL in whatever app handles it; it may be started from outside an
 * activity.
 */
fun String.getOpenUrlIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(this)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
