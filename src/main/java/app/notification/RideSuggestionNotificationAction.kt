package app.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import org.json.JSONObject as JsonObjectWrapper
import ride.notification.AppNotifier
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.passenger.MainActivity
import java.util.Calendar

class RideSuggestionNotificationAction(
    private val context: Context,
    private val text: String,
    gson: Gson,
    data: JsonObjectWrapper,
    val notificationHandler: AppNotifier
) : NotificationAction {
    /**
     * Parsed in the constructor, so bad JSON fails when the action is created, before handle runs.
     */
    internal val rideSuggestionData =
        gson.fromJson(data.toString(), RideSuggestionData::class.java)

    private fun buildRideIntent(): Intent {
        val rideIntent = Intent(context, MainActivity::class.java)
        rideIntent.action = Intent.ACTION_VIEW
        // Builds the link from the suggestion's origin and destination locations, giving one saddr
        // and one daddr.
        rideIntent.data =
            Uri.parse("tap30://ride/?saddr=${rideSuggestionData.origin.place.location.latitude},${rideSuggestionData.origin.place.location.longitude}&daddr=${rideSuggestionData.destination.place.location.latitude},${rideSuggestionData.destination.place.location.longitude}")
        return rideIntent
    }


    override fun handle(isNewNotificationEnabled: Boolean, builder: NotificationCompat.Builder?): Boolean {
        // Outside the time window, nothing is shown and false is returned, which the dispatcher
        // passes back as unhandled.
        return if (isSuggestionValid()) {
            showNotification(isNewNotificationEnabled, builder)
            true
        } else
            false
    }

    private fun isSuggestionValid() =
        checkTimeConstraint(rideSuggestionData.suggestionTime, rideSuggestionData.expirationTime)

    private fun showNotification(isNewNotificationEnabled: Boolean, builder: NotificationCompat.Builder?) {
        notificationHandler.showRideSuggestionNotification(
            rideSuggestionData = rideSuggestionData,
            text = text,
            content = buildRideIntent(),
            isNewNotificationEnabled,
            builder
        )
    }

    /**
     * All values are in seconds. The suggestion is valid when suggestionTime + 1 ≤ now ≤
     * expirationTime − 1. For example, suggestionTime 100 and expirationTime 200 allow now from
     * 101 to 199.
     */
    internal fun checkTimeConstraint(suggestionTime: Long, expirationTime: Long): Boolean {
        val currentTime = getCurrentTimeInSecond()
        return currentTime <= expirationTime - PRE_REQUEST_WINDOW_TIME_SECONDS && suggestionTime + NOTIFICATION_PRE_SHOW_TIME <= currentTime
    }

    internal fun getCurrentTimeInSecond() =
        Calendar.getInstance().timeInMillis / 1000

    companion object {
        private const val PRE_REQUEST_WINDOW_TIME_SECONDS = 1
        private const val NOTIFICATION_PRE_SHOW_TIME = 1
    }
}
