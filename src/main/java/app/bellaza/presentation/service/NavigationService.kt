/*
 * A foreground service keeps one navigation notification on screen while routing is tracked, and
 * shuts down when tracking becomes inactive. onCreate posts the first notification and then starts
 * three coroutines in lifecycleScope. One collects pipModeState and redraws the notification on
 * each change. Another watches the routing state and calls stop on Inactive. The third copies PiP
 * flags from the use case into pipModeState. Each render goes through showNotification, which
 * launches on lifecycleScope's default main dispatcher even when called from an IO collector, so
 * isForegroundStarted is only touched there.
 */
package app.bellaza.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.bellaza.presentation.receiver.NavigationNotificationActionReceiver
import app.bellaza.presentation.ui.MainActivity
import g9.IsExternalApplicationUseCase
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dispatchers.DispatcherProvider
import app.koin.BellazaKoinComponent as a_2
import navigation.guidance.TrackingState
import journey.usecase.GetPipModeStateUseCase
import journey.usecase.ObserveScreenAliveUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation3.NavigationNotificationModel
import org.koin.core.component.inject
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.navigation.format.GetRoutingStateUseCase
import kotlin.system.exitProcess

class NavigationService : LifecycleService(), a_2 {
    private lateinit var notificationManager: NotificationManager
    /**
     * Stays false until startForeground has run once. After that, every render replaces the same
     * NOTIFICATION_ID notification through notificationManager.
     */
    private var isForegroundStarted: Boolean = false

    private val dispatcherProvider: DispatcherProvider by inject()
    private val routingStateUseCase: GetRoutingStateUseCase by inject()
    private val pipModeUseCase: GetPipModeStateUseCase by inject()
    private val appExitUseCase: ObserveScreenAliveUseCase by inject()
    private val calbevanModeUseCase: IsExternalApplicationUseCase by inject()

    /**
     * Makes sure the channel is registered at most once for each service instance, even though
     * createNotificationChannel runs on every render.
     */
    private var channelCreated = false

    /**
     * Seeded with the current PiP value, so the very first notification already has the right tap
     * behaviour. A StateFlow emits only when the new model is not equal to the old one, so copies
     * that change nothing cause no redraw.
     */
    private val pipModeState =
        MutableStateFlow(NavigationNotificationModel(isInPipMode = pipModeUseCase.execute().value))

    private fun stop() {
        lifecycleScope.launch {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            // No app screen is alive anymore, so the whole process is ended
            if (!appExitUseCase.execute().value)
                exitProcess(0)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Called before the collectors start so the service reaches startForeground right away.
        // The pipModeState collector then emits this same current value once more, which takes the
        // notify path.
        showNotification(pipModeState.value)

        startNotification()
        startObserveRoutingState()
        startObservePipModeState()
    }

    private fun showNotification(model: NavigationNotificationModel) {
        lifecycleScope.launch {
            createNotificationChannel()

            val notification = buildNotification(model)

            if (isForegroundStarted)
                notificationManager.notify(NOTIFICATION_ID, notification)
            else {
                // The first render promotes the service to the foreground. Later renders must not
                // take this branch again.
                startForeground(NOTIFICATION_ID, notification)
                isForegroundStarted = true
            }
        }
    }

    private fun startNotification() {
        lifecycleScope.launch(dispatcherProvider.ioDispatcher()) {
            pipModeState.collect {
                showNotification(it)
            }
        }
    }

    private fun startObserveRoutingState() {
        lifecycleScope.launch(dispatcherProvider.ioDispatcher()) {
            routingStateUseCase.execute().collect {
                // Every other tracking state is ignored, so the service keeps running.
                if (it is TrackingState.Inactive)
                    stop()
            }
        }
    }

    private fun startObservePipModeState() {
        lifecycleScope.launch(dispatcherProvider.ioDispatcher()) {
            // Each PiP toggle flows into pipModeState, and its collector then rebuilds the
            // notification with a content intent that matches the new mode.
            pipModeUseCase.execute().collect { isInPipMode ->
                pipModeState.update { it.copy(isInPipMode = isInPipMode) }
            }
        }
    }

    /**
     * A new notification is built on every call. The title is chosen from two app names by
     * calbevanModeUseCase.
     */
    fun buildNotification(model: NavigationNotificationModel): Notification {
        val stopAction = createStopAction()
        val contentIntent = createContentIntent(model.isInPipMode)

        val baseNotificationLayout =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).apply {
                setContentTitle(
                    StringDesc.Resource(if (calbevanModeUseCase.execute()) BellazaStrings.bellaza_calbevan_app_name_fa else BellazaStrings.bellaza_app_name_fa)
                        .toString(this@NavigationService),
                )
                setContentText(StringDesc.Resource(BellazaStrings.bellaza_in_routing).toString(this@NavigationService))
                setSmallIcon(BellazaIcons.ic_bellaza_bellaza_with_no_background.drawableResId)
                setSound(null)
                setSilent(true)
                // With auto-cancel and ongoing both false, tapping does not dismiss the
                // notification, but the user can still swipe it away.
                setAutoCancel(false)
                setOngoing(false)
            }

        return baseNotificationLayout.addAction(stopAction)
            .setContentIntent(contentIntent)
            .build()
    }

    private fun createContentIntent(inPipMode: Boolean): PendingIntent {
        return Intent(
            this,
            MainActivity::class.java,
        ).apply {
            // In PiP mode, REORDER_TO_FRONT brings the existing MainActivity forward. Otherwise
            // CLEAR_TOP removes any activities above it.
            flags = if (inPipMode) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_FROM_BACKGROUND
            }
        }.let {
            // The fixed request code 1002 makes each rebuild target the same PendingIntent, which
            // FLAG_UPDATE_CURRENT keeps while refreshing its extras.
            PendingIntent.getActivity(
                this,
                CONTENT_NOTIFICATION_RQ_CODE,
                it,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
    }

    private fun createStopAction(): NotificationCompat.Action {
        val stopReceiver = Intent(
            this,
            NavigationNotificationActionReceiver::class.java,
        ).apply {
            action = STOP_ACTION
        }

        // Request code 1001 differs from the content intent's 1002, so the two PendingIntents
        // never overwrite each other.
        val stopAction = PendingIntent.getBroadcast(
            this,
            STOP_RQ_CODE,
            stopReceiver,
            PendingIntent.FLAG_IMMUTABLE,
        )

        return NotificationCompat.Action(
            0,
            StringDesc.Resource(BellazaStrings.bellaza_end_trip).toString(this),
            stopAction,
        )
    }

    private fun createNotificationChannel() {
        // This runs before any notify call on every render, so the lateinit field is always set
        // before showNotification reads it.
        notificationManager = getSystemService(NotificationManager::class.java)!!

        // Notification channels exist only from API 26 onward, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelCreated) {
            channelCreated = true

            val channel: NotificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH,
            )

            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed. onCreate then
        // posts the notification again and restarts all three observers.
        return START_STICKY
    }

    companion object {
        /**
         * Kept public so the receiver can match the broadcast action that the stop button sends.
         */
        const val STOP_ACTION = "stop_action"
        private const val NOTIFICATION_ID = 1
        private const val NOTIFICATION_CHANNEL_ID = "navigation_channel"
        private const val NOTIFICATION_CHANNEL_NAME = "navigation_notification"
        private const val CONTENT_NOTIFICATION_RQ_CODE = 1002
        private const val STOP_RQ_CODE = 1001
    }
}
