/*
 * Bundles an icon resource, title and PendingIntent for a notification button; toString reports it
 * under a different class label.
 */
package app.notification

import android.app.PendingIntent
import androidx.annotation.DrawableRes

data class NotificationActionButton(
    @DrawableRes val drawableId: Int,
    val title: String,
    val intent: PendingIntent
) {
    override fun toString(): String =
        "Tap30NotificationAction(drawableId=$drawableId, title=$title, intent=$intent)"
}
