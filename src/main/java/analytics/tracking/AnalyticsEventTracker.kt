/*
 * Adds session and device data to each analytics record and hands the records to WorkManager,
 * either in a group or at once. execute checks the config first. If batching is allowed and fewer
 * than two records are pending, the record joins the pending list and restarts a 30 second flush
 * on a single-threaded scheduler. Otherwise the record is added and the list is flushed at once.
 * The caller's thread and the scheduler thread share the pending list, and every change to it is
 * made while synchronized on it.
 */
package analytics.tracking

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.activity.ActivityRecord
import app.auth.RefreshTokenRepository
import app.superapp.usecase.ServiceKeyHolder
import appinfo.AppInfoProvider
import taxi.tap30.passenger.feature.superapp.analytics.domain.usecase.EventWorker
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class AnalyticsEventTracker(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val getXAgent: AppInfoProvider,
    private val trackIdUseCase: TrackIdService,
    private val context: Context,
    private val currentServiceKeyUseCase: ServiceKeyHolder,
    private val trackerConfigEnabledUseCase: TrackerConfigProvider) {

    /**
     * Scheduled flushes run on this executor's single thread, so they never overlap one another.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Lock object as well as a queue; reads and writes outside synchronized(pendingEvents) would
     * race with the scheduled flush.
     */
    private val pendingEvents = mutableListOf<ActivityRecord>()
    /**
     * Only the latest scheduled flush is kept, so each debounced record pushes the group's send
     * time back.
     */
    private var flushTask: ScheduledFuture<*>? = null

    fun execute(ventureEvent: ActivityRecord, shouldBatch: Boolean = true) {
        val config = trackerConfigEnabledUseCase()

        // When tracking is disabled the record is dropped before any token or hashing work is
        // done.
        if (!config.enable) return

        // The raw number is replaced by its SHA-256 hex digest, and a null number stays null.
        val hashedPhoneNumber = ventureEvent.phoneNumber
            ?.let { hashNumber(it) }

        val ventureEventWithAdditionalData =
            ventureEvent.copy(
                trackId = trackIdUseCase.trackId,
                accessToken = refreshTokenRepository.accessToken,
                refreshToken = refreshTokenRepository.getRefreshToken(),
                xAgent = getXAgent.execute().toXAgentString(),
                ssoCookieToken = refreshTokenRepository.getSsoToken(),
                serviceKey = currentServiceKeyUseCase.serviceKey,
                phoneNumber = hashedPhoneNumber
            )

        // Caps a batch near three records: with two pending, a third call takes the immediate path
        // and sends all three together.
        if (shouldBatch && (config.sendBatch == true) && pendingEvents.size < 2) {
            enqueueDebounced(ventureEventWithAdditionalData)
        } else {
            enqueueImmediate(ventureEventWithAdditionalData)
        }

    }

    private fun enqueueImmediate(event: ActivityRecord) {
        synchronized(pendingEvents) {
            pendingEvents += event
            // Cancelling with false does not interrupt a flush that is already running; the lock
            // keeps it from overlapping this one.
            flushTask?.cancel(false)
            flushPending()
        }
    }

    // Restarts the 30 second timer after which all pending events are sent together.
    private fun enqueueDebounced(event: ActivityRecord) {
        synchronized(pendingEvents) {
            pendingEvents += event
            flushTask?.cancel(false)
            flushTask = executor.schedule(Runnable { flushPending() }, 30, TimeUnit.SECONDS)
        }
    }

    private fun flushPending() {
        runCatching {
            synchronized(pendingEvents) {
                if (pendingEvents.isNotEmpty()) {
                    // A copy is taken before clearing so the list sent is not changed by later
                    // records.
                    val batch = pendingEvents.toList()
                    pendingEvents.clear()
                    sendEventToServer(batch)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun sendEventToServer(events: List<ActivityRecord>) {
        val workManager = WorkManager.getInstance(context)

        // Each record is sent as its toString text, so the worker receives strings rather than
        // objects.
        val inputData = Data.Builder()
            .putStringArray("events", events.map { it.toString() }.toTypedArray())
            .build()

        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(EventWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        workManager.enqueue(workRequest)
    }
}
