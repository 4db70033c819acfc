/*
 * Handles a show-up time reduction push. It parses the payload at construction, cancels
 * notification 12099, and passes a new DTO holding only the parsed title and text to the ride
 * notification update listener. It always reports the push as handled.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import org.json.JSONObject as JsonObjectWrapper
import com.google.gson.Gson
import ride.notification.AppNotifier
import taxi.tap30.api.ShowUpTimeReductionDto

class ShowUpTimeReductionNotificationHandler(
	private val context: Context,
	gson: Gson,
	data: JsonObjectWrapper,
	val notificationHandler: AppNotifier,
	private val rideNotificationUpdate: UpdateListener<ShowUpTimeReductionDto>
) : NotificationAction {
	private val reductionData: ShowUpTimeReductionDto = gson.fromJson(data.toString(), ShowUpTimeReductionDto::class.java)

	override fun handle(silent: Boolean, builder: NotificationCompat.Builder?): Boolean {
		notificationHandler.cancel(12099)
		rideNotificationUpdate.newUpdate(
			ShowUpTimeReductionDto(title = reductionData.title, text = reductionData.text)
		)
		return true
	}
}
