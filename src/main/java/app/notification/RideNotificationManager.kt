/*
 * Builds and configures the app's Android notifications: ride status updates, download progress,
 * alerts, ride suggestions, price changes, ride questions and plain messages. It also assembles
 * the RemoteViews that form their collapsed and expanded bodies. Each show method creates a
 * PushNotificationBuilder with a numeric code, sets its properties, and finishes with build().
 * Most kinds use a fixed code; regular notifications draw theirs from a per-instance counter. The
 * ride-view methods pick a view factory by the driver's licence plate subtype: motorcycle,
 * free-zone or other, three-part, or none.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.android.ext.toLocaleDigits
import app.datetime.format.getNotificationManager
import ride.notification.AppNotifier
import ride.notification.DriverProfile
import ride.notification.NotificationInfo
import ride.notification.NotificationRideQuestion
import ride.notification.NotificationSettings
import ride.notification.RideInfo
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.ui.question.RideQuestionBroadcastReceiver

/**
 * Every resource lookup, package name, builder and the system notification manager are reached
 * through the single Context passed in here.
 */
class RideNotificationManager(private val context: Context) : AppNotifier {
    /**
     * Incremented before each use, so the first regular notification gets code 5001 and the next
     * 5002. The value lives only in this instance and starts again from 5000 in a new one.
     */
    private var notificationCounter: Int = 5000
    /**
     * Written only by showNotificationForRide, where it holds the Notification most recently built
     * for a ride.
     */
    private var lastNotification: Notification? = null


    /**
     * Removes the notification with this code through the system notification manager. This works
     * the same for fixed codes and for counter-issued ones.
     */
    override fun cancel(id: Int) {
        context.getNotificationManager().cancel(id)
    }

    /**
     * The builder's content text is picked in order: the ride's status text, then title, then an
     * empty string. For example, with statusInfo null and title "Driver arriving", the content is
     * "Driver arriving". With both null, it is "".
     */
    override fun showNotificationForRide(
        forceNotify: Boolean, rideInfo: RideInfo, notificationSettings: NotificationSettings,
        collapsedView: RemoteViews, bigView: RemoteViews?, title: String?, description: String?, actionIntent: Intent?
    ): Notification {
        val code = notificationSettings.notificationId
        val notification = PushNotificationBuilder(
            context, code, title, rideInfo.statusInfo?.text ?: title
            ?: "", null
        )
        // Ongoing state comes from the ride itself; auto-cancel, channel, priority and defaults
        // come from notificationSettings, so callers control those per ride state.
        notification.ongoing = rideInfo.ongoingRide
        notification.autoCancel = notificationSettings.notificationAutoCancel
        notification.channel = notificationSettings.notificationChannel
        notification.priority = notificationSettings.notificationPriority
        // Ride updates are configured without sound, whatever the settings carry.
        notification.sound = false
        notification.customView = collapsedView
        notification.bigCustomView = bigView
        // Ride notifications keep this flag false, while the question notification sets it true.
        notification.isUsingCustomNotificationStyle = false
        // Below API 23 the notification is always shown
        notification.shouldNotifyNotification =
            forceNotify || Build.VERSION.SDK_INT < 23
        notification.defaults = notificationSettings.notificationDefaults
        notification.actionIntent = actionIntent
        // The built notification is stored before it is returned, so the !! reads the value
        // assigned just above.
        lastNotification = notification.build()
        return lastNotification!!
    }

    /**
     * Every progress update uses code 1490. The content shows the progress with locale digits
     * followed by " %", so 42 becomes the localized form of "42 %".
     */
    override fun showDownloadProgress(title: String, progress: Int): Notification {
        val notification = PushNotificationBuilder(
            context,
            1490,
            title,
            "${progress.toLocaleDigits()} %",
            null
        )
        // The raw progress value is handed to the builder unchanged; the method does no range
        // check on it.
        notification.progress = progress
        return notification.build()
    }

    /**
     * The caller supplies the code. The message text comes from a string resource and the builder
     * gets no title.
     */
    override fun showDeafnessNotification(id: Int, sound: Boolean) {
        val content = context.getString(R.string.notification_deafness_message)
        val message = PushNotificationBuilder(context, id, null, content, null)
        // The alert is given high priority, sound, the alarm icon and the important channel.
        // Auto-cancel is turned off for it.
        message.autoCancel = false
        message.priority = NotificationCompat.PRIORITY_HIGH
        message.shouldNotifyNotification = true
        message.sound = true
        message.bigIcon = R.drawable.ic_alarm_black_24
        // BigTextStyle lets the message text expand beyond one line.
        message.style = NotificationCompat.BigTextStyle()
        message.channel = AppNotifier.NotificationChannelType.IMPORTANT
        message.build()
    }


    /**
     * Uses fixed code 12403 and returns the built Notification without setting the notify flag
     * true.
     */
    override fun showUserLocationNotification(): Notification {
        val title = context.getString(R.string.notification_use_location)
        val content = context.getString(R.string.notification_use_location_message)
        val notification =
            PushNotificationBuilder(context, 12403, title, content, null)
        notification.autoCancel = false
        notification.priority = NotificationCompat.PRIORITY_HIGH
        notification.shouldNotifyNotification = false
        notification.sound = false
        notification.channel = AppNotifier.NotificationChannelType.IMPORTANT
        return notification.build()
    }

    /**
     * Each call takes a fresh code from notificationCounter, so regular notifications get distinct
     * codes within one instance.
     */
    override fun showRegularNotification(
        info: NotificationInfo, actionIntent: Intent?,
        notificationType: AppNotifier.NotificationChannelType,
        forceNotification: Boolean,
        notificationBuilder: NotificationCompat.Builder?
    ) {
        notificationCounter++
        val priority = when (notificationType) {
            AppNotifier.NotificationChannelType.URGENT,
            AppNotifier.NotificationChannelType.IMPORTANT,
            AppNotifier.NotificationChannelType.SilentImportant -> NotificationCompat.PRIORITY_HIGH
            AppNotifier.NotificationChannelType.REGULAR -> NotificationCompat.PRIORITY_DEFAULT
        }

        // A caller-supplied NotificationCompat.Builder may be passed through, and the message id
        // from info goes along with the title and content.
        val notification = PushNotificationBuilder(
            context, notificationCounter,
            title = info.title,
            content = info.content,
            builder = notificationBuilder,
            messageId = info.messageId
        )
        notification.priority = priority
        notification.channel = notificationType
        notification.autoCancel = true
        notification.shouldNotifyNotification = forceNotification
        notification.actionIntent = actionIntent
        // The app logo is the large icon; info.bigImage is passed on as the big picture.
        notification.bigIcon = R.drawable.img_tap30_logo
        notification.bigPicture = info.bigImage
        notification.build()
    }

    /**
     * Fills the collapsed suggestion layout. The text must contain at least one line break: the
     * part before the first break fills the start-point field and the second part fills the travel
     * time. For "Home\n12 min", that gives "Home" and "12 min"; any part after a second break is
     * dropped. Text without a break makes titles[1] throw.
     */
    private fun createSuggestionView(suggestion: RideSuggestionData, title: String): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notification_suggestion_view)
        remoteView.setImageViewResource(R.id.iv_suggestion_logo, R.drawable.img_tap30_logo)
        remoteView.setTextViewText(R.id.tv_message, suggestion.title)
        val titles = title.split("\n")
        remoteView.setTextViewText(R.id.tv_start_point_description, titles[0])
        remoteView.setTextViewText(R.id.tvTravelTime, titles[1])

        return remoteView
    }

    /**
     * Opens MainActivity with ACTION_VIEW; both delay notifications use it as their tap action.
     */
    private fun createMainActivityIntent(): Intent {
        val mainActivity = Intent(context, MainActivity::class.java)
        mainActivity.action = Intent.ACTION_VIEW
        return mainActivity
    }

    /**
     * Uses code 988 with empty title and content, so the suggestion's text reaches the user only
     * through the custom views.
     */
    override fun showRideSuggestionNotification(
        rideSuggestionData: RideSuggestionData,
        text: String,
        intent: Intent,
        forceNotification: Boolean,
        notificationBuilder: NotificationCompat.Builder?
    ) {
        val notification = PushNotificationBuilder(
            context,
            988,
            "",
            "",
            builder = notificationBuilder
        )
        notification.customView = createSuggestionView(rideSuggestionData, text)
        notification.bigCustomView = createSuggestionBigView(rideSuggestionData)
        notification.actionIntent = intent
        notification.autoCancel = true
        notification.shouldNotifyNotification = forceNotification
        notification.build()

    }

    /**
     * Red and yellow delay alerts differ only in code (12301 here, 12101 below) and icon. Both go
     * through showSimpleNotification.
     */
    override fun showRedDelayNotification(title: String) {
        showSimpleNotification(12301, title, createMainActivityIntent(), R.drawable.delay_red)
    }

    override fun showYellowDelayNotification(title: String) {
        showSimpleNotification(12101, title, createMainActivityIntent(), R.drawable.delay_yellow)
    }

    /**
     * Code 12089. Title and text appear both as the builder's own fields and in the collapsed and
     * expanded custom views, with the same price-change icon.
     */
    override fun showPriceChangeNotification(priceChangeData: PriceChangeData, intent: Intent) {
        val notification = PushNotificationBuilder(
            context,
            12089,
            priceChangeData.title,
            priceChangeData.text,
            null
        )
        notification.customView = prepareDefaultCustomView(priceChangeData.title, priceChangeData.text, R.drawable.notif_price_change)
        notification.bigCustomView = prepareDefaultBigCustomView(priceChangeData.title, priceChangeData.text, R.drawable.notif_price_change)
        notification.actionIntent = intent
        notification.autoCancel = true
        notification.build()
    }

    override fun showQuestionNotification(rideId: String, rideStatus: RideStatus, question: NotificationRideQuestion) {

        // The answer and reject intents target the same receiver and differ only in the "response"
        // extra. The status is sent as the enum name.
        val intent = Intent(context, RideQuestionBroadcastReceiver::class.java)
        intent.putExtra("rideId", rideId)
        intent.putExtra("rideStatus", rideStatus.name)
        intent.putExtra("response", true)

        // PendingIntents that differ only in extras count as the same, so distinct request codes
        // 123 and 124 keep two separate intents. Without them, FLAG_UPDATE_CURRENT would make both
        // buttons carry the last-set extras. FLAG_IMMUTABLE fixes their contents.
        val answerPendingIntent = PendingIntent.getBroadcast(context, 123,
            intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

        val intent2 = Intent(context, RideQuestionBroadcastReceiver::class.java)
        intent2.putExtra("rideId", rideId)
        intent2.putExtra("response", false)
        intent2.putExtra("rideStatus", rideStatus.name)

        val rejectPendingIntent = PendingIntent.getBroadcast(context, 124,
            intent2, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

        // Code 1200 with empty title and content; the question text and buttons live only in the
        // custom views.
        val notification = PushNotificationBuilder(
            context,
            1200,
            "",
            "",
            null
        )
        notification.customView =  createQuestionView(notification, question)
        // Only the expanded view carries the answer and reject click targets; the collapsed view
        // shows the title alone.
        notification.bigCustomView =  createQuestionBigView(notification, question, answerPendingIntent, rejectPendingIntent)
        notification.ongoing = false
        notification.shouldNotifyNotification = true
        notification.autoCancel = true
        notification.channel = AppNotifier.NotificationChannelType.IMPORTANT
        // This uses the framework's Notification.PRIORITY_DEFAULT, whose value matches
        // NotificationCompat.PRIORITY_DEFAULT.
        notification.priority = Notification.PRIORITY_DEFAULT
        notification.sound = false
        // Defaults are cleared and sound is off, so the question is configured without any default
        // sound, vibration or lights.
        notification.defaults = null
        notification.isUsingCustomNotificationStyle = true
        notification.build()
    }

    /**
     * Inflates the small default layout and fills its icon, title and description through
     * fillCustomView.
     */
    override fun prepareDefaultCustomView(title: String, description: String, resId: Int): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_default_custom_view).also {
            it.fillCustomView(title, description, resId)

        }


    /**
     * This function inflates [R.layout.layout_big_custom_view] in order to be used
     * as the big custom view in notifications. You can pass the strings to
     * fill the title and description of the view and also pass the image resource
     * to be used in the image view of the View.
     *
     * @param title         The title Text of the view.
     * @param description   The description Text of the view.
     * @param resId         The image resource to be used for the image view of the view.
     */
    override fun prepareDefaultBigCustomView(title: String, description: String, resId: Int): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_big_custom_view).also {
            it.fillCustomView(title, description, resId)
        }

    /**
     * Picks a factory method by plate subtype. Motorcycles pass the whole plate object. Free-zone
     * and other plates pass just the plate string, with an Other's null turned into "". The four
     * three-part kinds pass no plate, and a null plate falls back to the simple view with an empty
     * plate. The when is exhaustive without an else branch, so a new plate subtype must be handled
     * before this compiles.
     */
    override fun prepareCustomViewForRideNotification(
        driverProfile: DriverProfile?,
        garleRenNumber: LicencePlateNumber?,
        description: String
    ): RemoteViews {
        return when (garleRenNumber) {
            is LicencePlateNumber.MotorCycle -> RideNotificationViewFactory.prepareCustomViewForMotorcycleRideNotification(
                context,
                driverProfile,
                garleRenNumber,
                description
            )
            is LicencePlateNumber.FreeZone -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                garleRenNumber.plateNumber,
                description
            )
            is LicencePlateNumber.Other -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                garleRenNumber.plateNumber ?: "",
                description
            )
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.Taxi,
            is LicencePlateNumber.PublicTransport,
            is LicencePlateNumber.Normal -> RideNotificationViewFactory.prepareCustomViewForNormalRideNotification(
                context,
                driverProfile,
                description
            )
            null -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                "",
                description
            )
        }
    }

    /**
     * Delegates entirely to the view factory, with no plate-based choice.
     */
    override fun prepareCustomViewForFinishedRideNotification(
        driverProfile: DriverProfile?,
        description: String
    ): RemoteViews = RideNotificationViewFactory.prepareCustomViewForFinishedRideNotification(
        context,
        driverProfile,
        description
    )

    /**
     * Uses the same layout as showSimpleNotification, with the fixed no-driver image and the title
     * as the status text.
     */
    override fun prepareCustomViewForCanceledOrNotFoundNotification(title: String): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_default_custom_notification).also {
            it.setImageViewResource(R.id.ivLogo, R.drawable.img_no_driver_found)
            it.setTextViewText(R.id.tvRideStatus, title)
        }
    }


    /**
     * Leaves this instance's state, including notificationCounter and lastNotification, unchanged.
     */
    override fun userLoggedOut() {
    }

    /**
     * Favorites show their own title, which must be non-null because of the !!. Any other type
     * shows the place's short address.
     */
    private fun smartLocationTitle(smartLocation: SmartLocationDto): String {
        return if (smartLocation.type == SmartLocationTypeDto.FAVORITE) smartLocation.title!! else smartLocation.place.shortAddress
    }

    /**
     * Source and destination lines are built as "label : name", with the label from a string
     * resource and the name from smartLocationTitle.
     */
    private fun createSuggestionBigView(suggestionData: RideSuggestionData): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notification_suggestion_large_view)
        remoteView.setImageViewResource(R.id.iv_suggestion_large_logo, R.drawable.img_tap30_logo)
        remoteView.setImageViewResource(R.id.iv_start_point_track, R.drawable.ic_start_point)
        remoteView.setImageViewResource(R.id.iv_end_point_track, R.drawable.ic_destination_point)
        remoteView.setTextViewText(R.id.tv_message, suggestionData.title)
        remoteView.setTextViewText(R.id.iv_start_point_value, context.getString(R.string.source) + " : " + smartLocationTitle(suggestionData.origin))
        remoteView.setTextViewText(R.id.iv_end_point_value, context.getString(R.string.destination) + " : " + smartLocationTitle(suggestionData.destination))
        return remoteView
    }


    /**
     * When questionData is null, the layout is returned with no text set.
     */
    private fun createQuestionView(notification: PushNotificationBuilder, questionData: NotificationRideQuestion?): RemoteViews {
        return RemoteViews(notification.context.packageName, R.layout.notification_question).apply {
            questionData?.let {
                setTextViewText(R.id.tv_question_title, it.title)
            }
        }
    }

    /**
     * The click targets and button labels are set only when questionData is non-null; otherwise
     * the inflated layout has no click handlers.
     */
    private fun createQuestionBigView( notification: PushNotificationBuilder, questionData: NotificationRideQuestion?, pendingIntent: PendingIntent, rejectPendingIntent: PendingIntent): RemoteViews {
        return RemoteViews(notification.context.packageName, R.layout.notification_question_large_view).apply {
            questionData?.let {
                setTextViewText(R.id.tv_question_title, it.title)
                setOnClickPendingIntent(R.id.tv_answer, pendingIntent)
                setOnClickPendingIntent(R.id.tv_reject, rejectPendingIntent)
                setTextViewText(R.id.tv_answer, it.positive)
                setTextViewText(R.id.tv_reject, it.negative)
            }
        }
    }

    /**
     * Both default layouts must contain iv_logo, tv_message and tv_description, because this fills
     * them by those ids.
     */
    private fun RemoteViews.fillCustomView(title: String, description: String, resId: Int) {
        setImageViewResource(R.id.iv_logo, resId)
        setTextViewText(R.id.tv_message, title)
        setTextViewText(R.id.tv_description, description)
    }


    /**
     * The title serves as both title and content. High priority, the important channel, sound and
     * NotificationCompat.DEFAULT_ALL are set, and the notify flag is left at the builder's own
     * value.
     */
    private fun showSimpleNotification(notificationCode: Int, title: String, intent: Intent, iconResource: Int) {
        val notification = PushNotificationBuilder(
            context, notificationCode, title, title, null
        ).apply {
            customView = RemoteViews(context.packageName, R.layout.layout_default_custom_notification).apply {
                setImageViewResource(R.id.ivLogo, iconResource)
                setTextViewText(R.id.tvRideStatus, title)
            }
            priority = NotificationCompat.PRIORITY_HIGH
            channel = AppNotifier.NotificationChannelType.IMPORTANT
            sound = true
            actionIntent = intent
            autoCancel = true
            defaults = NotificationCompat.DEFAULT_ALL
        }
        notification.build()
    }



    /**
     * Unlike the collapsed variant, the plate is read from driverProfile, so a null profile and a
     * profile without a plate both take the null branch.
     */
    override fun prepareBigCustomViewForRideNotification(
        driverProfile: DriverProfile?,
        title: String,
        content: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {

        return when (val plateNumber = driverProfile?.plateNumber) {
            is LicencePlateNumber.MotorCycle -> TitledRideNotificationViewFactory.prepareCustomViewForMotorcycleRideNotification(
                context,
                driverProfile,
                title,
                content,
                plateNumber,
                time,
                imageBitmap
            )
            is LicencePlateNumber.FreeZone -> TitledRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                title,
                content,
                plateNumber.plateNumber,
                time,
                imageBitmap
            )
            is LicencePlateNumber.Other -> TitledRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                title,
                content,
                plateNumber.plateNumber ?: "",
                time,
                imageBitmap
            )
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.Taxi,
            is LicencePlateNumber.PublicTransport,
            is LicencePlateNumber.Normal -> TitledRideNotificationViewFactory.prepareCustomViewForNormalRideNotification(
                context,
                driverProfile,
                title,
                content,
                plateNumber as LicencePlateNumber.ThreePartPlateNumber,
                time,
                imageBitmap
            )
            null -> TitledRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                title,
                content,
                "",
                time,
                imageBitmap
            )
        }
    }

    /**
     * Same plate dispatch as the titled variant, but through TimedRideNotificationViewFactory and
     * with no title argument.
     */
    override fun prepareBigCustomViewForRideNotificationWithoutTitle(
        driverProfile: DriverProfile?,
        content: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {

        return when (val plateNumber = driverProfile?.plateNumber) {
            is LicencePlateNumber.MotorCycle -> TimedRideNotificationViewFactory.prepareCustomViewForMotorcycleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber,
                time,
                imageBitmap
            )
            is LicencePlateNumber.FreeZone -> TimedRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber.plateNumber,
                time,
                imageBitmap
            )
            is LicencePlateNumber.Other -> TimedRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber.plateNumber ?: "",
                time,
                imageBitmap
            )
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.Taxi,
            is LicencePlateNumber.PublicTransport,
            is LicencePlateNumber.Normal -> TimedRideNotificationViewFactory.prepareCustomViewForNormalRideNotification(
                context,
                driverProfile,
                content,
                plateNumber as LicencePlateNumber.ThreePartPlateNumber,
                time,
                imageBitmap
            )
            null -> TimedRideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                "",
                time,
                imageBitmap
            )
        }
    }

    /**
     * Finished-ride variant: the same plate dispatch through the RideNotificationViewFactory
     * overloads that take a bitmap, without title or time.
     */
    override fun prepareBigCustomViewForFinishedRideNotification(
        driverProfile: DriverProfile?,
        content: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        return when (val plateNumber = driverProfile?.plateNumber) {
            is LicencePlateNumber.MotorCycle -> RideNotificationViewFactory.prepareCustomViewForMotorcycleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber,
                imageBitmap
            )
            is LicencePlateNumber.FreeZone -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber.plateNumber,
                imageBitmap
            )
            is LicencePlateNumber.Other -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                plateNumber.plateNumber ?: "",
                imageBitmap
            )
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.Taxi,
            is LicencePlateNumber.PublicTransport,
            is LicencePlateNumber.Normal -> RideNotificationViewFactory.prepareCustomViewForNormalRideNotification(
                context,
                driverProfile,
                content,
                plateNumber as LicencePlateNumber.ThreePartPlateNumber,
                imageBitmap
            )
            null -> RideNotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                context,
                driverProfile,
                content,
                "",
                imageBitmap
            )
        }
    }

    /**
     * Code 12099. The builder gets both title and text, but the custom view shows only the text,
     * next to the price-change icon.
     */
    override fun showUpTimeReductionNotification(data: ShowUpTimeReductionDto, intent: Intent,
                                                 forceNotification: Boolean, builder: NotificationCompat.Builder?) {
        val notification = PushNotificationBuilder(
            context, 12099, data.title, data.text,
            builder = builder
        )

        notification.customView = RemoteViews(notification.context.packageName, R.layout.layout_default_custom_notification).apply {
            setImageViewResource(R.id.ivLogo, R.drawable.notif_price_change)
            setTextViewText(R.id.tvRideStatus, data.text)
        }
        notification.actionIntent = intent
        notification.autoCancel = true
        notification.shouldNotifyNotification = forceNotification
        notification.build()
    }

}
