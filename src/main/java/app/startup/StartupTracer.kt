/*
 * Traces one app launch from process start or activity creation until tiles are shown, the user
 * leaves, a timeout fires or another route ends it, and reports the launch as analytics events.
 * Hooks called from app code and from activity lifecycle callbacks update the single current
 * LaunchTrace under one lock. Slower work runs on one background scheduler thread: building the
 * sink, reading providers, persisting snapshots and sending events. The expected order is
 * onProcessStart, which decides sampling and may create a cold session, then onApplicationCreated,
 * which registers lifecycle callbacks and initializes sink and storage, then
 * onMainActivityCreated, which binds a session to an activity and arms the timeout and begin
 * report. Snapshots persisted during a launch let a later process report a launch whose process
 * died, and most hooks turn tracing off on any throwable instead of propagating it.
 */
package app.startup

import android.app.Activity
import app.startup.KillReason as ProcessExitReason
import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object StartupTracer {
    private const val EVENT_APP_STARTUP = "app_startup"
    private const val EVENT_APP_STARTUP_BEGIN = "app_startup_begin"
    /**
     * How long a launch whose tiles are not yet visible may stay in the background before it is
     * ended as abandoned.
     */
    private const val BACKGROUND_ABANDON_DELAY_MS = 60_000L
    /**
     * Upper bound measured from main activity creation; after it, finishIfTimedOut ends a launch
     * that is still in the foreground with Timeout.
     */
    private const val STARTUP_ABANDON_DELAY_MS = 120_000L
    /**
     * Length of the observation window after tiles first become visible, after which
     * TilesWindowEndAction ends the launch.
     */
    private const val TILES_ACTIVITY_WINDOW_MS = 30_000L
    /**
     * Cap on events buffered while no sink exists; sendEvent drops any event beyond this count.
     */
    private const val MAX_PENDING_EVENTS = 20

    /**
     * Master switch read by every hook without taking the lock; set once a sampled session exists
     * and cleared by disableTracing or by an unsampled later launch.
     */
    @Volatile private var tracingActive: Boolean = false
    /**
     * Whether analytics was on at process start; it gates onApplicationCreated and
     * onMainActivityCreated even in an unsampled process, so a later launch can still be sampled.
     */
    @Volatile private var processStartEnabled: Boolean = false
    /**
     * Main-thread time spent inside the hooks themselves, reset by createSession and reported in
     * milliseconds with the summary.
     */
    @Volatile private var overheadNanos: Long = 0
    /**
     * Set by the first message posted to the main looper in onProcessStart, so it turns true only
     * after the startup code on the main thread has returned to the looper.
     */
    @Volatile private var mainThreadReady: Boolean = false

    @Volatile
    var isWaitingForInitTtfb: Boolean = false
        private set

    /** True from the main activity's launch until tiles are visible or the launch ends. */
    @Volatile
    var isWaitingForTiles: Boolean = false
        private set

    /**
     * Probability in the range 0 to 1 used by shouldSample; zero or below never samples.
     */
    private var sampleRate: Float = 0f
    private var processStartUptimeMs: Long = 0L
    /**
     * The only launch being tracked; it is guarded by lock and replaced when a later launch in the
     * same process is sampled.
     */
    private var currentSession: LaunchTrace? = null
    /**
     * Whether any main activity has been created in this process; passed to LaunchClassifier.
     */
    private var seenMainActivity: Boolean = false
    /**
     * Number of started activities; the transitions from 0 to 1 and from 1 to 0 mark foreground
     * and background.
     */
    private var startedActivityCount: Int = 0
    /**
     * True when onUserLeaveHint fired since the app last came to the foreground; used to tell home
     * or recents from back.
     */
    private var userLeftViaHint: Boolean = false

    /**
     * Guards currentSession, every LaunchTrace field, the activity counter and the hint flag.
     */
    private val lock = Any()
    /**
     * Events produced before initialize installs the sink; they are flushed once and then cleared.
     */
    private val pendingEvents = ArrayList<Pair<String, Map<String, Any?>>>()
    /**
     * Contributors whose collected properties become extra events per launch; copy-on-write lets
     * the scheduler iterate while other threads register.
     */
    private val sections = CopyOnWriteArrayList<AnalyticsEvent>()

    /**
     * These four are null until onApplicationCreated and initialize set them, so every reader
     * treats null as absent.
     */
    private var application: Application? = null
    private var eventSink: EventSink? = null
    private var contextProvider: StartupSnapshot? = null
    private var sessionStore: StartupTraceStorage? = null

    /**
     * Created on first use; it is a single thread, so tasks run one at a time in the order they
     * were submitted.
     */
    private val scheduler by lazy { newScheduler() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Entry point at process start; it records whether analytics is on and, if the process is
     * sampled, creates a cold session anchored at process start.
     */
    fun onProcessStart(
        analyticsActive: Boolean,
        sampleRate: Float,
    ) {
        try {
            processStartEnabled = analyticsActive
            if (!analyticsActive) return
            // The posted runnable runs only when the main looper gets to its queue, which marks
            // the end of synchronous main-thread startup.
            mainHandler.post { markMainHandlerReady() }
            this.sampleRate = sampleRate
            // Anchoring at process start makes durations include work done before
            // Application.onCreate; below API 24 the anchor falls back to the current uptime.
            processStartUptimeMs = getProcessStartUptimeMs()
            // An unsampled process keeps processStartEnabled true but has no session, and
            // tracingActive stays false.
            if (!shouldSample()) return
            synchronized(lock) {
                currentSession =
                    createSession(processStartUptimeMs, ProcessMilestone.ProcessStart, LaunchTemperature.Cold)
            }
            tracingActive = true
        } catch (e: Throwable) {
            // Any failure here leaves every tracing flag off, so later hooks return at once.
            disableTracing()
        }
    }

    fun onApplicationCreated(
        application: Application,
        sinkFactory: () -> EventSink,
        contextProviderFactory: () -> StartupSnapshot,
    ) {
        // Returns early when analytics was off at process start; mark below is itself a no-op
        // unless a session is being traced.
        if (!processStartEnabled) return
        mark(StartupTraceMark.AppOnCreateEnd)
        try {
            this.application = application
            // The lifecycle callbacks drive foreground and background detection for every
            // activity, not only the main one.
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            // Sink creation, storage setup and recovery are moved off the calling thread.
            runOnScheduler { initialize(sinkFactory, contextProviderFactory, application) }
        } catch (e: Throwable) {
            disableTracing()
        }
    }

    fun markMainHandlerReady() {
        mainThreadReady = true
    }

    /** Runs on the scheduler: creates the sink, provider and storage, then recovers and flushes. */
    private fun initialize(
        sink: () -> EventSink,
        provider: () -> StartupSnapshot,
        application: Application,
    ) {
        // The sink is installed before recovery, so recovered events go straight out, and only
        // then are events buffered earlier flushed.
        eventSink = sink()
        contextProvider = provider()
        sessionStore = StartupTraceStorage(application)
        recoverPreviousSession(application)
        flushPendingEvents()
    }

    /**
     * Records the routing decision once; a destination whose endsStartup is true ends the launch
     * as OtherDestination.
     */
    fun onRouteDecided(destination: StartupStage) {
        if (!tracingActive) return
        // Overhead is measured only on the main thread; calls from other threads add nothing.
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // The destination is stored, and may end the launch, only when session.mark
                // returns true, so a repeated RouteDecided that mark rejects leaves the first one
                // in place.
                if (session.mark(StartupTraceMark.RouteDecided, now)) {
                    session.routeDestination = destination
                    if (destination.endsStartup) finishSession(session, StartupEndReason.OtherDestination)
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    fun onSuperAppInitTtfb(durationMs: Long) {
        // Cleared before the tracing check so the waiting flag is lowered even when tracing is
        // off.
        isWaitingForInitTtfb = false
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // Only the first reported TTFB is kept; later calls leave it unchanged.
                if (session.superappInitTtfbMs == null) {
                    session.superappInitTtfbMs = durationMs
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records the superapp init duration; as with TTFB, the first value wins.
     */
    fun onSuperAppInitFetched(durationMs: Long) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // Later calls within the same launch are ignored once a duration is set.
                if (session.superappInitDurMs == null) {
                    session.superappInitDurMs = durationMs
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Runs on the scheduler through BackgroundExitAction; it classifies how the user left and
     * either ends the launch or arms the abandon check.
     */
    fun recordBackgroundExit(
        trace: LaunchTrace,
        exitScreen: StartupScreen?,
        exitedViaHome: Boolean,
    ) {
        // The power service is read outside the lock; when it is unavailable the screen is assumed
        // on.
        val powerManager =
            application?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val screenStillOn = powerManager?.isInteractive ?: true
        synchronized(lock) {
            // Between queueing and running, the trace may have been replaced, ended or brought
            // back to the foreground, and any of these makes the exit stale.
            if (currentSession !== trace || trace.isEnded() || !trace.isInBackground) return@synchronized
            trace.exitScreen = exitScreen
            // The checks are ordered: a screen that is off wins over a home exit, so pressing
            // power while on the home screen is recorded as ScreenOff.
            trace.exitType =
                when {
                    !screenStillOn -> DismissSource.ScreenOff
                    exitedViaHome -> DismissSource.HomeOrRecents
                    else -> DismissSource.Back
                }
            // An overlay still open when the user leaves counts as left.
            if (trace.openOverlays > 0 && trace.firstOverlayAction == null) {
                trace.firstOverlayAction = DialogAction.LeftApp
            }
            when {
                // Tiles were already visible: end with the outcome of leaving.
                trace.has(StartupTraceMark.TilesVisible) ->
                    finishSession(trace, StartupEndReason.TilesVisible, trace.postTilesOutcomeOnLeave())
                else -> {
                    // The snapshot is persisted first, so if the process dies while in the
                    // background the next process can still report the launch.
                    scheduleSave(trace)
                    // If the app stays in the background for 60 s, the launch is abandoned.
                    // Returning earlier bumps appToBackgroundCount, and the check then fails.
                    val backgroundCount = trace.appToBackgroundCount
                    scheduleDelayed(BACKGROUND_ABANDON_DELAY_MS) {
                        synchronized(lock) {
                            if (trace.appToBackgroundCount == backgroundCount) abandonIfBackgroundDelayed(trace)
                        }
                    }
                }
            }
        }
    }

    /**
     * Extra call layer used only as the body of the delayed abandon task.
     */
    private fun abandonIfBackgroundDelayed(trace: LaunchTrace) = abandonIfBackground(trace)

    /**
     * Reports a launch saved by an earlier process that never finished it, tagged with the reason
     * that process exited.
     */
    private fun recoverPreviousSession(application: Application) {
        val store = sessionStore ?: return
        recoverUnconfirmed(store)
        // A snapshot that fails to load is treated as absent; the store is cleared either way, so
        // each stored snapshot is reported at most once.
        val snapshot = runCatching { store.load() }.getOrNull()
        store.clear()
        // A snapshot written by this same process is not from an earlier run and is skipped.
        if (snapshot == null || snapshot.pid == Process.myPid()) return
        val killReason = getExitReason(application, snapshot.pid)
        sendEvent(EVENT_APP_STARTUP, StartupTraceRecovery.recover(snapshot.summary, killReason))
        sendRecoveredSections(snapshot)
    }

    /**
     * Re-sends launches that ended while in the background in an earlier process; reportSessionEnd
     * stores these as unconfirmed.
     */
    private fun recoverUnconfirmed(store: StartupTraceStorage) {
        val snapshot = runCatching { store.loadUnconfirmed() }.getOrNull()
        store.clearUnconfirmed()
        if (snapshot == null || snapshot.pid == Process.myPid()) return
        sendEvent(EVENT_APP_STARTUP, StartupTraceRecovery.resent(snapshot.summary))
        sendRecoveredSections(snapshot)
    }

    /** Looks up why the process with the given pid last exited. */
    private fun getExitReason(
        context: Context,
        pid: Int,
    ): ProcessExitReason? {
        // Historical exit reasons exist only from API 30, so older devices report no kill reason.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        // A pid of 0 and a maxNum of 0 ask for all recorded exits of this package; the entry
        // matching the stored pid is then picked.
        val info =
            manager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
                .firstOrNull { it.pid == pid } ?: return null
        return when (info.reason) {
            // Java and native crashes both map to Crash; any reason not listed becomes Other.
            ApplicationExitInfo.REASON_LOW_MEMORY -> ProcessExitReason.LowMemory
            ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE -> ProcessExitReason.Crash
            ApplicationExitInfo.REASON_ANR -> ProcessExitReason.Anr
            ApplicationExitInfo.REASON_USER_REQUESTED, ApplicationExitInfo.REASON_USER_STOPPED ->
                ProcessExitReason.UserRequested
            else -> ProcessExitReason.Other
        }
    }

    /** Ends the launch as abandoned if it is still in the background. */
    private fun abandonIfBackground(trace: LaunchTrace) =
        synchronized(lock) {
            // The abandon is skipped if the launch was replaced, already ended or returned to the
            // foreground.
            if (currentSession !== trace || trace.isEnded() || !trace.isInBackground) return@synchronized
            finishSession(trace, StartupEndReason.Abandoned)
        }

    /**
     * Stores the latest screen hint for the current launch; each call overwrites the previous one.
     */
    fun setScreenHint(screen: StartupScreen?) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.screenHint = screen
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    fun registerSection(section: AnalyticsEvent) {
        // Registering the same section twice keeps a single entry.
        sections.addIfAbsent(section)
    }

    /** Re-sends a stored launch's sections, tagged with its launch id. */
    private fun sendRecoveredSections(snapshot: StartupTraceSnapshot) {
        // A snapshot without a launchId has nothing to tag its sections with, so they are skipped.
        val launchId = snapshot.summary["launchId"] ?: return
        for ((section, properties) in snapshot.sections) {
            // The map on the right of plus wins, so a launchId inside the section's own properties
            // replaces the tag.
            sendEvent(section, mapOf("launchId" to launchId) + properties)
        }
    }

    /**
     * Gives milliseconds since the current launch's anchor, or null when tracing is off, there is
     * no session or it has ended.
     */
    fun elapsedMs(): Long? {
        if (!tracingActive) return null
        return synchronized(lock) {
            val session = currentSession?.takeUnless(LaunchTrace::isEnded)
            session?.elapsed(SystemClock.uptimeMillis())
        }
    }

    /**
     * Records a named milestone at the current uptime on the live session.
     */
    fun mark(stage: StartupTraceMark) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                session.mark(stage, SystemClock.uptimeMillis())
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records the first app config fetch of the launch, with its duration and whether it came from
     * cache.
     */
    fun onAppConfigFetched(
        durationMs: Long,
        fromCache: Boolean,
    ) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                if (session.appConfigDurMs == null) {
                    session.appConfigDurMs = durationMs
                    session.appConfigFromCache = fromCache
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /** Fail-open: any error here disables tracing rather than the app. */
    fun onStartDestination(destination: EntryRoute) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // Only the first start destination is kept; an Auth start ends the launch at once
                // with Login as the route.
                if (session.startDestination == null) {
                    session.startDestination = destination
                    if (destination == EntryRoute.Auth) {
                        session.routeDestination = StartupStage.Login
                        finishSession(session, StartupEndReason.OtherDestination)
                    }
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Called when the last started activity stops; the exit details are gathered later on the
     * scheduler.
     */
    fun onAppBackgrounded() {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // The flag is set synchronously, so timeout and tiles-window tasks that run before
                // BackgroundExitAction already see the launch as backgrounded.
                session.isInBackground = true
                val screen = session.currentExitScreen()
                // The exit screen and the hint flag are read now, under the lock, because they can
                // change before the scheduler task runs.
                runOnScheduler(
                    BackgroundExitAction(session, screen, exitedViaHome = userLeftViaHint),
                )
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records an init attempt and, on the first attempt only, queues a capture of the network
     * state.
     */
    fun onInitStarted(mode: WorkPriority) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // Read before session.onInitStarted runs, so the check reflects only the attempts
                // made before this one.
                val firstAttempt = session.initAttempts == 0
                session.onInitStarted(mode, now)
                if (firstAttempt) {
                    // Network state is captured once, on the scheduler, at the first init attempt.
                    runOnScheduler(NetworkCaptureAction(session))
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /** Turns tracing off after any failure. */
    private fun disableTracing() {
        tracingActive = false
        isWaitingForInitTtfb = false
        isWaitingForTiles = false
        // Clearing processStartEnabled as well stops later activity launches from starting a new
        // session.
        processStartEnabled = false
    }

    /** Records the network state seen at the first init attempt. */
    private fun captureNetworkState(trace: LaunchTrace) {
        // Provider calls run outside the lock; only the writes take it.
        val provider = contextProvider ?: return
        val type = provider.physicalNetworkType()
        val vpnOn = provider.isVpnOn()
        val validated = provider.internetValidated()
        synchronized(lock) {
            if (currentSession !== trace || trace.isEnded()) return@synchronized
            // The first completed capture wins, even if several were queued.
            if (trace.networkTypeAtInit != null) return@synchronized
            trace.networkTypeAtInit = type
            trace.vpnOnAtInit = vpnOn
            trace.internetValidatedAtInit = validated
        }
    }

    /**
     * Runs on the scheduler after a session binds to an activity; it sends the begin event with
     * device, install and feature state, then persists the launch.
     */
    private fun reportStartupBegin(trace: LaunchTrace) {
        val app = application ?: return
        val provider = contextProvider
        // Without a provider the flow defaults to Splash and every provider-based property is left
        // out.
        val startupFlow = provider?.startupFlow() ?: SplashMode.Splash
        synchronized(lock) { trace.startupFlow = startupFlow }
        val appVersion = provider?.appVersion().orEmpty()
        // The install check must read the stored version before the new one is written below.
        val install = checkInstallState(app, appVersion)
        sendEvent(
            EVENT_APP_STARTUP_BEGIN,
            buildMap<String, Any?> {
                put("launchId", trace.launchId)
                put("launchWallTime", formatIso(trace.launchWallTimeMs))
                put("startupFlow", startupFlow.value)
                put("startupType", trace.startupType.value)
                put("processStartReason", trace.processStartReason.value)
                put("isFirstLaunchAfterInstall", install.isFirstLaunchAfterInstall)
                put("isFirstLaunchAfterUpdate", install.isFirstLaunchAfterUpdate)
                put("apiLevel", Build.VERSION.SDK_INT)
                if (provider != null) {
                    put("isLoggedIn", provider.isLoggedIn())
                    put("hasCachedAppConfig", provider.hasCachedAppConfig())
                    put("networkType", provider.networkType())
                    put("vpnOn", provider.isVpnOn())
                    put("internetValidated", provider.internetValidated())
                    put("deviceRamClass", provider.deviceRamClass())
                    put("appVersion", appVersion)
                    put("market", provider.market())
                    val experience = provider.startupExperience()
                    put("noSplashEnabled", experience.noSplash)
                    put("lazyStartupEnabled", experience.lazyStartup)
                    put("tilesFirstEnabled", experience.tilesFirst)
                    put("dnsGateEnabled", experience.dnsGate)
                    put("splashAnimationEnabled", experience.splashAnimation)
                }
            },
        )
        // An empty version is never stored, so the next launch compares against the last non-empty
        // one.
        if (appVersion.isNotEmpty()) {
            sessionStore?.writeLastVersion(appVersion)
        }
        synchronized(lock) { scheduleSave(trace) }
    }

    /**
     * Marks tiles visible and, the first time session.onTilesVisible accepts it, opens the
     * post-tiles observation window.
     */
    fun onTilesVisible() {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // The waiting flag is lowered on any call, whether or not the session accepts the
                // event.
                isWaitingForTiles = false
                if (session.onTilesVisible(now)) {
                    scheduleSave(session)
                    // Ends the launch after the post-tiles window unless something ends it first.
                    scheduleDelayed(TILES_ACTIVITY_WINDOW_MS, TilesWindowEndAction(session))
                }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Ends the launch when the post-tiles window closes; a launch that went to the background is
     * left to recordBackgroundExit instead.
     */
    private fun finishTilesOnWindowEnd(trace: LaunchTrace) =
        synchronized(lock) {
            if (currentSession !== trace || trace.isEnded() || trace.isInBackground) return@synchronized
            finishSession(trace, StartupEndReason.TilesVisible, trace.postTilesOutcomeOnWindowEnd())
        }

    /**
     * Flags that the user navigated away during the launch; the flag is never cleared here.
     */
    fun onNavigatedAway() {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.navigatedAway = true
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records an init result and persists the launch after each one, so a death right afterwards
     * still reports it.
     */
    fun onInitFinished(result: RequestOutcome) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.onInitFinished(result, now)
                scheduleSave(session)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) {
            overheadNanos += System.nanoTime() - startedAt
        }
    }

    /**
     * Records how an overlay was dismissed; overlays still open when the app is backgrounded get
     * LeftApp in recordBackgroundExit.
     */
    fun onOverlayClosed(
        overlay: UpdatePromptType,
        action: DialogAction,
    ) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.onOverlayClosed(overlay, action, now)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records that an overlay was shown on the current launch.
     */
    fun onOverlayShown(overlay: UpdatePromptType) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.onOverlayShown(overlay)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Forwards a user interaction time to the session.
     */
    fun onUserInteraction() {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.onUserInteraction(now)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Records a tile interaction with an optional target.
     */
    fun onInteraction(
        type: TileClickSource,
        target: String? = null,
    ) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.onInteraction(type, target, now)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }

    /**
     * Lets the session revise an already recorded init result.
     */
    fun refineInitResult(result: RequestOutcome) {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                session.refineInitResult(result)
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) {
            overheadNanos += System.nanoTime() - startedAt
        }
    }

    /**
     * Remembers that the user left through the system hint; the next return to the foreground
     * resets it.
     */
    fun onUserLeaveHint() {
        if (!tracingActive) return
        synchronized(lock) { userLeftViaHint = true }
    }

    /** Stores the running launch as abandoned so the next process can report it if this one dies. */
    private fun saveSession(session: LaunchTrace) {
        val summary =
            synchronized(lock) {
                if (currentSession !== session || session.isEnded()) return@synchronized null
                // The snapshot is stored as Abandoned, so a process that dies mid-launch is
                // reported that way; reportSessionEnd clears it on a normal end.
                session.summaryProperties(overheadNanos / 1_000_000L, StartupEndReason.Abandoned)
            } ?: return
        val sectionProperties =
            sections.mapNotNull { section -> section.collect()?.let { section.eventName to it } }.toMap()
        sessionStore?.save(StartupTraceSnapshot(Process.myPid(), summary, sectionProperties))
    }

    /**
     * Gathers every section's properties for the end report and resets each one, including those
     * whose collect threw.
     */
    private fun collectSections(): Map<String, Map<String, Any?>> =
        buildMap {
            for (section in sections) {
                val properties = runCatching { section.collect() }.getOrNull()
                if (properties != null) put(section.eventName, properties)
                section.reset()
            }
        }

    /**
     * Marks FirstFrame on the first draw of the decor view; a view not yet attached gets its draw
     * listener on attach.
     */
    private fun Activity.waitForFirstDraw() {
        val view = window?.decorView ?: return
        val listener = FirstDrawListener(view)
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnDrawListener(listener)
        } else {
            view.addOnAttachStateChangeListener(AttachListener(listener))
        }
    }

    /**
     * One-shot draw listener; the drawn flag stops repeated marks until the listener is removed.
     */
    private class FirstDrawListener(
        private val view: View,
    ) : ViewTreeObserver.OnDrawListener {
        private var drawn = false

        override fun onDraw() {
            if (drawn) return
            drawn = true
            // Run the mark at the front of the queue rather than enqueueing behind other work.
            mainHandler.postAtFrontOfQueue { mark(StartupTraceMark.FirstFrame) }
            // Detach once this draw dispatch has finished.
            view.post { view.viewTreeObserver.removeOnDrawListener(this) }
        }
    }

    /**
     * Removes itself on the first attach and then installs the draw listener.
     */
    private class AttachListener(
        private val listener: FirstDrawListener,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            view.viewTreeObserver.addOnDrawListener(listener)
        }

        override fun onViewDetachedFromWindow(view: View) = Unit
    }

    /**
     * Example: with sampleRate 0.25, nextFloat in the range 0 to 1 falls below it about one time
     * in four; a rate of 1 always samples.
     */
    private fun shouldSample(): Boolean = sampleRate > 0f && Random.nextFloat() < sampleRate

    private fun createSession(
        anchor: Long,
        anchorMilestone: ProcessMilestone,
        temperature: LaunchTemperature,
    ): LaunchTrace {
        // Each new session starts with zero recorded overhead.
        overheadNanos = 0L
        // The wall time is derived back from the anchor: if the wall clock now reads 1,000,000 ms,
        // uptime is 50,000 and the anchor is 48,000, the launch began at 998,000.
        val wallTimeMs = System.currentTimeMillis() - (SystemClock.uptimeMillis() - anchor)
        return LaunchTrace(
            UUID.randomUUID().toString(),
            anchor,
            anchorMilestone,
            temperature,
            wallTimeMs,
        )
    }

    /**
     * Binds the main activity to a session; a cold process-start session is reused, while a later
     * launch in the same process may get a new warm, sampled session.
     */
    fun onMainActivityCreated(
        activity: Activity,
        reason: LaunchSource,
    ) {
        if (!processStartEnabled) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            val now = SystemClock.uptimeMillis()
            val session =
                synchronized(lock) {
                    var current = currentSession
                    // The classifier gets whether a live session already has an activity, whether
                    // a main activity was seen before and whether the main thread reached its
                    // looper.
                    val kind =
                        LaunchClassifier.classify(
                            current != null && current.hasActivity && !current.isEnded(),
                            seenMainActivity,
                            mainThreadReady,
                        )
                    seenMainActivity = true
                    current =
                        when (kind) {
                            // SameLaunch leaves every piece of state as it is.
                            LaunchKind.SameLaunch -> return@synchronized null
                            // This may be null when the process was not sampled at start.
                            LaunchKind.ProcessStartLaunch -> current
                            // A later launch in a running process gets its own, sampled, session.
                            LaunchKind.LaterLaunch ->
                                if (shouldSample()) {
                                    createSession(
                                        now,
                                        ProcessMilestone.ActivityCreate,
                                        LaunchTemperature.Warm,
                                    )
                                } else {
                                    null
                                }
                        }
                    // An unsampled later launch sets currentSession to null, which drops any
                    // earlier session.
                    currentSession = current
                    current?.apply {
                        hasActivity = true
                        processStartReason = reason
                    }
                }
            if (session == null) {
                // Stop tracing only when no session is running.
                if (currentSession == null) tracingActive = false
            } else {
                // Tracing may be re-enabled here for a warm launch in a process that was not
                // sampled at start.
                tracingActive = true
                isWaitingForInitTtfb = true
                isWaitingForTiles = true
                activity.waitForFirstDraw()
                // The timeout is armed per session; the checks in finishIfTimedOut make it a no-op
                // if the session ended or was replaced.
                scheduleDelayed(STARTUP_ABANDON_DELAY_MS) { timeoutLaunchLater(session) }
                runOnScheduler { reportStartupBeginDeferred(session) }
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) {
            overheadNanos += System.nanoTime() - startedAt
        }
    }

    /**
     * Extra call layer used only as the body of the timeout task.
     */
    private fun timeoutLaunchLater(session: LaunchTrace) = finishIfTimedOut(session)

    private fun reportStartupBeginDeferred(session: LaunchTrace) = reportStartupBegin(session)

    /**
     * A launch in the background is not timed out; the background abandon path handles it.
     */
    private fun finishIfTimedOut(trace: LaunchTrace) =
        synchronized(lock) {
            if (currentSession !== trace || trace.isEnded() || trace.isInBackground) return@synchronized
            finishSession(trace, StartupEndReason.Timeout)
        }

    /**
     * Marks the launch ended with its outcome and hands reporting to the scheduler; it is called
     * with the lock held.
     */
    private fun finishSession(
        trace: LaunchTrace,
        outcome: StartupEndReason,
        postTilesOutcome: UserIdleState? = null,
    ) {
        // Ending twice has no effect, so the first outcome sticks.
        if (trace.isEnded()) return
        isWaitingForInitTtfb = false
        isWaitingForTiles = false
        trace.outcome = outcome
        trace.postTilesOutcome = postTilesOutcome
        // Overhead is snapshotted at the end, so hook time after this point is not reported.
        val overheadMs = overheadNanos / 1_000_000L
        // A session never bound to an activity is marked ended but sends no report.
        if (!trace.hasActivity) return
        // The background flag is read now, under the lock, because it can change before the report
        // runs.
        val background = trace.isInBackground
        runOnScheduler { sessionEnd(background, trace, overheadMs) }
    }

    private fun sessionEnd(
        background: Boolean,
        trace: LaunchTrace,
        overheadMs: Long,
    ) = reportSessionEnd(background, trace, overheadMs)

    /**
     * Builds the final summary with end-time network and compilation state, sends it and its
     * section events, then updates the persisted snapshots.
     */
    private fun reportSessionEnd(
        background: Boolean,
        trace: LaunchTrace,
        overheadMs: Long,
    ) {
        val provider = contextProvider
        val networkTypeAtEnd = provider?.networkType()
        val summary =
            mutableMapOf<String, Any?>().apply {
                putAll(
                    synchronized(lock) { trace.summaryProperties(overheadMs) },
                )
                if (networkTypeAtEnd != null) put("networkTypeEnd", networkTypeAtEnd)
                put(
                    "compilationStatus",
                    (provider?.compilationStatus() ?: ProfileCompilationStatus.Unknown).value,
                )
            }
        // Sections are collected before sending, and resetting them here readies them for the next
        // launch.
        val sectionEvents = collectSections()
        sendEvent(EVENT_APP_STARTUP, summary)
        // Section events carry the launch id of the trace they belong to.
        sectionEvents.forEach { (eventName, props) ->
            sendEvent(eventName, mapOf("launchId" to trace.launchId) + props)
        }

        val store = sessionStore
        // The abandoned snapshot is no longer needed once the real outcome has been sent.
        store?.clear()
        if (background) {
            // A launch ended in the background is stored as unconfirmed, and the next process
            // re-sends it through recoverUnconfirmed.
            store?.saveUnconfirmed(StartupTraceSnapshot(Process.myPid(), summary, sectionEvents))
        }
    }

    /**
     * Named task that carries the values captured in onAppBackgrounded over to the scheduler.
     */
    private class BackgroundExitAction(
        private val trace: LaunchTrace,
        private val screen: StartupScreen?,
        private val exitedViaHome: Boolean,
    ) : () -> Unit {
        override fun invoke() = recordBackgroundExit(trace, screen, exitedViaHome)
    }

    /**
     * Named task that runs captureNetworkState for one trace.
     */
    private class NetworkCaptureAction(
        private val trace: LaunchTrace,
    ) : () -> Unit {
        override fun invoke() = captureNetworkState(trace)
    }

    /**
     * Named task that runs the tiles-window check for one trace.
     */
    private class TilesWindowEndAction(
        private val trace: LaunchTrace,
    ) : () -> Unit {
        override fun invoke() = finishTilesOnWindowEnd(trace)
    }

    private fun newScheduler(): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(
                {
                    // The thread runs at background priority and as a daemon, so it never keeps
                    // the process alive.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    runnable.run()
                },
                "startup-tracer",
            ).apply { isDaemon = true }
        }

    private fun runOnScheduler(block: () -> Unit) {
        // A rejected submission and a failing task both turn tracing off instead of throwing.
        runCatching { scheduler.execute { runSafely(block) } }.onFailure { disableTracing() }
    }

    private fun runSafely(block: () -> Unit) {
        runCatching(block).onFailure { disableTracing() }
    }

    private fun scheduleDelayed(
        delayMs: Long,
        block: () -> Unit,
    ) {
        runCatching {
            // Delayed tasks get the same treatment: a failure while scheduling or running disables
            // tracing.
            scheduler.schedule({ runScheduledSafely(block) }, delayMs, TimeUnit.MILLISECONDS)
        }.onFailure { disableTracing() }
    }

    private fun runScheduledSafely(block: () -> Unit) {
        runCatching(block).onFailure { disableTracing() }
    }

    private fun scheduleSave(trace: LaunchTrace) {
        // Only sessions bound to an activity are persisted, matching finishSession, which reports
        // only those.
        if (!trace.hasActivity) return
        runOnScheduler { saveSession(trace) }
    }

    private fun sendEvent(
        eventName: String,
        properties: Map<String, Any?>,
    ) {
        val sink = eventSink
        if (sink == null) {
            val pending = pendingEvents
            // Before initialize installs the sink, events wait here; past 20 entries they are
            // dropped.
            if (pending.size < MAX_PENDING_EVENTS) pending.add(eventName to properties)
            return
        }
        // Failures inside the sink are swallowed and the event is lost.
        runCatching { sink.send(eventName, properties) }
    }

    /**
     * Sends the buffered events in arrival order once the sink exists, then empties the buffer.
     */
    private fun flushPendingEvents() {
        val sink = eventSink ?: return
        for ((eventName, properties) in pendingEvents) {
            runCatching { sink.send(eventName, properties) }
        }
        pendingEvents.clear()
    }

    private fun formatIso(timeMs: Long): String {
        // A new formatter per call because SimpleDateFormat is not thread-safe; for example 0
        // formats as 1970-01-01T00:00:00.000Z.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(timeMs))
    }

    class InstallState(
        val isFirstLaunchAfterInstall: Boolean,
        val isFirstLaunchAfterUpdate: Boolean,
    )

    /**
     * Derives install state from the last stored app version and the package install and update
     * times.
     */
    private fun checkInstallState(
        context: Context,
        currentVersion: String,
    ): InstallState {
        val stored = sessionStore?.readLastVersion()
        val packageInfo = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        /**
         * Equal install and update times mean the package was never updated since it was
         * installed.
         */
        val firstInstall = packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        return when {
            // With no stored version, a package never updated is a first install and any other is
            // counted as an update.
            stored == null -> InstallState(isFirstLaunchAfterInstall = firstInstall, isFirstLaunchAfterUpdate = !firstInstall)
            else ->
                InstallState(
                    isFirstLaunchAfterInstall = false,
                    isFirstLaunchAfterUpdate = currentVersion.isNotEmpty() && stored != currentVersion,
                )
        }
    }

    private fun getProcessStartUptimeMs(): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The platform's process start time exists from API 24; older devices use the current
            // uptime.
            Process.getStartUptimeMillis()
        } else {
            SystemClock.uptimeMillis()
        }

    /**
     * Counts started activities to find the transitions between foreground and background for the
     * app as a whole.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            val becameVisible: Boolean
            synchronized(lock) {
                // Example: A starts (1, foreground), then B starts (2) and A stops (1), so
                // switching activities never looks like backgrounding.
                startedActivityCount++
                becameVisible = startedActivityCount == 1
            }
            if (becameVisible) {
                synchronized(lock) { userLeftViaHint = false }
                onAppForegrounded()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val becameHidden: Boolean
            synchronized(lock) {
                // Clamped at zero so an unmatched stop cannot push the count negative.
                startedActivityCount = (startedActivityCount - 1).coerceAtLeast(0)
                becameHidden = startedActivityCount == 0
            }
            if (becameHidden) onAppBackgrounded()
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?,
        ) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    /**
     * Brings the launch back from the background and clears the recorded exit.
     */
    private fun onAppForegrounded() {
        if (!tracingActive) return
        val onMain = Looper.myLooper() === Looper.getMainLooper()
        val startedAt = if (onMain) System.nanoTime() else 0L
        try {
            synchronized(lock) {
                val session = currentSession ?: return@synchronized
                if (session.isEnded()) return@synchronized
                val now = SystemClock.uptimeMillis()
                // Only a real return from the background changes state; a repeated start is
                // ignored.
                if (!session.isInBackground) return@synchronized
                session.isInBackground = false
                // Bumping the count invalidates any pending 60 s abandon check taken before this
                // return.
                session.appToBackgroundCount++
                session.exitType = null
                session.exitScreen = null
            }
        } catch (e: Throwable) {
            disableTracing()
        }
        if (onMain) overheadNanos += System.nanoTime() - startedAt
    }
}
