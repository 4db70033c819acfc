/*
 * Declares a Koin module that wires the presentation layer's view models, API wrappers, caches,
 * repositories and use cases. Each entry passes a constructor reference, and Koin fills every
 * constructor parameter by resolving another definition from the loaded modules, so a missing
 * dependency only fails when that class is first requested. singleOf entries share one instance
 * across all consumers, factoryOf entries build a new object on every lookup, and viewModelOf ties
 * an instance to its owning screen.
 */
package app.koin

import app.api.AppResourceApi
import app.api.ApplicationApi
import app.api.request.RequestExecutor
import app.cache.AppConfigStore
import app.cache.ApplicationCacheImp
import app.config2.FetchAppConfigUseCase
import app.config2.GetAppConfigFlowUseCase
import app.config2.GetGrpcConfigUseCase
import app.config2.SyncAppConfigUseCase
import app.config2.UpdateAppConfigUseCase
import app.headers.HeaderDataProvider
import app.actionlogger2.ExtraHeaderData
import g9.FetchInitDataUseCase
import g9.IsApplicationInstalledUseCase
import g9.IsExternalApplicationUseCase
import g9.NavigateToRideRequestUseCase
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.CalbevanMainViewModel as MainViewModel
import app.location.viewmodel.MapViewModel
import app.main.CalbevanAppViewModel as AppViewModel
import repository2.MapRepositoryImp
import i9.FetchRouteStyleConfigUseCase
import i9.GetAppModeMapStyleUrlFlowUseCase
import i9.GetMapInvisibleLayersFlowUseCase
import i9.GetMapStyleThemeFlowUseCase
import i9.GetMapStyleThemeStaticResourceFlowUseCase
import i9.GetRouteStyleConfigFlowUseCase
import i9.GetRouteStyleUrlFlowUseCase
import i9.SetMapStyleThemeUseCase
import app.navigation8.HeaderDataDelegate
import app.navigation8.UserHeaderDataProvider
import app.repository.AppConfigRepository
import app.repository.MapStyleRepository
import app.map.usecase.FetchRouteStyleUrlUseCase
import app.repository.RideRequestNavigator
import app.repository.ScreenStateStore
import usecase.GetStaticResourceFlowUseCase
import staticresource.FetchStaticResourceUseCase
import staticresource.GetPrivacyPolicyFlowUseCase
import staticresource.GetStaticResourceFlowUseCaseImpl
import staticresource.GetSupportInfoFlowUseCase
import staticresource.StaticResourceSyncUseCase
import staticresource.UpdateStaticResourceUseCase
import app.state.AppStateHolder
import app.state.ApplicationRepositoryImp
import app.state.RideRequestNavigator as RideRequestNavigatorImp
import app.style.RouteStyleCacheImp
import app.style.StyleConfigRepository
import app.task.StringTask
import app.user.UserIdProvider2
import deeplink4.DeepLinkParser
import journey.usecase.ObserveScreenAliveUseCase
import journey.usecase.UpdateScreenAliveUseCase
import maps.route.api.RouteStyleApi
import maps.route.api.RouteStyleRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Definitions resolve lazily at request time, so their order here is free: a factory may depend on
 * a singleton declared further down.
 */
val presentationModule = module {
    factoryOf(::DeepLinkParser)
    // Each ViewModelStoreOwner gets its own instance of these view models, kept across
    // configuration changes, with its constructor arguments drawn from the definitions below.
    viewModelOf(::MapViewModel)
    viewModelOf(::AppViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::LocationViewModel)
    // The bind block also registers this definition under the interface type. Each injection of
    // ApplicationApi therefore builds a new AppResourceApi, and nothing stored on it is shared
    // between consumers.
    factoryOf(::AppResourceApi) { bind<ApplicationApi>() }
    // Exactly one ApplicationCacheImp exists per Koin container, served both as itself and as
    // AppConfigStore, so data written through either type is visible through the other. The same
    // sharing applies to the other singletons below.
    singleOf(::ApplicationCacheImp) { bind<AppConfigStore>() }
    factoryOf(::UserHeaderDataProvider) { bind<HeaderDataProvider>() }
    factoryOf(::HeaderDataDelegate) { bind<ExtraHeaderData>() }
    factoryOf(::RouteStyleRepositoryImpl) { bind<RouteStyleApi>() }
    singleOf(::RouteStyleCacheImp) { bind<StyleConfigRepository>() }
    singleOf(::ApplicationRepositoryImp) { bind<AppConfigRepository>() }
    singleOf(::RideRequestNavigatorImp) { bind<RideRequestNavigator>() }
    singleOf(::AppStateHolder) { bind<ScreenStateStore>() }
    singleOf(::MapRepositoryImp) { bind<MapStyleRepository>() }
    // Use cases are rebuilt on every injection. Any data shared across callers must therefore live
    // in the singleton repositories and caches they receive.
    factoryOf(::FetchInitDataUseCase)
    factoryOf(::FetchRouteStyleUrlUseCase)
    factoryOf(::IsApplicationInstalledUseCase)
    factoryOf(::IsExternalApplicationUseCase)
    factoryOf(::NavigateToRideRequestUseCase)
    factoryOf(::FetchAppConfigUseCase)
    factoryOf(::UpdateAppConfigUseCase)
    factoryOf(::SyncAppConfigUseCase)
    // A lookup by either GetStaticResourceFlowUseCase or GetStaticResourceFlowUseCaseImpl resolves
    // here and yields a fresh object.
    factoryOf(::GetStaticResourceFlowUseCaseImpl) { bind<GetStaticResourceFlowUseCase>() }
    factoryOf(::FetchStaticResourceUseCase)
    factoryOf(::UpdateStaticResourceUseCase)
    factoryOf(::StaticResourceSyncUseCase)
    factoryOf(::GetAppModeMapStyleUrlFlowUseCase)
    factoryOf(::GetPrivacyPolicyFlowUseCase)
    factoryOf(::GetSupportInfoFlowUseCase)
    factoryOf(::GetMapInvisibleLayersFlowUseCase)
    factoryOf(::UserIdProvider2) { bind<StringTask>() }
    // A request for RequestExecutor yields a new GetAppConfigFlowUseCase, and a request for
    // GetAppConfigFlowUseCase itself resolves here too.
    factoryOf(::GetAppConfigFlowUseCase) { bind<RequestExecutor>() }
    // These two use cases are separate factory instances. Any state they exchange can only pass
    // through a dependency both of them receive.
    factoryOf(::UpdateScreenAliveUseCase)
    factoryOf(::ObserveScreenAliveUseCase)
    factoryOf(::GetGrpcConfigUseCase)
    factoryOf(::GetRouteStyleUrlFlowUseCase)
    factoryOf(::GetRouteStyleConfigFlowUseCase)
    factoryOf(::FetchRouteStyleConfigUseCase)
    factoryOf(::SetMapStyleThemeUseCase)
    factoryOf(::GetMapStyleThemeStaticResourceFlowUseCase)
    factoryOf(::GetMapStyleThemeFlowUseCase)
}
