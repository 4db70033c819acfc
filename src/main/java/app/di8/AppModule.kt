/*
 * Registers Koin definitions for analytics trackers, crash-reporting and replay configs, session
 * state and the action-log pipeline. Singles hold shared objects such as tracker clients, the
 * config provider, session state and the action-log repository, while use cases and loggers are
 * factories rebuilt on each injection. Most per-service configs are derived from the
 * AnalyticsConfigProvider single. Retrofit, PersistentStorage, CertificatePinningManager and
 * UserIdUseCase are not defined here, so they must be resolvable from other loaded modules.
 */
@file:JvmName("AppModule")

package app.di8

import account3.EventLogger
import actionlog2.ActionLogConfigApi
import actionlog2.ActionLoggerRepositoryImp
import actionloggerrepository.ActionLoggerRepository
import actionlogger.ActionLoggerStarter
import actionlogger.FetchAppLogsConfigUseCase
import actionlogger.GetAppLogsConfigStateFlowUseCase
import actionlogger.GetLastVersionSavedUseCase
import actionlogger.UpdateLastVersionSavedUseCase
import actionlogger.UserActionLogger
import app.analytics.adtrace.AdtraceAgent
import analytics4.AnalyticsConfigProvider
import analytics4.AnalyticsEventLogger
import analytics4.GetAnalyticsUserIdUseCase
import analytics4.StartClarityUseCase
import analytics4.StartEmbraceUseCase
import app.analytics2.AnalyticsDataStore
import app.analytics2.AnalyticsLogger
import app.analytics2.AnalyticsEventStore as AnalyticsSettings
import app.config4.AppConfigSelectorUseCase as DefaultAppConfigProvider
import analytics.appmetrica.AppMetricaTracker
import app.auth.network.LogOutHandler
import net.certificatepinning.CertificatePinningManager
import app.analytics.ClarityScreenTracker
import app.analytics.ClarityStatusRepository
import app.analytics5.CrashReporterOptions
import app.analytics5.LicensedReportingOptions
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.passenger.session.LogoutInterceptor
import app.passenger.session.UserEventLogger
import retrofit2.Retrofit
import app.ride.analytics.RideCdpTracker
import ripple.core.RippleConfig
import app.analytics3.SessionState
import app.analytics3.UserSession
import app.startup.AnalyticsReporter
import app.startup.DeviceInfoProvider
import app.startup.EventSink
import app.startup.StartupSnapshot
import storage.PersistentStorage
import app.config4.UserIdUseCase
import app.webengage.WebEngageManager

/**
 * Koin bindings for analytics, crash reporting and action logging.
 */
fun analyticsModule(): Module = module {
    single { WebEngageManager(androidApplication()) }

    // Created once, on first request, with the application and the shared PersistentStorage.
    single { AppMetricaTracker(androidApplication(), get<PersistentStorage>()) }

    singleOf(::AnalyticsLogger)

    factoryOf(::StartEmbraceUseCase)

    // Resolving EventSink returns a new AnalyticsReporter each time, and the concrete type stays
    // resolvable too.
    factoryOf(::AnalyticsReporter) { bind<EventSink>() }

    factoryOf(::DeviceInfoProvider) { bind<StartupSnapshot>() }

    factoryOf(::GetAnalyticsUserIdUseCase)

    factoryOf(::StartClarityUseCase)

    singleOf(::AnalyticsConfigProvider)

    singleOf(::RideCdpTracker)

    // As a factory, this asks the provider again on every injection instead of caching one options
    // object.
    factory<CrashReporterOptions> { get<AnalyticsConfigProvider>().getSentryConfig() }

    // Ripple configs are told apart by their qualifier.
    factory<RippleConfig>(named("CabRipple")) {
        get<AnalyticsConfigProvider>().getCabRippleConfig(androidApplication())
    }
    // Callers must pass named("SuperAppRipple") or named("CabRipple"), because an unqualified
    // RippleConfig lookup matches neither definition.
    factory<RippleConfig>(named("SuperAppRipple")) {
        get<AnalyticsConfigProvider>().getSuperAppRippleConfig(androidApplication())
    }

    factory<LicensedReportingOptions> { get<AnalyticsConfigProvider>().getWebEngageConfig() }

    factoryOf(::ClarityScreenTracker)

    singleOf(::ClarityStatusRepository)

    // LogOutHandler and LogoutInterceptor lookups return the same single instance.
    singleOf(::LogoutInterceptor) { bind<LogOutHandler>() }


    factoryOf(::AnalyticsEventLogger)

    // Built with an explicit lambda that passes only the UserIdUseCase dependency.
    factory { UserEventLogger(get<UserIdUseCase>()) }

    // EventLogger is served by the UserEventLogger definition.
    factory<EventLogger> { get<UserEventLogger>() }

    singleOf(::AdtraceAgent)

    // AnalyticsSettings is the alias for AnalyticsEventStore, so both types resolve to this one
    // AnalyticsDataStore instance.
    singleOf(::AnalyticsDataStore) { bind<AnalyticsSettings>() }

    // UserSession lookups share the SessionState single.
    singleOf(::SessionState) { bind<UserSession>() }

    factoryOf(::DefaultAppConfigProvider)

    // Retrofit builds the API proxy once, and all later lookups reuse it.
    single<ActionLogConfigApi> { get<Retrofit>().create(ActionLogConfigApi::class.java) }

    single<ActionLoggerRepository> {
        // CertificatePinningManager is looked up twice, once for the key store and once for the
        // pins.
        ActionLoggerRepositoryImp(
            androidApplication(),
            get<ActionLogConfigApi>(),
            get<CertificatePinningManager>().legacyKeyStore(),
            get<CertificatePinningManager>().certificatePins(),
            get<PersistentStorage>(),
        )
    }

    // Each injection gets a fresh instance, so nothing held inside these objects outlives one use.
    factoryOf(::FetchAppLogsConfigUseCase)
    factoryOf(::GetAppLogsConfigStateFlowUseCase)
    factoryOf(::UserActionLogger)
    factoryOf(::ActionLoggerStarter)
    factoryOf(::GetLastVersionSavedUseCase)
    factoryOf(::UpdateLastVersionSavedUseCase)
}
