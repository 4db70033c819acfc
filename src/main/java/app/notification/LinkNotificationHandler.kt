/*
 * Handles a link push by parsing its payload into LinkData at construction. It passes that data to
 * the image loader's push worker, but only when the push is silent or no builder was supplied.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import org.json.JSONObject as JsonObjectWrapper
import com.google.gson.Gson
import ride.notification.AppNotifier
import taxi.tap30.api.LinkData
import taxi.tap30.passenger.service.ImageLoaderService

class LinkNotificationHandler(
    val context: Context,
    gson: Gson,
    val data: JsonObjectWrapper,
    val notificationHandler: AppNotifier
) : NotificationAction {
    private val linkData: LinkData = gson.fromJson(data.toString(), LinkData::class.java)

    override fun handle(silent: Boolean, builder: NotificationCompat.Builder?): Boolean {
        // A non-silent push that comes with a builder returns false without starting the worker,
        // which leaves it unhandled.
        if (!silent && builder != null) {
            return false
        }
        ImageLoaderService.startPushWorkerService(context, linkData)
        return true
    }
}
