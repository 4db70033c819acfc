/*
 * Declares the app's notification operations: plain notifications, ride status notifications built
 * from custom RemoteViews, delay warnings, ride questions, download progress and several
 * push-driven notices. The prepare methods return RemoteViews of the kind showNotificationForRide
 * takes as its collapsed and expanded views. A caller therefore builds the layouts first, then
 * posts them together with ride info and settings. Only showNotificationForRide,
 * showUserLocationNotification and showDownloadProgress return the built Notification; the rest
 * return nothing. Channel choice goes through NotificationChannelType.
 */
package ride.notification

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus

interface AppNotifier {
    /**
     * When only info is given, the notification goes to the IMPORTANT channel with sound, no tap
     * intent and no caller-supplied builder.
     */
    fun showRegularNotification(
        info: NotificationInfo,
        intent: Intent? = null,
        channelType: NotificationChannelType = NotificationChannelType.IMPORTANT,
        playSound: Boolean = true,
        builder: NotificationCompat.Builder? = null
    )

    /**
     * The added waiting time arrives as preformatted text, not as a number; the yellow and red
     * variants share this signature.
     */
    fun showYellowDelayNotification(addedWaitingTime: String)
    fun showRedDelayNotification(addedWaitingTime: String)
    /**
     * Returns the Notification instead of returning nothing like the show* calls. text and
     * time may be null.
     */
    fun showNotificationForRide(
        autoCancel: Boolean,
        rideInfo: RideInfo,
        settings: NotificationSettings,
        collapsedView: RemoteViews,
        expandedView: RemoteViews?,
        text: String? = null,
        time: String? = null,
        pendingIntent: Intent? = null
    ): Notification

    /**
     * Takes a resource id along with the title and description; prepareDefaultBigCustomView takes
     * the same three values for the large layout.
     */
    fun prepareDefaultCustomView(
        title: String,
        description: String,
        resId: Int
    ): RemoteViews

    fun prepareDefaultBigCustomView(title: String, description: String, resId: Int): RemoteViews
    fun prepareCustomViewForRideNotification(
        driverInfo: DriverProfile?,
        rideTitle: LicencePlateNumber?,
        rideContent: String
    ): RemoteViews

    fun prepareCustomViewForCanceledOrNotFoundNotification(
        title: String
    ): RemoteViews

    fun prepareCustomViewForFinishedRideNotification(driverProfile: DriverProfile?, description: String): RemoteViews
    /**
     * The big views take a Bitmap that is already loaded, so any image fetching has to finish
     * before these calls.
     */
    fun prepareBigCustomViewForFinishedRideNotification(
        driverProfile: DriverProfile?,
        content: String,
        imageBitmap: Bitmap
    ): RemoteViews

    fun prepareBigCustomViewForRideNotificationWithoutTitle(
        driverInfo: DriverProfile?,
        rideContent: String,
        approxArrivalTime: String,
        image: Bitmap
    ): RemoteViews

    fun prepareBigCustomViewForRideNotification(
        driverInfo: DriverProfile?,
        title: String,
        rideContent: String,
        approxArrivalTime: String,
        image: Bitmap
    ): RemoteViews

    fun showUserLocationNotification(): Notification
    fun showQuestionNotification(
        rideId: String,
        rideStatus: RideStatus,
        question: NotificationRideQuestion
    )

    fun showDownloadProgress(title: String, progress: Int): Notification
    fun cancel(notificationId: Int)
    fun showPriceChangeNotification(priceChangeData: PriceChangeData, intent: Intent)
    fun showDeafnessNotification(id: Int, status: Boolean)
    fun showRideSuggestionNotification(
        rideSuggestionData: RideSuggestionData,
        text: String,
        content: Intent,
        canPlaySound: Boolean,
        builder: NotificationCompat.Builder?
    )

    fun showUpTimeReductionNotification(
        data: ShowUpTimeReductionDto,
        intent: Intent,
        canPlaySound: Boolean,
        builder: NotificationCompat.Builder?
    )

    fun userLoggedOut()

    /**
     * Each channel carries its id, a user-visible name and an oldName; REGULAR, IMPORTANT,
     * SilentImportant and URGENT are the only four.
     */
    enum class NotificationChannelType(
        val channelId: String,
        val channelName: String,
        val oldName: String,
    ) {
        REGULAR("Tap30_Notification_REGULAR", "Application Notifications", "Tap30 Regular Notifications"),
        IMPORTANT("Tap30_Notification_IMPORTANT", "Important Updates", "Tap30 Important Notifications"),
        SilentImportant("Tap30_Notification_Silent_IMPORTANT", "Important Silent Updates", "Tap30 Important Silent Notifications"),
        URGENT("Tap30_Notification_URGENT", "Ride Notifications", "Tap30 Urgent Notifications")
    }

}
