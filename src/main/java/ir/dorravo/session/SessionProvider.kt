/*
 * Tracks a user session as a stored list of resumed activities, fed by the resume and pause
 * streams of the app lifecycle listener. On resume, the last SessionActivity is added or
 * restarted, and an empty list also starts a new session. On pause, the elapsed time is added to
 * that entry. Each pause or resume stamps a time and pushes false or true into a relay, which
 * schedules or cancels one delayed WorkManager job. endSession reports and clears the flow so the
 * next resume begins a fresh session, and nothing is tracked until initializeSessionFlow
 * subscribes.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.now
import ir.dorravo.utils.common.rx.BehaviorRelay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import java.util.concurrent.TimeUnit

class SessionProvider(
    private val eventCourier: EventCourier,
    private val serverConfig: ServerConfig,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {
    /**
     * Entries are kept in resume order, and the last one is the activity that was most recently
     * resumed.
     */
    private val sessionFlow = metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)
    /**
     * Stays true until the first onNewSession, so only the first session started from this storage
     * is reported as first.
     */
    private var firstSession by metrixStorage.storedBoolean("is_first_session", true)
    private val sessionStateDebounce: BehaviorRelay<Boolean> = BehaviorRelay()
    /**
     * Defaults to zero milliseconds and is written on both pause and resume, so at endSession it
     * holds the time of the last lifecycle change.
     */
    private var activityPauseTime by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    private fun activityPaused() {
        activityPauseTime = now()
        sessionStateDebounce.accept(false)
    }

    private fun activityResumed() {
        activityPauseTime = now()
        sessionStateDebounce.accept(true)
    }

    private fun addNewSessionActivity(activityName: String) {
        val activity = SessionActivity(activityName, now(), now(), 0L)
        sessionFlow.add(activity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    private fun onNewSession() {
        sessionIdProvider.renewSessionInfo()
        eventCourier.newSession(firstSession)
        firstSession = false
    }

    /** Schedules the end detection task on pause and cancels it on resume. */
    private fun registerEndSessionListener() {
        sessionStateDebounce.filter { !it }.justDo {
            scheduleSessionEndDetectionTask()
        }
        sessionStateDebounce.filter { it }.justDo {
            // Uses the same unique name as scheduling, so a resume before the threshold elapses
            // drops the pending end detection.
            WorkManager.getInstance(context).cancelUniqueWork("metrix_session_end_detector")
        }
    }

    private fun scheduleSessionEndDetectionTask() {
        val workRequest = OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: " + sessionIdProvider.sessionNumber)
            .setInitialDelay(serverConfig.config.sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)

        // REPLACE restarts the delay on every pause; with a 30 s threshold, pauses at 0 s and 10 s
        // leave one job due at 40 s.
        WorkManager.getInstance(context).beginUniqueWork(
            "metrix_session_end_detector",
            ExistingWorkPolicy.REPLACE, workRequest.build()
        ).enqueue()
    }

    private fun sendSessionStopEvent() {
        eventCourier.sessionStopped(sessionFlow, activityPauseTime)
    }

    private fun updateActivityDuration(activityName: String) {
        // Both checks throw SessionException with labelled data pairs, which the pause error
        // handler spreads into its log.
        if (sessionFlow.isEmpty())
            throw SessionException("SessionFlow is empty",
                "Activity Name" to activityName)
        if (sessionFlow.last().name != activityName)
            throw SessionException("Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionFlow.last().name)
        sessionFlow.last().apply {
            // Duration accumulates across visits; resumed at 1000 ms and paused at 4000 ms adds
            // 3000, then resumed at 6000 ms and paused at 7000 ms gives 4000 in total.
            duration += now().minus(sessionFlow.last().startTime).toMillis()
        }
        sessionFlow.save()
    }

    private fun updateSessionFlow(activityName: String) {
        when {
            // An empty flow means no session is running, so the activity is recorded first and
            // then a new session is announced.
            sessionFlow.isEmpty() -> {
                addNewSessionActivity(activityName)
                onNewSession()
            }
            sessionFlow.last().name != activityName -> addNewSessionActivity(activityName)
            sessionFlow.last().name == activityName -> {
                // Resuming the same activity again only resets its start time, so its next pause
                // measures from this resume.
                sessionFlow.last().startTime = now()
                sessionFlow.save()
            }
        }
    }

    fun endSession() {
        Mlog.info("Session", "User session ended",
            "Id" to sessionIdProvider.sessionId,
            "Session Number" to sessionIdProvider.sessionNumber,
            "Flow" to sessionFlow)
        sendSessionStopEvent()
        // Clearing the flow makes the next resume hit the empty case in updateSessionFlow and
        // start a new session.
        sessionFlow.clear()
        appLifecycleListener.activityFunnel.clear()
        sessionIdProvider.dirtySessionInfo = true
        // The stop event and the last-session record both use the last pause or resume time, not
        // the time endSession runs.
        lastSessionHolder.setLastSession(activityPauseTime)
    }

    fun initializeSessionFlow() {
        registerEndSessionListener()
        // Both handlers still call activityResumed, so a failed flow update does not stop the end
        // detection job from being cancelled.
        appLifecycleListener.onActivityResumed().subscribe(
            onError = {
                Mlog.error("Session", "Error trying to update session flow on activity resume", it,
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber)
                activityResumed()
            },
            onNext = { activity ->
                updateSessionFlow(activity)
                Mlog.info("Session", "SessionFlow was updated due to activity resume",
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    "Last Activity" to sessionFlow.last())
                activityResumed()
            }
        )
        appLifecycleListener.onActivityPaused().subscribe(
            onError = {
                Mlog.error("Session", "Error trying to update activity duration in sessionFlow", it,
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    *(it as? SessionException)?.data ?: arrayOf())
                activityPaused()
            },
            onNext = {
                updateActivityDuration(it)
                Mlog.trace("Session", "Activity duration was updated in the sessionFlow",
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    "Activity" to sessionFlow.last().name,
                    "Duration" to sessionFlow.last().duration)
                activityPaused()
            }
        )
    }
}
