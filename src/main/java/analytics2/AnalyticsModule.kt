/*
 * Declares two Koin modules that register the action-logging and app-logs classes, plus platform
 * connection pieces, in the dependency container. Koin fills each constructor's parameters from
 * the container, so every parameter type must be provided by a loaded module. Each bind block also
 * registers the instance under the named interface, so callers can request either type.
 */
package analytics2

import actionlog.ActionLogger
import actionlog.ActionLoggerGrpcImp
import app.actionlog.ActionLoggerManager
import app.logging2.AppConfigRepository
import app.logs.usecase.ActionLoggerStarter
import app.logs.usecase.AddLogActionLoggerUseCaseImp
import app.logs.usecase.AppOpenLogUseCaseImp
import app.logs.usecase.FetchAppLogsConfigUseCaseImp
import app.logs.usecase.GetClientActionLoggerUseCaseImp
import app.logs.usecase.GetLastAppLogsConfigUseCaseImp
import app.logs.usecase.GetLastVersionSavedUseCase
import app.logs.usecase.LastVersionUpdater
import app.logs.usecase.UpdateAppLogsConfigUseCaseImp
import app.config6.ApplicationInitializer
import app.network.tls.KeyStoreServerConnectionProvider
import app.network.tls.ServerConnectionProvider
import app.payment.usecase.ActionExecutor
import app.payment.usecase.OptionalLoader
import app.payment.usecase.ResultLoader
import app.payment.usecase.StateConsumer
import app.payment.usecase.StateMapper
import app.payment.usecase.StateProvider
import app.payment.usecase.ValueLoader
import app.version.ActionLoggerCacheImp
import app.version.AppInfoStore
import net.certificatepinning.CertificatePinningManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * A singleOf entry builds one instance that every requester shares for the container's lifetime. A
 * factoryOf entry builds a new instance for each injection.
 */
val analyticsModule = module {

    singleOf(::ActionLoggerCacheImp){
        bind<AppInfoStore>()
    }
    singleOf(::ActionLoggerGrpcImp) {
        bind<ActionLogger>()
    }
    singleOf(::ActionLoggerManager){
        bind<AppConfigRepository>()
    }
    factoryOf(::AddLogActionLoggerUseCaseImp) {
        bind<ActionExecutor>()
    }
    factoryOf(::AppOpenLogUseCaseImp) {
        bind<OptionalLoader>()
    }
    factoryOf(::FetchAppLogsConfigUseCaseImp){
        bind<ResultLoader>()
    }
    factoryOf(::GetClientActionLoggerUseCaseImp){
        bind<StateProvider>()
    }
    factoryOf(::UpdateAppLogsConfigUseCaseImp){
        bind<StateMapper>()
    }
    factoryOf(::GetLastAppLogsConfigUseCaseImp){
        bind<ValueLoader>()
    }
    // With no bind block, this class can only be injected by its own concrete type.
    factoryOf(::GetLastVersionSavedUseCase)
    factoryOf(::ActionLoggerStarter){
        bind<StateConsumer>()
    }
    factoryOf(::LastVersionUpdater)
}

val analyticsPlatformModule = module {
    factoryOf(::ApplicationInitializer)
    factoryOf(::KeyStoreServerConnectionProvider) { bind<ServerConnectionProvider>() }
    // This entry uses a lambda instead of singleOf because it calls androidContext(). That call
    // fails unless an Android context was supplied when Koin was started.
    single { CertificatePinningManager(androidContext()) }
}
