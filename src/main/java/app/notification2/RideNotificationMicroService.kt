/*
 * Turns ride data streams into system notifications while this component runs. On start it
 * launches two coroutines: one refreshes the profile bitmap, and the other collects pushed show-up
 * alerts and, on the UI dispatcher, shows a delay or time-reduction notification only when the
 * ride status matches the alert type. Separately, observeNotificationsForRide collects ride
 * notification states and maps each one to collapsed and expanded custom views through
 * AppNotifier, handing most of the built notifications to a caller-supplied callback. onStop
 * clears the pushed-notification store.
 */
package app.notification2

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.notification3.GetShowUpNotification
import app.notification3.ProfileBitmapUpdater
import deeplink.DeepLinkDefinition
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import ride.notification.AppNotifier
import ride.notification.DelayLevel
import ride.notification.RideNotification
import ride.notification.ShowUpAlert
import ride.notification.ShowUpPushStore
import ride.notification.ShowUpPushedNotification
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Relies on LifecycleComponent for the onStart and onStop callbacks and, since launch is called
 * unqualified, for the coroutine scope those launches run in; the dispatcher provider goes to the
 * base class and is also used here to switch to the UI dispatcher.
 */
class RideNotificationMicroService(
        private val context: Context,
        private val notificationHandler: AppNotifier,
        private val getShowUpNotification: GetShowUpNotification,
        private val pushedNotificationDataStore: ShowUpPushStore,
        private val updateProfileBitmapUseCase: ProfileBitmapUpdater,
        private val coroutineDispatcherProvider: CoroutineDispatcherProvider

) : LifecycleComponent(coroutineDispatcherProvider) {

    override fun onStart() {
        // The two launches run concurrently, so show-up alerts are not held back while the profile
        // bitmap is being updated.
        launch {
            updateProfileBitmapUseCase()
        }

        launch {
            // collect, unlike collectLatest, handles every emitted alert in order, and each alert
            // waits for the previous UI-dispatched handling to finish.
            pushedNotificationDataStore.pushedNotification().collect {
                // Collection runs on whatever dispatcher the launch uses, which need not be the UI
                // one, so the notifier calls are moved onto the UI dispatcher here.
                withContext(coroutineDispatcherProvider.uiDispatcher()) { handleShowUpNotification(it) }
            }
        }
    }

    override fun onStop() {
        // Only the store is cleared here; nothing in this method stops the collectors launched in
        // onStart.
        pushedNotificationDataStore.clear()
    }

    /**
     * Each alert type is tied to one ride status. A delay alert is ignored unless the driver has
     * arrived, and a warning is ignored unless a driver is assigned, so an alert whose status does
     * not match produces no notification.
     */
    private fun handleShowUpNotification(notification: ShowUpPushedNotification) {
        when (notification.type) {
            ShowUpAlert.ShowUpDelay -> {
                if (notification.rideStatus == RideStatus.DRIVER_ARRIVED) {
                    when (notification.iconType) {
                        DelayLevel.RedDelay -> {
                            notificationHandler.showRedDelayNotification(
                                    notification.description
                            )
                        }
                        DelayLevel.YellowDelay -> {
                            notificationHandler.showYellowDelayNotification(
                                    notification.description
                            )
                        }
                        DelayLevel.Default -> {
                            //In case of default, don't handle
                        }
                    }
                }
            }

            ShowUpAlert.ShowUpWarning -> {
                if (notification.rideStatus == RideStatus.DRIVER_ASSIGNED) {
                    // The description fills both fields of ShowUpTimeReductionDto, and the intent
                    // opens MainActivity with ACTION_VIEW.
                    notificationHandler.showUpTimeReductionNotification(
                            ShowUpTimeReductionDto(
                                    notification.description,
                                    notification.description
                            ),
                            createMainActivityIntent(),
                            true,
                            null
                    )
                }
            }
        }
    }

    /**
     * Suspends for as long as the use case's flow keeps emitting, so the caller's coroutine
     * decides how long ride notifications are kept up to date. collectLatest cancels the block for
     * an older state when a newer one arrives. Since showRideNotification does not suspend, only a
     * state still waiting for the UI dispatcher can be dropped; for example, two states emitted
     * back to back may yield just the second notification.
     */
    suspend fun observeNotificationsForRide(showNotification: (notifications: Notification) -> Unit) {
        getShowUpNotification.execute().collectLatest {
            withContext(coroutineDispatcherProvider.uiDispatcher()) {
                showRideNotification(it, showNotification)
            }
        }
    }

    /**
     * Maps one RideNotification state to an AppNotifier notification. The first five branches pass
     * the built Notification to showNotification. The canceled/not-found and finished branches
     * build it with autoCancel = true but ignore the return value, so the callback never receives
     * those two states.
     */
    private fun showRideNotification(
            it: RideNotification,
            showNotification: (notifications: Notification) -> Unit
    ) {
        when (it) {
            is RideNotification.FindingDriver -> {
                // Removes whatever is still posted under the id in cancelRideNotification before
                // the searching notification is built.
                cancelRideNotification()

                // Both views are built from the same title, content and loading drawable, so the
                // notification looks the same expanded or collapsed.
                showNotification(
                        notificationHandler.showNotificationForRide(
                                autoCancel = false,
                                rideInfo = it.rideInfo,
                                settings = it.notificationSettings,
                                collapsedView = notificationHandler.prepareDefaultCustomView(
                                        it.title,
                                        it.content,
                                        R.drawable.map_taxi_loading
                                ),
                                expandedView = notificationHandler.prepareDefaultCustomView(
                                        it.title,
                                        it.content,
                                        R.drawable.map_taxi_loading
                                ),
                                text = it.title
                        )
                )
            }

            is RideNotification.ExpandedAssignedNotification -> {
                // The collapsed row uses the plate number as its title, which is null when
                // driverProfile is null. The big view adds title, content, arrival time and the
                // driver image.
                showNotification(
                        notificationHandler.showNotificationForRide(
                                autoCancel = false,
                                rideInfo = it.rideInfo,
                                settings = it.notificationSettings,
                                collapsedView = notificationHandler.prepareCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        rideTitle = it.driverProfile?.plateNumber,
                                        rideContent = it.description
                                ),
                                expandedView = notificationHandler.prepareBigCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        title = it.title,
                                        rideContent = it.content,
                                        approxArrivalTime = it.time,
                                        image = it.imageBitmap
                                ),
                                text = it.title,
                                time = it.time
                        )
                )
            }

            is RideNotification.ExpandedArrivedNotification -> {
                // Built exactly like the assigned branch; only the incoming state type differs, so
                // a layout change to one branch needs the same check on the other.
                showNotification(
                        notificationHandler.showNotificationForRide(
                                autoCancel = false,
                                rideInfo = it.rideInfo,
                                settings = it.notificationSettings,
                                collapsedView = notificationHandler.prepareCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        rideTitle = it.driverProfile?.plateNumber,
                                        rideContent = it.description
                                ),
                                expandedView = notificationHandler.prepareBigCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        title = it.title,
                                        rideContent = it.content,
                                        approxArrivalTime = it.time,
                                        image = it.imageBitmap
                                ),
                                text = it.title,
                                time = it.time
                        )
                )
            }

            is RideNotification.ExpandedOnBoardNotification -> {
                // Unlike the assigned and arrived branches, the expanded view has no title, the
                // notification text is the content rather than the title, and no time is passed.
                showNotification(
                        notificationHandler.showNotificationForRide(
                                autoCancel = false,
                                rideInfo = it.rideInfo,
                                settings = it.notificationSettings,
                                collapsedView = notificationHandler.prepareCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        rideTitle = it.driverProfile?.plateNumber,
                                        rideContent = it.description
                                ),
                                expandedView = notificationHandler.prepareBigCustomViewForRideNotificationWithoutTitle(
                                        driverInfo = it.driverProfile,
                                        rideContent = it.content,
                                        approxArrivalTime = it.time,
                                        image = it.imageBitmap
                                ),
                                text = it.content
                        )
                )
            }

            is RideNotification.CollapsedNotification -> {
                val text = it.title

                // The same collapsed layout is also built inline below; this copy serves as the
                // expanded view, so expanding shows the same row.
                val collapsedView = notificationHandler.prepareCustomViewForRideNotification(
                        driverInfo = it.driverProfile,
                        rideTitle = it.driverProfile?.plateNumber,
                        rideContent = it.description
                )

                showNotification(
                        notificationHandler.showNotificationForRide(
                                autoCancel = false,
                                rideInfo = it.rideInfo,
                                settings = it.notificationSettings,
                                collapsedView = notificationHandler.prepareCustomViewForRideNotification(
                                        driverInfo = it.driverProfile,
                                        rideTitle = it.driverProfile?.plateNumber,
                                        rideContent = it.description
                                ),
                                expandedView = collapsedView,
                                text = text
                        )
                )
            }

            is RideNotification.CanceledOrNotFoundNotification -> {
                // expandedView is null, so only the title-based collapsed layout is supplied.
                notificationHandler.showNotificationForRide(
                        autoCancel = true,
                        rideInfo = it.rideInfo,
                        settings = it.notificationSettings,
                        collapsedView = notificationHandler.prepareCustomViewForCanceledOrNotFoundNotification(
                                it.title
                        ),
                        expandedView = null,
                        text = it.title
                )
            }

            is RideNotification.FinishedNotification -> {
                // pendingIntent deep-links into the rate screen for this ride's id.
                notificationHandler.showNotificationForRide(
                        autoCancel = true,
                        rideInfo = it.rideInfo,
                        settings = it.notificationSettings,
                        collapsedView = notificationHandler.prepareCustomViewForFinishedRideNotification(
                                it.driverProfile,
                                it.description
                        ),
                        expandedView = notificationHandler.prepareBigCustomViewForFinishedRideNotification(
                                it.driverProfile,
                                it.content,
                                it.imageBitmap
                        ),
                        text = it.title,
                        pendingIntent = createRateRideIntent(it.rideInfo.rideId.id)
                )
            }

        }
    }

    private fun cancelRideNotification() {
        // Cancels the notification with id 12402; only the FindingDriver branch calls this.
        notificationHandler.cancel(12402)
    }


    private fun createRateRideIntent(rideId: String): Intent {
        // with(DeepLinkDefinition) brings putDeepLink into scope as an extension on Intent. The
        // deep link targets the rate-by-id screen inside MainActivity for the given ride id.
        val intent = with(DeepLinkDefinition) {
                Intent(context, MainActivity::class.java)
                        .putDeepLink(DeepLinkDefinition.MainScreen(SollafenScreen.Ride.RateById(rideId)))
        }
        return intent
    }

    private fun createMainActivityIntent(): Intent {

        val mainActivity = Intent(context, MainActivity::class.java)
        // No extras or deep link are added, so the activity opens without a specific target
        // screen.
        mainActivity.action = Intent.ACTION_VIEW
        return mainActivity
    }
}
