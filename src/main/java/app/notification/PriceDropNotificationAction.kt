/*
 * Turns a price-change push into a notification that opens MainActivity on a ride deep link, then
 * schedules a broadcast to dismiss it. handle shows and schedules only while the current time is
 * before expirationTime, and returns true either way. The same expirationTime drives both the time
 * check and the alarm.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import ride.notification.AppNotifier
import taxi.tap30.api.PriceChangeData
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.notification.DismissNotificationBroadcast

class PriceDropNotificationAction(
    private val context: Context,
    private val priceChangeData: PriceChangeData,
    private val notificationHandler: AppNotifier
) : NotificationAction {

    override fun handle(isNewNotificationEnabled: Boolean, builder: NotificationCompat.Builder?): Boolean {
        // isExpired is true while now is still before expirationTime, so the notification is shown
        // only before that moment.
        if (isExpired()) {
            notificationHandler.showPriceChangeNotification(priceChangeData, buildRideIntent())
            scheduleDismissAlarm()
        }
        return true
    }

    private fun buildRideIntent(): Intent {
        val rideIntent = Intent(context, MainActivity::class.java)
        rideIntent.action = Intent.ACTION_VIEW
        // Query is origin, then one daddr per destination in list order, then service; e.g. one
        // destination gives "?saddr=a,b&daddr=c,d&service=X".
        var uriBuilder =
            "?saddr=${priceChangeData.origin.latitude},${priceChangeData.origin.longitude}"
        priceChangeData.destinations.forEach {
            uriBuilder += "&daddr=${it.latitude},${it.longitude}"
        }

        uriBuilder += "&service=${priceChangeData.serviceType}"

        rideIntent.data = Uri.parse("sollafen://ride/$uriBuilder")
        return rideIntent
    }

    private fun scheduleDismissAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, DismissNotificationBroadcast::class.java)
        intent.putExtra("notificationIdKey", 12089)
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
        // call, so a new alarm replaces the pending one instead of stacking.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // RTC_WAKEUP reads expirationTime as wall-clock epoch milliseconds and wakes the device to
        // fire the dismiss broadcast.
        alarmManager[AlarmManager.RTC_WAKEUP, priceChangeData.expirationTime] = pendingIntent
    }

    private fun isExpired() =
        TimeEpoch.now() < TimeEpoch(priceChangeData.expirationTime)
}
