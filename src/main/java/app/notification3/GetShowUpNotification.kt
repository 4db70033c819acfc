/*
 * Turns the live ride notification data, combined with the driver show-up waiting timer, into one
 * RideNotification model for the current ride status. Each time either source emits, execute picks
 * a builder by status, and builders share buildDriverInfo and buildRideState to fill the common
 * fields. The mutable lastRideStatus records the status of the previous emission, so the event
 * sound is played only when the ride moves into a new status, not on every timer tick. Equal
 * consecutive results are dropped, and a null result is filtered out before anything reaches
 * collectors.
 */
package app.notification3

import android.content.Context
import app.android.ext.getTypeName
import app.android.ext.secToFourDigitsMinSecTime
import app.android.ext.toLocaleDigits
import app.datetime.format.minutes
import app.datetime.format.minus
import usecase.notification.GetRideNotificationData
import app.ride8.RideCancellationChecker
import app.device.TimeAssistant
import app.inridetopbanner.usecase.GetShowUpWaitingTimerInMillis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ride.notification.AppNotifier.NotificationChannelType.IMPORTANT
import ride.notification.AppNotifier.NotificationChannelType.REGULAR
import ride.notification.AppNotifier.NotificationChannelType.SilentImportant
import ride.notification.DriverProfile
import ride.notification.NotificationSettings
import ride.notification.RideInfo
import ride.notification.RideNotification
import ride.notification.RideNotification.CanceledOrNotFoundNotification
import ride.notification.RideNotification.CollapsedNotification
import ride.notification.RideNotification.ExpandedArrivedNotification
import ride.notification.RideNotification.ExpandedAssignedNotification
import ride.notification.RideNotification.ExpandedOnBoardNotification
import ride.notification.RideNotification.FindingDriver
import ride.notification.RideNotification.FinishedNotification
import ride.notification.RideNotificationData
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber.Disabled
import taxi.tap30.passenger.domain.entity.LicencePlateNumber.ThreePartPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatus.CANCELED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ARRIVED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ASSIGNED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_NOT_FOUND
import taxi.tap30.passenger.domain.entity.RideStatus.FINDING_DRIVER
import taxi.tap30.passenger.domain.entity.RideStatus.FINISHED
import taxi.tap30.passenger.domain.entity.RideStatus.ON_BOARD
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.getFullCarInfo

/**
 * The result of execute depends on lastRideStatus, which this instance keeps between emissions, so
 * one collected flow per instance keeps the sound checks in step with the ride.
 */
class GetShowUpNotification(
    private val getRideNotificationData: GetRideNotificationData,

    private val context: Context,

    private val timeAssistant: TimeAssistant,
    private val getShowUpWaitingTimerInMillis: GetShowUpWaitingTimerInMillis,
    private val notificationSoundUseCase: RideEventListener,
    private val isRideCanceledByUser: RideCancellationChecker,
) {
    /**
     * Starts as null, so the first DRIVER_NOT_FOUND, DRIVER_ASSIGNED, DRIVER_ARRIVED or CANCELED
     * emission counts as a change and plays its sound. Every branch of execute overwrites it with
     * the current status, and nothing else writes it here.
     */
    var lastRideStatus: RideStatus? = null
    /**
     * Takes the time from the server-synced now to the given instant, and converts it to whole
     * minutes with getMinutes. Negative results are clamped to 0. For example, an instant three
     * minutes after now gives "3" in locale digits, and any instant before now gives "0".
     */
    private fun formatRemainingTime(epochMillis: Long): String =
        ((TimeEpoch(timeAssistant.serverSyncNowMillis) minus TimeEpoch(epochMillis)).minutes.toInt()).coerceAtLeast(0).toLocaleDigits()

    /**
     * Returns null when the ride was still FINDING_DRIVER just before the cancel, so no cancel
     * notification is shown in that case; execute's filterNotNull then drops it.
     */
    private fun handleCanceled(notification: RideNotificationData): RideNotification? {
        // Read before lastRideStatus is overwritten below; taken afterwards, it would always see
        // CANCELED and never suppress the notification.
        val isFindingDriver: Boolean = isFindingDriver()
        // The sound plays only on the first CANCELED emission, and only when the checker reports
        // the ride was not canceled by the user. For example, repeated CANCELED emissions or a
        // user cancel stay silent.
        if (lastRideStatus != CANCELED && !isRideCanceledByUser.execute(notification.id)) {
            notificationSoundUseCase.execute(RideEventListener.DriverStatus.DriverCanceled)
        }
        lastRideStatus = notification.status
        return if (isFindingDriver.not())
            buildCanceledNotification(notification)
        else
            null
    }

    /**
     * With an arrival estimate, it builds the expanded card that shows the minutes; without one,
     * it builds the collapsed card whose description is the driver name.
     */
    private fun handleDriverAssigned(notification: RideNotificationData): RideNotification {
        if (lastRideStatus != notification.status) {
            notificationSoundUseCase.execute(RideEventListener.DriverStatus.DriverAssigned)
        }
        lastRideStatus = notification.status
        return notification.driverArrivalEstimation?.let { estimation ->
            buildAssignedWithEstimate(estimation.toInt(), notification)
        } ?: buildAssignedNotification(notification)
    }

    /**
     * combine re-runs the status switch whenever either the ride data or the timer emits, so timer
     * ticks rebuild notifications for every status, not only DRIVER_ARRIVED. distinctUntilChanged
     * relies on the RideNotification models' equality to skip repeats.
     */
    fun execute(): Flow<RideNotification> =
        getRideNotificationData.execute().combine(getShowUpWaitingTimerInMillis.execute()) { notification, timer ->
            when (notification.status) {
                // Finding a driver plays no sound, but it still records the status, which
                // handleCanceled later checks.
                FINDING_DRIVER -> {
                    lastRideStatus = notification.status
                    buildFindingDriverNotification(notification)
                }

                // Like the other sound branches, the comparison happens before lastRideStatus is
                // updated, so the sound fires once per entry into this status.
                DRIVER_NOT_FOUND -> {
                    if (lastRideStatus != notification.status)
                        notificationSoundUseCase.execute(RideEventListener.DriverStatus.DriverNotFound)
                    lastRideStatus = notification.status
                    buildDriverNotFoundNotification(notification)
                }

                CANCELED -> handleCanceled(notification)

                DRIVER_ASSIGNED -> {
                    handleDriverAssigned(notification)
                }

                // No sound is played for ON_BOARD; arrivalTime, when present, is widened to Long
                // and handed to the expanded builder.
                ON_BOARD -> {
                    lastRideStatus = notification.status
                    notification.arrivalTime?.let { buildOnBoardWithArrival(it.toLong(), notification) }
                        ?: buildOnBoardNotification(notification)
                }

                // Only this branch uses the combined timer value.
                DRIVER_ARRIVED -> {
                    handleDriverArrived(notification, timer)
                }

                FINISHED -> {
                    lastRideStatus = notification.status
                    buildFinishedNotification(notification)
                }
            }
        }.distinctUntilChanged().filterNotNull()



    /**
     * A null timer means no waiting countdown is available, so the collapsed arrived card without
     * a time is returned.
     */
    private fun handleDriverArrived(notification: RideNotificationData, timer: Long?): RideNotification {
        if (lastRideStatus != notification.status) {
            notificationSoundUseCase.execute(RideEventListener.DriverStatus.DriverArrived)
        }
        lastRideStatus = notification.status
        return timer?.let {
            buildArrivedWithTimer(timer, notification)
        } ?: buildArrivedNotification(notification)
    }

    /**
     * Builds the plate text from a three-part plate; any other plate type leaves those parts null.
     * A Disabled plate swaps the letter for the disability code string. For example, first part
     * 12, letter B and second part 345 give the plateOriginPart "345 B 12".
     */
    private fun buildDriverInfo(notification: RideNotificationData): DriverProfile {
        val threePartPlateNumber = notification.vehicle?.plateNumber as? ThreePartPlateNumber
        val leftNumbers = if (notification.vehicle?.plateNumber is Disabled)
            context.getString(R.string.disability_plate_code)
        else
            threePartPlateNumber?.letter ?: ""
        return notification.run {
            DriverProfile(
                name = "${profile?.firstName} ${profile?.lastName}",
                carModel = vehicle?.getFullCarInfo(),
                pictureUrl = profile?.pictureUrl ?: "",
                plateOriginPart = "${threePartPlateNumber?.secondPart} $leftNumbers ${threePartPlateNumber?.firstPart}",
                state = threePartPlateNumber?.provinceCode,
                plateNumber = vehicle?.plateNumber
            )
        }
    }

    /**
     * isOngoing is true for finding-driver, assigned, arrived and on-board cards, and false for
     * not-found, canceled and finished ones.
     */
    private fun buildRideState(notification: RideNotificationData, isOngoing: Boolean) =
        RideInfo(
            rideStatus = notification.status,
            rideId = notification.id,
            statusInfo = notification.statusInfo,
            ongoingRide = isOngoing
        )

    private fun buildFindingDriverNotification(notification: RideNotificationData) =
        FindingDriver(
            title = context.getString(R.string.finding_a_driver),
            content = context.getString(R.string.a_driver_will_be_assigned_in_few_minutes),
            rideInfo = buildRideState(notification, isOngoing = true),
            notificationSettings = createRegularOptions()
        )

    /**
     * Ongoing-ride notifications use id 12401 with silent important settings. Terminal ones (not
     * found, canceled, finished) use id 12402 with auto cancel.
     */
    private fun buildArrivedNotification(notification: RideNotificationData): CollapsedNotification {
        return CollapsedNotification(
            title = context.getString(R.string.arrived),
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            description = context.getString(R.string.driver_arrived, "")
        )
    }

    /**
     * The timer is in milliseconds and is divided down to whole seconds before formatting. For
     * example, 95000 ms becomes 95 seconds, and the remainder below one second is dropped. The
     * same localized text fills both time and description.
     */
    private fun buildArrivedWithTimer(timerMillis: Long, notification: RideNotificationData): ExpandedArrivedNotification {
        val title = context.getString(R.string.arrived)
        val subtitle = context.getString(R.string.your_driver_waiting)
        val remainingHours = secToFourDigitsMinSecTime(timerMillis / 1000)
        val remainingHoursLocale = remainingHours.toLocaleDigits()
        return ExpandedArrivedNotification(
            title = title,
            content = subtitle,
            time = remainingHoursLocale,
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            imageBitmap = notification.imageBitmap,
            description = context.getString(R.string.driver_arrived, remainingHoursLocale)
        )
    }

    /**
     * Shares id, settings and type with the canceled notification; only the title differs.
     */
    private fun buildDriverNotFoundNotification(notification: RideNotificationData) =
        CanceledOrNotFoundNotification(
            title = context.getString(R.string.unfortunately_no_driver_available),
            rideInfo = buildRideState(notification, isOngoing = false),
            notificationSettings = createImportantOptions(12402, autoCancel = true)
        )

    private fun buildCanceledNotification(notification: RideNotificationData) =
        CanceledOrNotFoundNotification(
            title = context.getString(R.string.ride_cancelled),
            rideInfo = buildRideState(notification, isOngoing = false),
            notificationSettings = createImportantOptions(12402, autoCancel = true)
        )

    /**
     * arrivalTime is passed on to formatRemainingTime as an epoch value. For wait-and-share rides,
     * the content comes from the status info text, while the time and description become empty
     * strings.
     */
    private fun buildOnBoardWithArrival(remainingMillis: Long, notification: RideNotificationData): ExpandedOnBoardNotification {
        val arrivalTimeFormatted = formatRemainingTime(remainingMillis)
        // Matches the ride's serviceKey against the WAIT_AND_SHARE type name, so only an exact
        // match switches to the wait-and-share texts.
        val isWaitAndShare = notification.serviceKey == ServiceCategoryType.WAIT_AND_SHARE.getTypeName()
        val notificationTitle = buildTitle(isWaitAndShare, notification)
        val notificationSubtitle = buildSubtitle(isWaitAndShare, arrivalTimeFormatted)
        val waitAndShareDetail = buildWaitAndShareDetail(isWaitAndShare, arrivalTimeFormatted)
        return ExpandedOnBoardNotification(
            content = notificationTitle,
            time = notificationSubtitle,
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            imageBitmap = notification.imageBitmap,
            description = waitAndShareDetail
        )
    }

    private fun buildOnBoardNotification(notification: RideNotificationData): CollapsedNotification {
        return CollapsedNotification(
            title = context.getString(R.string.on_the_way),
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            description = context.getString(R.string.ride_eta)
        )
    }

    /**
     * The null from the wait-and-share case is turned into an empty string, so the description is
     * never null.
     */
    private fun buildWaitAndShareDetail(
        isWaitAndShare: Boolean,
        arrivalTimeFormatted: String
    ) = (if (!isWaitAndShare) context.getString(R.string.your_passenger_at_destination, arrivalTimeFormatted) else null) ?: ""

    /**
     * A wait-and-share ride with no status info text gets an empty title.
     */
    private fun buildTitle(
        isWaitAndShare: Boolean,
        notification: RideNotificationData
    ) = if (isWaitAndShare)
        notification.statusInfo?.text ?: ""
    else
        context.getString(R.string.on_the_way)

    /**
     * Same empty-string rule as buildWaitAndShareDetail, using the arrives-in-minutes text
     * instead.
     */
    private fun buildSubtitle(
        isWaitAndShare: Boolean,
        arrivalTimeFormatted: String
    ) = (if (!isWaitAndShare) context.getString(R.string.arrives_in_min, arrivalTimeFormatted) else null) ?: ""

    /**
     * The time line uses the locale-digit form of the estimate, while the description gets the raw
     * Int as its format argument.
     */
    private fun buildAssignedWithEstimate(estimation: Int, notification: RideNotificationData): ExpandedAssignedNotification =
        ExpandedAssignedNotification(
            title = context.getString(R.string.driver_assigned),
            content = context.getString(R.string.your_driver_is_on_the_way),
            time = context.getString(R.string.arrives_in_min, estimation.toLocaleDigits()),
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            imageBitmap = notification.imageBitmap,
            description = context.getString(R.string.driver_on_the_way, estimation)
        )

    /**
     * buildDriverInfo runs twice here: once for the profile and once more for the name shown as
     * the description.
     */
    private fun buildAssignedNotification(notification: RideNotificationData): CollapsedNotification {
        return CollapsedNotification(
            title = context.getString(R.string.driver_assigned),
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, true),
            notificationSettings = createSilentImportantOptions(12401, false),
            description = buildDriverInfo(notification).name
        )
    }

    /**
     * Title, content and description all use the same rate-your-ride string.
     */
    private fun buildFinishedNotification(notification: RideNotificationData) =
        FinishedNotification(
            title = context.getString(R.string.thank_you_rate_your_ride),
            content = context.getString(R.string.thank_you_rate_your_ride),
            driverProfile = buildDriverInfo(notification),
            rideInfo = buildRideState(notification, isOngoing = false),
            notificationSettings = createImportantOptions(12402, autoCancel = true),
            imageBitmap = notification.imageBitmap,
            description = context.getString(R.string.thank_you_rate_your_ride)
        )

    /**
     * Arguments are positional, so their order must match NotificationSettings' constructor.
     * Unlike the silent variant, the third argument is true, the fourth is -1, and the channel is
     * IMPORTANT.
     */
    private fun createImportantOptions(notificationId: Int, autoCancel: Boolean) =
        NotificationSettings(
            notificationId,
            1,
            true,
            -1,
            IMPORTANT,
            autoCancel
        )

    /**
     * Used by every ongoing driver card; autoCancel is passed as false at each call.
     */
    private fun createSilentImportantOptions(notificationId: Int, autoCancel: Boolean) =
        NotificationSettings(
            notificationId,
            1,
            false,
            null,
            SilentImportant,
            autoCancel
        )

    /**
     * Only valid before the current emission overwrites lastRideStatus, which is why
     * handleCanceled reads it first.
     */
    private fun isFindingDriver() = lastRideStatus == FINDING_DRIVER

    /**
     * Reuses id 12401, the same id as the ongoing driver cards, but on the REGULAR channel, with
     * -1 as the second argument where the other settings pass 1.
     */
    private fun createRegularOptions() =
        NotificationSettings(
            12401,
            -1,
            false,
            null,
            REGULAR,
            false
        )
}
