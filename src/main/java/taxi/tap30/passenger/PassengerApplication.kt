/*
 * Starts the passenger app process and tracks its activities. attachBaseContext sets up
 * preferences, startup tracing and a locale-wrapped base context, then starts Koin so that every
 * `by inject()` field below can resolve from then on. onCreate initialises Firebase and returns
 * early in helper processes. Otherwise it runs a fixed sequence of SDK, UI, notification, worker,
 * socket and analytics setup, each step wrapped in a named Trace section, and launches slower work
 * on the injected AppScope or a plain thread. The class is also its own activity lifecycle
 * callback: two static counters drive isInBackground and decide when the session tracker is
 * stopped.
 */
package taxi.tap30.passenger

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Trace

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.processphoenix.ProcessPhoenix
import com.webengage.sdk.android.WebEngage

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.concurrent.thread

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import actionlogger.ActionLoggerStarter
import analytics.appmetrica.AppMetricaTracker
import analytics4.AnalyticsTracker
import analytics4.StartClarityUseCase
import analytics4.StartEmbraceUseCase
import analytics4.appOpenEvent
import analytics4.log
import analytics4.performanceModule
import app.analytics.adtrace.AdtraceAgent
import app.analytics3.UserSession
import app.analytics5.CrashReporter
import app.assets.AppContextInitializer
import app.auth.AuthRepository2
import app.config3.BellazaConfig
import app.config4.GetAppConfigUseCase
import app.crash.CrashExceptionHandler
import app.debug.SecurityChecker
import app.devtool.AppInitializer
import app.devtool.MultiDexInstaller
import app.devtool.PreferencesStore
import app.di8.KoinModules.passengerKoinModules
import app.koin.BellazaKoinContext
import app.lifecycle.BackgroundStateTracker
import app.locale.LocaleLifecycleCallbacks
import app.navigation8.ApiAuthProvider
import app.polling.AppStartupSocketServicesExecutor
import app.push.SyncStartupExperienceConfigUseCase
import app.security2.LocaleWrapper
import app.socket2.SocketReceiverList
import app.startup.EventSink
import app.startup.StartupSnapshot
import app.startup.StartupTraceRemoteConfig
import app.startup.StartupTracer
import app.architecture.AppScope
import app.superapp.usecase.SyncSeniorModeConfigUseCase
import app.android.ext.LocaleProvider
import app.utils.AppState
import appinfo.AppInfoProvider
import app.debug3.DebugTool as BackgroundService
import cartography.map.AttachmentRegistry
import app.camera.initializeMapbox
import pictureinpicture.PictureInPictureHost
import ride.notification.AppNotifier
import ride.notification.RideRequestNavigator
import app.network2.NetworkSetup as SessionTracker
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.data.preferences.PrefDelegate

/**
 * Registers itself as an ActivityLifecycleCallbacks in onCreate, so the onActivity* overrides at
 * the bottom receive every activity of the process.
 */
class PassengerApplication : PassengerApplicationCore() {

    /**
     * The counters live in the companion, so they are static: other classes can read activityCount
     * and isInBackground without holding the Application instance.
     */
    companion object {
        // Resumed activities minus paused ones
        var activityCount: Int = 0
            /**
             * Only the pause and resume callbacks of this class change the value; outside code can
             * only read it.
             */
            private set

        // Activities created and not yet destroyed
        private var createdActivityCount: Int = 0

        /**
         * True whenever no activity is resumed. For example, when activity A opens B, A pauses
         * first (1 → 0) and then B resumes (0 → 1), so the value is briefly true during such a
         * switch.
         */
        val isInBackground: Boolean
            get() = activityCount <= 0
    }


    /**
     * Lazy so that the Koin lookup runs on first use in onCreate, after attachBaseContext has
     * started Koin; an eager `get` in the initializer would run before startKoin.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy { get<BackgroundStateTracker>() }

    override fun attachBaseContext(newBase: Context) {
        // Initialised with the raw base context before any preference is read in this method;
        // onCreate initialises it again with the Application itself.
        PrefDelegate.init(newBase)

        // Reads the remote tracing flag and sample rate as they stand at process start;
        // startStartupTracing later writes new values through StartupTraceRemoteConfig.update.
        StartupTracer.onProcessStart(
            StartupTraceRemoteConfig.isEnabled(),
            StartupTraceRemoteConfig.sampleRate()
        )

        val currentLocale by LocaleProvider.localePref()
        // The locale-wrapped context, not newBase, becomes the Application's base context, so
        // resources resolved through the Application use the stored locale.
        val localeContext = LocaleWrapper.wrapLocaledContext(
            newBase,
            currentLocale
        )
        // Must run before Koin starts, because initDependencyInjection hands `this` to
        // androidContext and the Application needs a base context by then.
        super.attachBaseContext(localeContext)
        // Each startup step is bracketed by begin/endSection in try/finally, so a throwing step
        // still closes its trace section; sections must be ended on the thread that began them.
        Trace.beginSection("startup.app.koin")
        try {
            initDependencyInjection()
        } finally {
            Trace.endSection()
        }
        Trace.beginSection("startup.app.multidex")
        try {
            // multiDexInstaller is an injected field, so it can only be resolved after
            // initDependencyInjection has started Koin just above.
            multiDexInstaller.apply()
        } finally {
            Trace.endSection()
        }
    }


    /**
     * These injected fields resolve lazily on first access; none is read before startKoin runs in
     * attachBaseContext.
     */
    private val multiDexInstaller: MultiDexInstaller by inject()
    private val userPreferences: AppInitializer by inject()
    private val preferencesStore: PreferencesStore by inject()

    override fun onCreate() {
        super.onCreate()

        Trace.beginSection("startup.app.firebase")
        try {
            // Runs before the helper-process check, so Firebase is initialised in every process of
            // the app, not only the main one.
            FirebaseApp.initializeApp(this)
        } finally {
            Trace.endSection()
        }

        // In the restart helper process and the AppMetrica process, the rest of the startup is
        // skipped: no analytics, sockets, workers or lifecycle callbacks are set up there.
        if (ProcessPhoenix.isPhoenixProcess(this) || AppMetricaTracker.isAppMetricaProcess(this)) {
            return
        }

        Trace.beginSection("startup.app.action_logger")
        try {
            actionLogger.start()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.firebase_perf")
        try {
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
        } finally {
            Trace.endSection()
        }

        // Set only after the process check, so it stays false in the helper processes that return
        // early above.
        AppState.appCreated = true

        Trace.beginSection("startup.app.fcm_token")
        try {
            // The token arrives asynchronously; only the success case is handled, so a failed
            // token fetch leaves the registration ID unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                WebEngage.get().setRegistrationID(it)
            }
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.map_init")
        try {
            initializeMapbox()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.prefs_locale")
        try {
            PrefDelegate.init(this)
            // From here on this class receives every activity callback, which feeds the activity
            // counters and the MainActivity flag below.
            registerActivityLifecycleCallbacks(this)
            val currentLocale by LocaleProvider.localePref()
            LocaleWrapper.wrapLocaledContext(
                this,
                currentLocale
            )
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.threeten")
        try {
            AppContextInitializer.init(this)
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.viewpump")
        try {
            // Installs a global inflation interceptor that applies a default font to views and
            // reads a per-view font from the fontPath attribute.
            ViewPump.init(
                ViewPump.builder().addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("font/Dana-Medium.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                ).build()
            )
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.dev_tools")
        try {
            initDevTools()
        } finally {
            Trace.endSection()
        }
        Trace.beginSection("startup.app.notification_channels")
        try {
            createNotificationChannels()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.workers")
        try {
            initializeWorkers()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.analytics")
        try {
            AnalyticsTracker.initialize(this, "taxi.tap30.passenger", appInitConfig)
        } finally {
            Trace.endSection()
        }

        // A plain background thread, not the coroutine scope, so both start calls run off the main
        // thread and in order: the session tracker before the background service.
        thread(start = true) {
            sessionTracker.start(this)
            backgroundService.start(this)
        }

        // Registered in addition to this class itself, so each activity event reaches several
        // callback objects in registration order.
        registerActivityLifecycleCallbacks(activityTracker)
        Trace.beginSection("startup.app.app_open_event")
        try {
            appOpenEvent.log()
        } finally {
            Trace.endSection()
        }

        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Applied on the main thread during onCreate, so it affects the thread the rest of startup
        // runs on.
        applyStrictThreadPolicy()

        Trace.beginSection("startup.app.socket_services")
        try {
            socketServices.start()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.socket_listener")
        try {
            startSocketListener()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.sso_migration")
        try {
            migrateToSso()
        } finally {
            Trace.endSection()
        }

        // Runs sequentially inside one coroutine: the security check starts only after the
        // initialize call returns.
        applicationScope.launch {
            Trace.beginSection("startup.bg.embrace")
            try {
                embraceInitializer.initialize(this@PassengerApplication)
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("startup.bg.security_check")
            try {
                securityChecker.check()
            } finally {
                Trace.endSection()
            }
        }

        Trace.beginSection("startup.app.clarity")
        try {
            setupClarity()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.solvavio")
        try {
            initializeAnalytics()
        } finally {
            Trace.endSection()
        }

        // The toggle is read once at startup; turning it on later has no effect until the next
        // process start.
        if (FeatureToggles.isFeatureEnabled(FeatureToggle.Adtrace)) {
            applicationScope.launch {
                // runCatching swallows any failure from reading the market or from initialize, so
                // neither can crash the application scope.
                runCatching {
                    marketUpdater.initialize(this@PassengerApplication, marketRepository.execute().market)
                }
            }
        }

        Trace.beginSection("startup.app.startup_tracer")
        try {
            // Runs last, so tracing is only told the application was created after every earlier
            // step has finished or been launched.
            startStartupTracing()
        } finally {
            Trace.endSection()
        }
    }

    private fun addCrashMetadata() {
        // The version comes from the package manager at runtime; an app without a versionName
        // records an empty string.
        crashReporter.addMetadata("appVersion", getAppVersionName(this))
        crashReporter.addMetadata("product", "PASSENGER")
    }

    private fun getAppVersionName(context: Context): String {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // API 33 deprecates the int-flags overload in favour of PackageInfoFlags; both branches
        // ask for no extra flags.
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        return packageInfo.versionName ?: ""
    }

    private fun initDependencyInjection() {
        Trace.beginSection("startup.app.koin_passenger")
        try {
            // The performance module is loaded before androidContext and the passenger modules;
            // the passenger graph is the one that the `inject()` fields of this class resolve
            // from.
            startKoin {
                modules(performanceModule())
                androidContext(this@PassengerApplication)
                modules(passengerKoinModules)
            }
        } finally {
            Trace.endSection()
        }

        Trace.beginSection("startup.app.koin_bellaza")
        try {
            // Bellaza gets its own Koin context, built with dependencies taken from the passenger
            // graph.
            BellazaKoinContext.init(
                BellazaConfig(true),
                analyticsConfig,
                bellazaConfig
            ) {
                androidContext(this@PassengerApplication)
            }
            // Tells the picture-in-picture code which component hosts it; MainActivity is the same
            // class tracked by mainActivityOpen.
            PictureInPictureHost.setHostActivityComponent(
                ComponentName(this@PassengerApplication, MainActivity::class.java)
            )
        } finally {
            Trace.endSection()
        }
    }

    private fun initializeAnalytics() {
        // The reporter is initialised before metadata is added, so the version and product keys go
        // to a ready reporter.
        crashReporter.initialize()
        addCrashMetadata()
    }

    private fun initializeMapbox() {
        // Both registry initialisers are called in this order on the main thread during onCreate.
        AttachmentRegistry.initialize()
        AttachmentRegistry.initializeMapbox()
    }

    private val sessionTracker: SessionTracker by inject()
    private val backgroundService: BackgroundService by inject()
    private val appInitConfig: UserSession by inject()
    private val applicationScope: AppScope by inject()
    private val performanceTracker: SyncStartupExperienceConfigUseCase by inject()
    private val locationUpdater: SyncSeniorModeConfigUseCase by inject()
    private val activityTracker: LocaleLifecycleCallbacks by inject()
    private val threadPolicy: CrashExceptionHandler by inject()
    private val workerFactory: WorkerFactory by inject()
    private val socketConnector: SocketReceiverList by inject()
    private val socketServices: AppStartupSocketServicesExecutor by inject()
    private val embraceInitializer: StartEmbraceUseCase by inject()
    private val securityChecker: SecurityChecker by inject()
    private val ssoMigrationUseCase: AuthRepository2 by inject()
    private val clarityInitializer: StartClarityUseCase by inject()
    private val analyticsConfig: ApiAuthProvider by inject()
    private val bellazaConfig: RideRequestNavigator by inject()
    private val marketUpdater: AdtraceAgent by inject()
    private val marketRepository: AppInfoProvider by inject()
    private val crashReporter: CrashReporter by inject()
    private val actionLogger: ActionLoggerStarter by inject()
    private val appConfigRepository: GetAppConfigUseCase by inject()

    /**
     * Called from onActivityDestroyed once the count of live activities reaches zero; only the
     * session tracker is stopped here.
     */
    private fun stopBackgroundService() {
        sessionTracker.stop()
    }

    private fun applyStrictThreadPolicy() {
        threadPolicy.applyToThread()
    }

    private fun startSocketListener() {
        // start runs inside a coroutine on the application scope, so onCreate does not wait for
        // the socket receivers.
        applicationScope.launch { socketConnector.start() }
    }

    private fun startStartupTracing() {
        // The two lambdas defer the Koin lookups of EventSink and StartupSnapshot until the tracer
        // invokes them, instead of resolving both during onCreate.
        StartupTracer.onApplicationCreated(
            this,
            {
                get<EventSink>()
            },
            {
                get<StartupSnapshot>()
            }
        )
        applicationScope.launch {
            // filterNotNull skips emissions without a config, and distinctUntilChanged makes
            // update run only when the startup-tracing block actually changes, e.g. once for a
            // repeated (true, 0.1) pair.
            appConfigRepository.execute()
                .filterNotNull()
                .map { it.startupTracing }
                .distinctUntilChanged()
                .collect { config ->
                    StartupTraceRemoteConfig.update(
                        config.enable,
                        config.sampleRate
                    )
                }
        }
        // Each sync gets its own coroutine, so the two config syncs run independently and one
        // failing or suspending does not delay the other.
        applicationScope.launch { performanceTracker.execute() }
        applicationScope.launch { locationUpdater.execute() }
    }

    private fun migrateToSso() {
        applicationScope.launch {
            ssoMigrationUseCase.execute()
        }
    }

    private fun setupClarity() {
        applicationScope.launch {
            // `this` here is the coroutine scope created by launch, not the Application.
            clarityInitializer.execute(this)
        }
    }

    private fun initializeWorkers() {
        applicationScope.launch {
            // Initialised from a coroutine rather than directly in onCreate, with the injected
            // factory that builds every worker.
            WorkManager.initialize(
                applicationContext,
                Configuration.Builder().setWorkerFactory(workerFactory).build()
            )
        }
    }

    /**
     * True while a MainActivity instance is alive; it is set on create and cleared on destroy of
     * any MainActivity.
     */
    private val mainActivityOpen = AtomicBoolean(false)
    private fun initDevTools() {
        userPreferences.apply()
        preferencesStore.apply()
    }

    /**
     * Same rule as the companion property, exposed on the instance.
     */
    val isInBackground: Boolean
        get() = activityCount <= 0

    private fun onMainActivityCreated(activity: Activity) {
        if (activity !is MainActivity) {
            return
        }
        // Only flips false to true; a second MainActivity created while one is alive leaves it
        // true, and destroying either one clears it.
        if (!mainActivityOpen.get()) {
            mainActivityOpen.set(true)
        }
    }

    private fun onMainActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            mainActivityOpen.set(false)
        }
    }

    /**
     * The NewApi warning is suppressed because the SDK check below guards every
     * NotificationChannel use.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannels() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels only exist from Android 8.0 (API 26); on older versions no
        // channels are created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses an exhaustive `when` over all enum entries, so adding a channel type forces a
            // decision here; re-creating an existing channel ID on each start keeps the existing
            // channel.
            AppNotifier.NotificationChannelType.entries.forEach { channelType ->
                when (channelType) {
                    AppNotifier.NotificationChannelType.URGENT -> {} // Disabled
                    AppNotifier.NotificationChannelType.IMPORTANT -> {
                        val channel =
                            NotificationChannel(channelType.channelId, channelType.channelName, NotificationManager.IMPORTANCE_DEFAULT)
                        notificationManager.createNotificationChannel(channel)
                    }

                    AppNotifier.NotificationChannelType.REGULAR -> {
                        val channel =
                            NotificationChannel(channelType.channelId, channelType.channelName, NotificationManager.IMPORTANCE_LOW)
                        notificationManager.createNotificationChannel(channel)
                    }

                    // Default importance like IMPORTANT, but with an empty vibration pattern and
                    // no sound, so its notifications arrive without alerting the user audibly.
                    AppNotifier.NotificationChannelType.SilentImportant -> {
                        val channel =
                            NotificationChannel(channelType.channelId, channelType.channelName, NotificationManager.IMPORTANCE_DEFAULT)
                        channel.vibrationPattern = longArrayOf()
                        channel.setSound(null, null)
                        notificationManager.createNotificationChannel(channel)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        onMainActivityCreated(activity)
        // Counts every created activity, not only MainActivity; it pairs with the decrement in
        // onActivityDestroyed.
        createdActivityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        onMainActivityDestroyed(activity)
        // Pre-decrement, so the check sees the new value. For example, with two live activities
        // the first destroy gives 1 and the second gives 0, and only that second one stops the
        // session tracker.
        if (--createdActivityCount == 0) {
            stopBackgroundService()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Pause and resume come in pairs for each activity, so the counter returns to its earlier
        // value when an activity goes through one pause and one resume.
        activityCount--
    }

    override fun onActivityResumed(activity: Activity) {
        activityCount++
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads the stored locale on each configuration change, such as a system locale switch
        // or rotation.
        val currentLocale by LocaleProvider.localePref()
        LocaleWrapper.wrapLocaledContext(
            this,
            currentLocale
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        // Removes only the lazily created tracker; this class itself and activityTracker stay
        // registered.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
