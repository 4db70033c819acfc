/*
 * Collects stored events into stamped parcels and posts them to the server, retrying with a
 * growing delay on failure. sendEvent stores an event and pushes an EventSignal into
 * signalThrottler; the subscriptions set up in initializeThrottler turn signals into calls to
 * triggerEventRequestSender. That method waits for referrer data and a config update, then
 * schedules a unique WorkManager task, EventsPosterTask, which needs a connected network.
 * collectAndSendParcel reads the stored events, maps them to parcel events, stamps and posts them.
 * A success removes the sent events and resets the persisted retry count, and a failure increments
 * the count and schedules the task again.
 */
package ir.dorravo.messaging

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.squareup.moshi.JsonAdapter

import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.secondsExponentialBackoff
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.network.NetworkCourier
import ir.dorravo.network.ResponseModel
import ir.dorravo.referrer.internal.ReferrerLifecycle

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

/*
* PostOffice manages all the events and send them in Metrix Parcels
* */
internal class PostOffice(
    private val eventStore: EventStore,
    private val parcelStamper: ParcelStamper,
    private val serverConfig: ServerConfig,
    private val networkCourier: NetworkCourier,
    private val userInfoHolder: UserInfoHolder,
    private val context: Context,
    private val globalLifecycle: MetrixGlobalLifecycle,
    private val referrerLifecycle: ReferrerLifecycle,
    metrixStorage: MetrixStorage,
    moshi: MetrixMoshi
) {
    /**
     * Built on first use; used only to render the parcel as JSON for the debug log before sending.
     */
    private val parcelAdapter: JsonAdapter<Parcel> by lazy { moshi.adapter(Parcel::class.java) }

    // === Event signal management utils
    class EventSignal(val sendPriority: SendPriority)

    /**
     * Each signal's sendPriority decides which of the subscriptions from initializeThrottler
     * reacts to it.
     */
    private val signalThrottler = PublishRelay<EventSignal>()

    // === Parcel sender retry logic management utils
    private var parcelPostRetryCount by metrixStorage.storedInt("parcel-post-retry-count", 0)

    init {
        /**
         * Must run before any accept call, because a PublishRelay drops values that arrive while
         * nothing is subscribed, so a restored-events signal sent earlier would be lost.
         */
        initializeThrottler()
        globalLifecycle.waitForPreInit {
            // Get a priority if we have previously stored events to send them as soon as possible
            val priority = eventStore.restoreEvents()
            // A null priority means nothing needs sending, so no signal is emitted.
            if (priority != null) {
                signalThrottler.accept(EventSignal(priority))
            }
        }
    }

    private fun collectParcelForSending(): StampedParcel {
        // The events stay in the store at this point; they are removed only in onParcelSent after
        // a successful post.
        val events = eventStore.readEvents()
        val parcelEvents = generateParcelEvents(events)
        val parcel = Parcel(Parcel.generateParcelId(), parcelEvents)
        // Stamp all the parcels with all possible Stampers
        return parcelStamper.stampParcel(parcel)
    }

    private fun generateParcelEvents(events: List<Event>): List<ParcelEvent> {
        // Each event is cast to the subclass its type names and copied field by field, so a type
        // whose object is a different class fails the cast. System messages carry no session id or
        // number.
        return events.map { event ->
            when (event.type) {
                EventType.CUSTOM -> (event as CustomEvent).run {
                    CustomParcelEvent(event.type, event.id, sessionId, sessionNum, event.time, name, attributes, metrics, event.connectionType)
                }
                EventType.REVENUE -> (event as Revenue).run {
                    ParcelRevenue(event.type, event.id, sessionId, sessionNum, event.time, name, revenue, orderId, currency, event.connectionType)
                }
                EventType.SESSION_STOP -> (event as SessionStopEvent).run {
                    SessionStopParcelEvent(event.type, event.id, sessionId, sessionNum, event.time, screenFlow, duration, event.connectionType)
                }
                EventType.SESSION_START -> (event as SessionStartEvent).run {
                    SessionStartParcelEvent(event.type, event.id, sessionId, sessionNum, event.time, event.connectionType)
                }
                EventType.METRIX_MESSAGE -> (event as SystemEvent).run {
                    SystemParcelEvent(event.type, event.id, event.time, messageName, data, event.connectionType)
                }
            }
        }
    }

    /**
     * A WHENEVER signal reaches both of the last two subscriptions, so it can trigger sending
     * twice; ExistingWorkPolicy.REPLACE in scheduleEventsPostTask leaves only one pending task.
     */
    private fun initializeThrottler() {
        // Immediate signals trigger sender immediately
        justDo(signalThrottler.filter { it.sendPriority == SendPriority.IMMEDIATE }) {
            triggerEventRequestSender()
        }

        // Debounce the sender trigger based on time throttle
        justDo(signalThrottler.filter { it.sendPriority == SendPriority.WHENEVER }.debounce(serverConfig.config.eventsPostThrottleTime)) {
            triggerEventRequestSender()
        }

        // Buffering the sender trigger based on a factor
        justDo(signalThrottler.filter { it.sendPriority == SendPriority.WHENEVER }.emitEvery(serverConfig.config.eventsPostTriggerCount)) {
            triggerEventRequestSender()
        }
    }

    /*
    * Once referrer data and a config update are available, schedules a WorkManager task to send events if the SDK is enabled
    * */
    private fun triggerEventRequestSender() {
        serverConfig.checkConfigStatus()
        referrerLifecycle.waitForReferrerData {
            // The waits are nested, so scheduling happens only when both referrer data and a
            // config update are available, and sdkEnabled is read from the updated config.
            globalLifecycle.waitForConfigUpdate {
                if (serverConfig.config.sdkEnabled) {
                    scheduleEventsPostTask()
                }
            }
        }
    }

    /*
    * This function actually collect the events, generate a valid Parcel and send it, using retrofit or other appropriate methods.
    * */
    @Throws(NoSuchAlgorithmException::class)
    fun collectAndSendParcel() {
        val parcel = collectParcelForSending()
        // An empty store is not an error, so the retry count goes back to 0 and later schedules
        // use the shortest delay.
        if (parcel.events.isEmpty()) {
            Mlog.warn("Event", "Attempting to send empty parcel, ignoring parcel")
            parcelPostRetryCount = 0
            return
        }
        val json = parcelAdapter.toJson(parcel)
        Mlog.debug("Event", "Sending parcel", "Parcel" to json, "Size" to json.length, "Id" to parcel.parcelId)
        sendParcel(parcel)
    }

    /**
     * Stores the event and signals the sender according to the event's send priority.
     *
     * @param persistAcrossRuns If set to true, event is stored to be sent across runs of the app, otherwise possible loss of events is acceptable.
     */
    fun sendEvent(event: Event, persistAcrossRuns: Boolean = true) {
        // A signal is emitted only when the store reports that the event was stored.
        if (eventStore.storeEvent(event, persistAcrossRuns)) {
            signalThrottler.accept(EventSignal(event.sendPriority))
        }
    }

    internal fun scheduleEventsPostTask() {
        val workRequest = OneTimeWorkRequest.Builder(EventsPosterTask::class.java).run {
            // The delay is computed from base 10 and the persisted retry count, so it is shortest
            // after a success, which resets the count to 0, and grows after each failure.
            setInitialDelay(secondsExponentialBackoff(EVENTS_REQUEST_BACKOFF_BASE, parcelPostRetryCount).toSeconds(), TimeUnit.SECONDS)
            setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            addTag("metrix_events_sender_task")
            addTag("metrix")
        }.build()

        // REPLACE cancels any pending task with this name, so at most one sender task waits at a
        // time and its delay comes from the latest retry count.
        WorkManager.getInstance(context)
                .beginUniqueWork("metrix_events_sender_task", ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue()
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun sendParcel(parcel: StampedParcel) {
        // collectAndSendParcel already returns on an empty parcel; this check also covers direct
        // calls.
        if (parcel.events.isEmpty()) return
        networkCourier.postParcel(parcel)
                .callBy({ response -> onParcelSent(parcel.events, response) }, { error -> onParcelError(parcel.events, error) })
    }

    private fun onParcelSent(events: List<ParcelEvent>, response: ResponseModel) {
        // Used only for the log; for example, two CUSTOM events and one REVENUE event give
        // {CUSTOM=2, REVENUE=1}.
        val eventCountByType = events.groupBy { it.type }
                .map { it.key to it.value.size }
                .toMap()
        Mlog.info("Event", "Parcel successfully sent with ${events.size} events. Types: $eventCountByType")
        userInfoHolder.updateUserId(response.userId)
        // Events are removed by id and type pair, and only the events in the parcel that was sent.
        eventStore.removeEvents(events.map { it.id to it.type })
        parcelPostRetryCount = 0
    }

    private fun onParcelError(events: List<ParcelEvent>, cause: Throwable) {
        Mlog.warn("Event", "Parcel sending failed, scheduling a retry", cause, "Event Count" to events.size, "Cause" to cause.localizedMessage)
        // The count is raised before scheduling, so the new task's initial delay already uses the
        // larger value. The failed events are still stored and are read again on the retry.
        parcelPostRetryCount += 1
        scheduleEventsPostTask()
    }

    companion object {
        private const val EVENTS_REQUEST_BACKOFF_BASE = 10
    }
}
