/*
 * Assembles the super-app home's Koin bindings into a list of two modules, an inline one and the
 * one dataDeletionModule returns; JvmName gives Java callers the class SuperAppModule. Inside,
 * factory yields a new instance per lookup, single one shared instance built on first lookup, and
 * viewModel an instance tied to its ViewModel owner. Many definitions delegate to Function2
 * classes whose invoke receives the scope and parameters; the rest build inline, each get()
 * resolved by the type the constructor expects. Definition order does not affect resolution, since
 * lookups happen only when an instance is requested.
 */
@file:JvmName("SuperAppModule")

package app.superapp.di

import app.service.BooleanFlowUseCase
import app.service.KeyProvider
import partnerapp.data.PartnerAppsApi
import retrofit2.Retrofit
import app.ridesuggestionusecase.GetSuperAppRideSuggestionConfigUseCase
import app.data.repository.StatusStore
import app.imagecrop.UploadProfilePictureViewModel
import app.state4.PartnerAppsRepository
import app.superapp.navigation.BottomNavigationViewModel
import app.config4.AppConfigSelectorUseCase
import superapp.bottomnav.BottomNavigationAnalytics
import superapp.bottomnav.GetComponentBadgeUseCase
import app.superapp.usecase.ObserveSeniorModeHandOverUseCase
import app.superapp.usecase.ObserveSeniorWebViewOpenUseCase
import app.superapp.usecase.SeniorModeUrlProvider
import app.superapp.usecase.SuperAppServicesFetcher
import app.superapp.usecase.SyncSeniorModeConfigUseCase
import app.superapp.viewmodel.SuperAppViewModel
import app.superapp.viewmodel.AppUpdateViewModel
import app.superapp.usecase.CoreServicesMapProvider
import app.state3.CoreServiceInitProvider
import action.logger.MainEventLogger as RideEstimateEventLogger
import favoritechange.FavoriteChangeRepository
import org.koin.core.module.Module
import activity.tracking.TrackIdHolder
import analytics.tracking.TrackIdService
import navgraph.ScreenContentHost
import org.koin.dsl.bind
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import partnerapp.data.PartnerAppsRepositoryImpl
import partnerapps.PartnerAppsAnalytics
import partnerapps.PartnerAppsLoader
import partnerapps.ui.PartnerAppsViewModel
import superapp.navigation.ProfileDetailsNavGraphImpl
import superapp2.SeniorModeConfigStore
import superapp2.SuperAppServicesRepository
import taxi.tap30.passenger.feature.superapp.webview.SeniorModeHandOverViewModel
import app.superapp.usecase.AnimationShownUseCase
import app.superapp.usecase.GroupMoreStateProvider
import app.superapp.usecase.ObserveCanRequestUserDataUseCase
import app.superapp.usecase.SeniorWebViewStateUpdater
import viewmodel.SuperAppRideSuggestionViewModel
import questridesuggestion.incentive.SuperAppIncentiveViewModel
import app.superapp.usecase.RefreshServiceGridUseCase
import app.superapp.usecase.SuperAppExpirationUseCase
import app.superapp.viewmodel.ServiceGridViewModel
import superapp2.SuperAppState
import superapp2.TimeTickerManager
import account3.ProfileSource
import analytics.tracking.AnalyticsEventTracker
import analytics.tracking.TrackerConfigProvider
import app.service.config.ServiceKeyConfig
import app.state3.SourceProvider
import app.superapp.remote.SuperAppServicesApi
import app.superapp.topnav.FastPathConfigProvider
import app.superapp.usecase.AnnouncementBannerTracker
import app.superapp.usecase.ServiceKeyHolder
import app.superapp.usecase.StartupSourceResolver
import bnpl.usecase.UserProfileProvider

/**
 * The super-app home's bindings, built from the definitions in this package, together with the
 * data-deletion module.
 */
fun superAppModule(): List<Module> = listOf<Module>(
    module {
        // The factory class is instantiated once when the module is built; its invoke runs on
        // every lookup.
        factory(definition = ActionFactory())
        // The cast trusts the factory's return type; any other type fails with ClassCastException
        // when the ViewModel is first requested.
        viewModel<BottomNavigationViewModel> { BottomNavigationViewModelFactory().invoke(this, it) as BottomNavigationViewModel }
        factory { GetComponentBadgeUseCase(get()) }
        factory { BottomNavigationAnalytics(get(), get()) }
        factory { AppConfigSelectorUseCase(get(), get()) }
        factory(definition = ContentWrapperFactory())
        // A factory, so each lookup builds a new GetSuperAppRideSuggestionConfigUseCase around the
        // resolved GetAppConfigUseCase.
        factory(definition = RideSuggestionConfigFactory())
        single(definition = EmptyHolderFactory())
        // bind also registers this single instance under ScreenContentHost, so both types resolve
        // to the same object.
        single(definition = EmptyNodeFactory()) bind ScreenContentHost::class
        single(definition = FavoriteChangeRepositoryFactory())
        single(definition = FeatureBundleFactory()) bind KeyProvider::class
        viewModel<PartnerAppsViewModel> { HomeViewModelFactory().invoke(this, it) as PartnerAppsViewModel }
        viewModel<SuperAppViewModel> { MapViewModelFactory().invoke(this, it) as SuperAppViewModel }
        viewModel { AppUpdateViewModel(get(), get(), get(), get()) }
        factory(definition = MessageWrapperFactory())
        // Without bind, lookups by PartnerAppsRepository would not find this, since the factory
        // declares the Impl type.
        single(definition = PartnerAppsRepositoryFactory()) bind PartnerAppsRepository::class
        // Built from the Retrofit instance in the Koin graph on first lookup, then shared; the
        // same pattern backs SuperAppServicesApi below.
        single<PartnerAppsApi> { get<Retrofit>().create(PartnerAppsApi::class.java) }
        single(definition = ReasonWrapperFactory())
        single(definition = RideBundleFactory())
        single(definition = SeniorModeConfigStoreFactory())
        factory(definition = ServiceFactory())
        // Being a factory, each lookup by either this type or BooleanFlowUseCase returns a new
        // instance.
        factory(definition = SingleWrapperFactory()) bind BooleanFlowUseCase::class
        single(definition = StateWrapperFactory())
        single { TrackIdHolder() }
        factory { TrackIdService(get()) }
        viewModel<UploadProfilePictureViewModel> { SuperAppAuxViewModelFactory().invoke(this, it) as UploadProfilePictureViewModel }
        single(definition = SuperAppServicesRepositoryFactory())
        viewModel<SuperAppRideSuggestionViewModel> { SuperAppViewModelFactory().invoke(this, it) as SuperAppRideSuggestionViewModel }
        viewModel { SuperAppIncentiveViewModel(get(), get(), get(), get()) }
        // One SuperAppState is shared by everything that asks for it in this Koin context, so its
        // state outlives any single screen.
        single { SuperAppState() }
        single { TimeTickerManager() }
        factory { SuperAppExpirationUseCase(get(), get(), get()) }
        factory { RefreshServiceGridUseCase(get(), get(), get()) }
        viewModel { ServiceGridViewModel(get(), get(), get(), get(), get(), get()) }
        factory(definition = UserFactory())
        factory(definition = ViewWrapperFactory())
        factory(definition = WalletFactory())
        factory { AnnouncementBannerTracker(get()) }
        factory { AnalyticsEventTracker(get(), get(), get(), get(), get(), get()) }
        // Registered only under ProfileSource, so a request for UserProfileProvider itself does
        // not resolve here.
        factory<ProfileSource> { UserProfileProvider(get()) }
        single { ServiceKeyConfig() }
        factory { ServiceKeyHolder(get()) }
        factory { TrackerConfigProvider(get(), get()) }
        single<SuperAppServicesApi> { get<Retrofit>().create(SuperAppServicesApi::class.java) }
        factory { FastPathConfigProvider(get(), get()) }
        // Same interface-only registration: SourceProvider lookups get a new StartupSourceResolver
        // each time.
        factory<SourceProvider> { StartupSourceResolver(get(), get(), get()) }
        factory<CoreServiceInitProvider> { CoreServicesMapProvider(get()) }
        // As with the other cast ViewModel definitions, the caller's parameters pass straight to
        // the factory's invoke.
        viewModel<SeniorModeHandOverViewModel> { WebViewModelFactory().invoke(this, it) as SeniorModeHandOverViewModel }
    },
    dataDeletionModule(),
)
