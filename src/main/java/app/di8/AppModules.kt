/*
 * Builds the passenger app's Koin dependency graph as six module functions, and each call returns
 * a fresh Module whose definitions are resolved by type only when something first asks for them. A
 * single keeps one instance per Koin container, a factory builds a new one on every request, and
 * viewModel or viewModelOf hands out an Android ViewModel held in the requesting owner's store.
 * Interfaces are wired either with bind or with single<Interface> { get<Impl>() }, and both forms
 * make the interface and the concrete type share one object. Definitions that take parameters
 * expect callers to pass runtime objects such as a ride id, an activity or navigators through
 * parametersOf. Lambdas run only on demand, so the order of lines inside a module does not matter,
 * but each type passed to get() must be registered in the container being resolved against.
 */
package app.di8

import app.findingdriver.ActionEmitter
import app.discovery.banners.BannersApi
import app.discovery.banners.LayoutRepositoryImpl
import app.discovery.banners.SuperAppDiscoveryApi
import app.ride.requests.RideRequestActions
import repository.DiscoveryRepository
import app.banner2.BannerRepository
import app.discovery.banners.BannersRepositoryImpl
import app.discovery.usecase.GetBannerSectionsUseCase
import app.conversionoffer.usecases.SaveCredentialsUseCase
import app.conversionoffer.usecases.SetExpiryUseCase
import app.conversionoffer.usecases.SetConversionOfferUseCase
import app.conversionoffer.usecases.UpdateStateUseCase
import giveup.SetGiveUpMitigatorActionUseCase
import intercity.bidding.usecase.HandleIntercityBidEventUseCase
import intercity.bidding.usecase.AcceptIntercityBidUseCase
import intercity.bidding.usecase.ObserveIntercityBidsUseCase
import intercity.bidding.usecase.RemoveIntercityBidUseCase
import intercity.bidding.usecase.ShouldShowBidButtonAtFindingUseCase
import app.intercity.bidding.ConversionOfferApi
import app.intercity.bidding.IntercityBiddingApi
import app.intercity.bidding.IntercityBiddingRepository
import app.intercity.bidding.IntercityBiddingRepositoryImpl
import app.findingdriver.ConversionOfferRepository
import app.findingdriver.ConversionOfferRepositoryImpl
import app.conversionoffer.usecases.AcceptProposalUseCase
import app.conversionoffer.usecases.GetExpiryUseCase
import app.conversionoffer.usecases.GetConversionOfferUseCase
import app.device.DeviceTimeAssistant
import app.device.TimeAssistant
import app.debug3.DebugTool
import app.debug3.ReleaseDebugTool
import app.architecture.AppScope
import app.architecture.BackgroundCoroutineScope
import app.location2.GetAuthNavigationDestination
import app.mylocation.MyLocationComponentViewModel
import app.navigator.MainSollafenNavigator
import app.navigator.SollafenNavigator
import app.network2.NetworkSetup
import app.network2.ReleaseNetworkSetup
import app.inappalert.InAppAlertStore
import app.result.ResultRelayViewModel
import network.NetworkState
import network.NetworkStatusNotifier
import notification.PushNotificationUseCase
import org.koin.core.module.dsl.viewModelOf
import inappalert.GetInAppAlertUseCase
import inappalert.SetInAppAlertUseCase
import ride.notification.RideRequestNavigator as PassengerRideRequestNavigator
import userlocation.startup.AppStartupViewModel
import superapp.activitywidget.ActivityWidgetMicroService
import android.app.Activity
import android.content.Context
import android.os.Vibrator
import androidx.navigation.NavHostController
import androidx.work.WorkerFactory
import announcement2.FullPageAnnouncementHolder
import announcement.FullPageAnnouncementStore
import appconfig.AppConfigCache
import appconfigcache.AppConfigCacheImpl
import appnavigation.AppNavigator
import appnavigationimpl.AppNavigatorImpl
import auth.AuthNavigator
import app.auth5.LoggedInViewModel
import superapp.bottomnav.BottomNavigationRepository
import superapp.bottomnav.ComponentBadgeSocketRepository
import app.navigation12.BankNavigator
import bankimpl.BankNavigatorImpl
import app.callcenter.CallCenterNumberUpdater
import coriderjustice.CoRiderRatingQuestionHandler
import app.crash.CrashDataStore
import app.crash.CrashExceptionHandler
import app.crash.PrefCrashDataStore
import debugconfig.DebugConfigProvider
import app.debug.SecurityChecker
import app.devtool.AppInitializer
import app.devtool.MultiDexInstaller
import app.devtool.PreferencesStore
import app.devtool.DebugTreeInitializer
import app.devtool.ExportableLogsViewModel
import app.devtool.ShareDebugLogUseCase
import deeplink.DeepLinkDataStore
import deeplink2.DeepLinkHandler
import deeplinknavigation.DeepLinkNavigationHandler
import app.navigation.credit.BankResultNavigator
import app.navigation.credit.DeepLinkIntentFactory
import app.navigation.credit.DeepLinkWebLinkOpener
import deeplink3.DeepLinkViewModel
import app.device.PlayServicesCheck
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import gps.TurnGpsOnViewModel
import gpsstatus.GpsStatusProvider
import inride.InRideDestinationViewModel
import inride.SmartSuggestionViewModel
import security.integrity.AppSignatureVerifier
import security.integrity.DeviceIntegrityChecker
import security.integrity.IsDebuggableUseCase
import security.integrity.IsReleaseModeUseCase
import security.integrity.IsRunOnEmulatorUseCase
import security.integrity.IsRunOnRootDeviceUseCase
import integritycheck.DebugIntegrityHandler
import integritycheck.IntegrityResultMapper
import app.network3.XAgentHeaderInterceptor
import app.lifecycle.BackgroundStateTracker
import app.visibility.AppStateRepository
import loading.CoreServiceLoadingViewModel
import app.locale.LocaleLifecycleCallbacks
import app.location6.AndroidLocationClient
import app.location6.CombinedLocationProvider
import app.location6.FusedLocationClient
import location.GpsStatusRepository
import app.location6.GpsUserLocationDataStore
import app.location6.PrefetchCoarseLocationUseCaseImpl
import app.location12.LocationChecker
import locationpermission.LocationPermissionViewModel
import locationstatus.LocationStatusProvider
import locationstatus.LocationStatusViewModel
import locationstatusimpl.LocationStatusProviderImpl
import app.location16.AndroidLocationTracker
import app.location16.FusedLocationTracker
import app.location16.LocationTracker
import app.location16.MapboxLocationTracker
import app.location16.MultiLocationTracker
import app.location16.NetworkLocationTracker
import app.locationtracker.LocationTrackerMicroService
import datastore.LoyaltyStore
import loyaltyimpl.LoyaltyStoreImpl
import app.socket.handler.ConversionOfferSocketHandler
import app.location.mapmovement.LocationDataMapViewModel
import app.map5.MapStateManagerViewModel
import app.ride8.GetMapStyleUseCase
import app.map5.ScreenStateHolder
import messages.DefaultMessages
import messages.MessageFormatter
import messages.MessageProvider
import messagesimpl.ResourceMessageProvider
import app.navigation.routes4.FullPageAnnouncementViewModel
import app.navigation.routes4.HomeDeepLinkViewModel
import app.navigation.routes4.MainActivityIntentFactory
import app.navigation.routes4.PDReferralViewModel as ReferralViewModel
import app.navigation.routes4.RouteNavigator
import app.navigation.routes4.ScreenNavigator
import notifications.NotificationChannelRegistry
import ride.notification.ShowUpPushStore
import notificationsetup.NotificationChannelInitializer
import org.koin.android.ext.koin.androidApplication
import passenger.inridenavigation.InRideNavigationViewModel
import app.safety2.GetRideActiveSafetyStateUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.account.logout.ClearWebViewData
import app.account.logout.DeleteEverythingAction
import app.config8.AppConfigRepository
import app.data.repository3.AppConfigRepositoryImpl
import app.discovery.usecase.UpdateBannersUseCase
import app.location6.LocationProvider2
import app.location2.RideLocationStatusChecker
import app.webview.GetWebViewWhitelistUseCase
import app.webview.IsUrlWhitelistedUseCase
import auth.status.UserAuthStatusStore
import auth.status.UserDataStore
import pd1.ProvideLocationForOriginSuggestionsUseCase
import pd1.UpdateOriginSuggestionsWithFavoriteChangesUseCase
import referral2.PassengerReferralViewModel
import app.location.source.LocationRefreshAction
import ridepreview.RidePreviewConfigFinder
import app.account.logout.DeleteAccount
import app.sso.SessionCleaner
import app.account.logout.GetProfileInteractor
import app.account.logout.GetUserUseCase
import app.account.logout.LoadSavedUser
import app.account.logout.SaveUser as SaveUserUseCase
import profilesettings.ProfileSettingsViewModel
import app.polling.AppWorkerFactory
import app.polling.DriverProximityNotifier
import retrofit2.Retrofit
import ridecancellation.RideCancellationMonitor
import chatintent.RideChatIntentFactory
import app.chat.di.RideIntentFactory
import app.notification2.RideNotificationMicroService
import app.notification2.RideQuestionNotificationMicroService
import app.notification3.GetShowUpNotification
import app.notification3.NotificationSoundPlayer
import app.notification3.ProfileBitmapUpdater
import app.notification3.RideProfileImageUpdater
import app.ixdadex.RidePreviewErrorParser
import ridestatus.RideStatusNotifier
import ridestatusapi.RideStatusListener
import app.ridesuggestionusecase.UpdateRideSuggestionUseCase
import app.ride8.RideCancellationChecker
import rideupdates.RideCancellationObserver
import app.security2.EncryptedStorage
import app.security2.GsonSerializer
import app.security2.SecureDataStore
import app.security2.Serializer
import serviceavailability.ServiceAvailabilityChecker
import shortcut.RideShortcutManager as ShortcutManager
import shortcut.AppShortcutCreator
import app.socket2.SocketChannelReceiver
import app.socket2.SocketReceiverList
import socket.SafetyChatSocketListener
import app.socket.handler.GiveUpMitigatorSocketHandler
import app.socket.handler.IntercityBidSocketHandler
import app.socket.handler.ProposalExpirySocketHandler
import storage.PersistentStorage
import storage.PersistentStorageImpl
import kotlinx.coroutines.CoroutineScope as o0_2
import taxi.tap30.api.HintApi
import taxi.tap30.passenger.FaqViewModel
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.ui.tip.TipViewModel
import taxi.tap30.passenger.utils.ServerExceptionParser
import ride.tip.CancelTipRemote
import app.tip.TipApi
import app.tip2.TipStatusViewModel
import ride.tip.usecase.GetTipUseCase
import ride.tip.usecase.RemoteCancelTip
import app.ride.cache.TripRouteCache
import unnamed.UpdateOriginSuggestionsUseCase as OriginSuggestionProvider
import app.geolocation2.InHouseGeoLocationFlowUseCase
import user.location.UserLocationUpdater
import user.location.UserCityRepository
import user.location.AlertType
import app.location.source.UserLandingLocationSource
import app.location.source.LatLngSource
import app.userlocation.api.UserLocationApi
import app.location.source.UserLocationSource
import app.location.update.UpdateUserLocationUseCase
import app.koin.BellazaKoinContext
import app.superapp.vpm.VpmSocketEventHandler
import app.weblink.WebLinkOpener

/**
 * Core storage, serialization and config-cache bindings are all singles, so every consumer reads
 * and writes through the same instance; only the header interceptor is rebuilt per request.
 */
fun applicationModule(): Module = module {
    // androidContext() throws if the container was started without an Android context, so this
    // storage cannot be resolved before that context is registered.
    single<PersistentStorage> { PersistentStorageImpl(null, get(), androidContext()) }
    single<Serializer> { GsonSerializer(get()) }
    single<SecureDataStore> { EncryptedStorage(get(), get()) }
    single<AppConfigCache> { AppConfigCacheImpl(get()) }
    // As a factory, each request builds a new interceptor, so two clients that ask for it hold two
    // separate instances.
    factory { XAgentHeaderInterceptor(get()) }
}

/**
 * The view model's eight constructor arguments are all resolved by type, while UserAuthStatusStore
 * is a single, so every consumer of UserDataStore sees the same stored status.
 */
fun authenticationModule(): Module = module {
    viewModel { LoggedInViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<UserDataStore> { UserAuthStatusStore() }
}

fun gpsModule(): Module = module {
    viewModel { TurnGpsOnViewModel(get()) }
}

fun hintsModule(): Module = module {
    // Retrofit.create builds a proxy implementing HintApi from whatever Retrofit instance the
    // container holds; as a single, the proxy is built once and reused.
    single<HintApi> { get<Retrofit>().create(HintApi::class.java) }
}

/**
 * Stateful pieces such as the socket handlers, the offer and bidding repositories and the
 * notification micro-services are singles, so state one consumer writes is seen by all readers,
 * while use cases and small helpers are factories built fresh per request.
 */
fun mainApplicationModule(): Module = module {
    // DefaultMessages is registered as an existing value rather than constructed, so every
    // resolution returns that same reference.
    single { DefaultMessages }
    single { AppStateRepository() }
    factory { BackgroundStateTracker(get()) }
    // PrefCrashDataStore is registered only under CrashDataStore, so consumers must ask for the
    // interface; a request for PrefCrashDataStore itself does not match this definition.
    single<CrashDataStore> { PrefCrashDataStore(get()) }
    single { CrashExceptionHandler(get()) }
    single<TipApi> { get<Retrofit>().create(TipApi::class.java) }
    single {
        // Collects eight socket receivers into one list that is built once on first request. Each
        // element is fetched by its concrete type, so the handlers declared as singles below are
        // the same objects other consumers get, and a new receiver only joins the list if it is
        // added here.
        SocketReceiverList(
            listOf<SocketChannelReceiver<*>>(
                get<ComponentBadgeSocketRepository>(),
                get<ConversionOfferSocketHandler>(),
                get<VpmSocketEventHandler>(),
                get<IntercityBidSocketHandler>(),
                get<ProposalExpirySocketHandler>(),
                get<GiveUpMitigatorSocketHandler>(),
                get<CoRiderRatingQuestionHandler>(),
                get<SafetyChatSocketListener>(),
            ),
        )
    }
    // An anonymous object with no overrides compiles only if every MessageFormatter member has a
    // default body, so this formatter behaves exactly as those defaults.
    single<MessageFormatter> { object : MessageFormatter {} }
    // Being a single, this is the same instance that sits in the receiver list above and that is
    // later served as BottomNavigationRepository.
    single { ComponentBadgeSocketRepository(get(), get(), get()) }
    singleOf(::ConversionOfferSocketHandler)
    singleOf(::IntercityBidSocketHandler)
    singleOf(::ProposalExpirySocketHandler)
    singleOf(::GiveUpMitigatorSocketHandler)
    // Requests for SetConversionOfferUseCase or UpdateStateUseCase each build a new
    // SetConversionOfferUseCase; the next line serves SaveCredentialsUseCase with a fresh
    // SetExpiryUseCase the same way.
    factoryOf(::SetConversionOfferUseCase) { bind<UpdateStateUseCase>() }
    factoryOf(::SetExpiryUseCase) { bind<SaveCredentialsUseCase>() }
    factoryOf(::HandleIntercityBidEventUseCase)
    // Single repositories: the socket handlers write the state the finding screen reads.
    single<ConversionOfferApi> { get<Retrofit>().create(ConversionOfferApi::class.java) }
    single<IntercityBiddingApi> { get<Retrofit>().create(IntercityBiddingApi::class.java) }
    single<ConversionOfferRepository> { ConversionOfferRepositoryImpl(get()) }
    single<IntercityBiddingRepository> { IntercityBiddingRepositoryImpl(get()) }
    // factoryOf resolves every constructor parameter by type, so adding a parameter to one of
    // these use cases needs no change here as long as its type is registered.
    factoryOf(::GetConversionOfferUseCase)
    factoryOf(::GetExpiryUseCase)
    factoryOf(::AcceptProposalUseCase)
    factoryOf(::AcceptIntercityBidUseCase)
    factoryOf(::ObserveIntercityBidsUseCase)
    factoryOf(::RemoveIntercityBidUseCase)
    factoryOf(::ShouldShowBidButtonAtFindingUseCase)
    factoryOf(::SetGiveUpMitigatorActionUseCase)
    // ActionEmitter is one instance for both its own type and RideRequestActions, so code
    // resolving either type works on the same object.
    singleOf(::ActionEmitter) { bind<RideRequestActions>() }
    // The badge repository serves both types from one instance.
    single<BottomNavigationRepository> { get<ComponentBadgeSocketRepository>() }
    single { ServerExceptionParser(get()) }
    single { RidePreviewErrorParser(get()) }
    single { GetTipUseCase(get(), get(), get()) }
    // RemoteCancelTip is built once from four dependencies resolved by type and is served only
    // under CancelTipRemote.
    single<CancelTipRemote> { RemoteCancelTip(get(), get(), get(), get()) }
    factory { RidePreviewConfigFinder(get()) }
    // Callers pass a RideId with parametersOf, and only its id value reaches the view model. If a
    // view model of this class already exists in the owner's store, the stored one is returned and
    // a different ride id passed later is ignored.
    viewModel { (rideId: RideId) -> TipViewModel(rideId.id, get(), get(), get(), get()) }
    viewModel { (rideId: RideId) -> TipStatusViewModel(rideId.id, get(), get(), get(), get()) }
    viewModel { HomeDeepLinkViewModel(get(), get()) }
    viewModel { InRideDestinationViewModel(get()) }
    viewModel { InRideNavigationViewModel(get(), get(), get(), get(), get()) }
    factory { GetRideActiveSafetyStateUseCase(get()) }
    factory { ServiceAvailabilityChecker(get(), get(), get()) }
    // Koin destructures these parameters by index and type, so callers must pass the AuthNavigator
    // first and the AppNavigator second; the handler's constructor takes them in the reverse
    // order.
    factory { (authNavigator: AuthNavigator, appNavigator: AppNavigator) ->
        DeepLinkNavigationHandler(appNavigator, get(), get(), authNavigator, get(), get())
    }
    // Registered with factoryOf rather than viewModel, so each request returns a new instance that
    // Koin does not keep in any ViewModelStore.
    factoryOf(::DeepLinkViewModel)
    factoryOf(::LocationStatusViewModel)
    factoryOf(::LocationPermissionViewModel)
    viewModel { CoreServiceLoadingViewModel(get(), get(), get()) }
    single<RideIntentFactory> { RideChatIntentFactory(androidContext()) }
    // One RideStatusNotifier answers requests for both its class and RideStatusListener; the next
    // line does the same for RideCancellationMonitor and RideCancellationObserver.
    singleOf(::RideStatusNotifier) { bind<RideStatusListener>() }
    singleOf(::RideCancellationMonitor) { bind<RideCancellationObserver>() }
    factoryOf(::RideCancellationChecker)
    single { LocaleLifecycleCallbacks() }
    viewModel { ProfileSettingsViewModel() }
    single { TripRouteCache() }
    singleOf(::NotificationChannelRegistry) { bind<NotificationChannelInitializer>() }
    single { RideNotificationMicroService(get(), get(), get(), get(), get(), get()) }
    single { ActivityWidgetMicroService(get(), get(), get(), get(), get()) }
    single { RideQuestionNotificationMicroService(get(), get(), get(), get(), get(), get()) }
    single { DriverProximityNotifier(get(), get(), get(), get(), get()) }
    // The use cases with fully qualified names are factories, while
    // UpdateRidePollingFrequencyMicroService below is a single built once.
    factory { app.ride8.GetProximityAvailabilityUseCase(get(), get()) }
    factory { app.ride8.GetDriverProximityUseCase(get(), get(), get(), get()) }
    factory { app.ride8.DriverProximitySender(get()) }
    single { superapp.init.UpdateRidePollingFrequencyMicroService(get(), get()) }
    factory { superapp.init.UpdatePollingFrequencyUseCase(get(), get()) }
    factory { app.ride8.RidePollingStopLogger(get()) }
    // Each request for app.stream.LocationUpdater receives a new
    // safety.state.SendUserLocationUseCase.
    factory<app.stream.LocationUpdater> { safety.state.SendUserLocationUseCase(get()) }
    singleOf(::LocationTrackerMicroService)
    single { PlayServicesCheck() }
    // The tracker list is fixed when this single is first built, and the Play Services check runs
    // only then, so services that become available later do not add the fused tracker. The order
    // is fused (when present), Android, network: two trackers on a device without Play Services,
    // three with it.
    single<LocationTracker> {
        MultiLocationTracker(
            buildList {
                // The fused tracker is only included when the check passes.
                if (get<PlayServicesCheck>().isAvailable(get<Context>())) {
                    add(get<FusedLocationTracker>())
                }
                add(get<AndroidLocationTracker>())
                add(get<NetworkLocationTracker>())
            },
            get(),
        )
    }
    // These trackers are singles, so the instances inside MultiLocationTracker are the same ones
    // returned to direct requests for each tracker type.
    singleOf(::FusedLocationTracker)
    singleOf(::NetworkLocationTracker)
    singleOf(::AndroidLocationTracker)
    singleOf(::MapboxLocationTracker)
    single { ShowUpPushStore() }
    single { GetShowUpNotification(get(), get(), get(), get(), get(), get()) }
    single<NotificationSoundPlayer> { NotificationSoundPlayer(androidContext(), get(), get()) }
    // RideEventListener resolves to the same NotificationSoundPlayer single, so the player and the
    // listener are one object.
    single<app.notification3.RideEventListener> { get<NotificationSoundPlayer>() }
    factory { usecase.notification.GetRideNotificationData(get(), get()) }
    single { app.ride.store.RideImageTarget() }
    // The system service is cast to a non-null Vibrator, so a null return would throw at first
    // resolution; after that, the cached instance is returned.
    single { androidApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    single { ProfileBitmapUpdater(androidContext(), get(), get(), get()) }
    single { RideProfileImageUpdater(get()) }
    // This deeplink2.DeepLinkHandler is served as DeepLinkDataStore and is a different class from
    // the handler.DeepLinkHandler factory further down.
    single<DeepLinkDataStore> { DeepLinkHandler(get(), get(), get()) }
    factoryOf(::GetWebViewWhitelistUseCase)
    factoryOf(::IsUrlWhitelistedUseCase)
    single<AppConfigRepository> { AppConfigRepositoryImpl() }
    single { AndroidLocationClient(get()) }
    single { FusedLocationClient(get()) }
    // Parameters are looked up by type, not position: the Activity is optional and becomes null
    // when absent, while the NavHostController and the o0_2 coroutine scope must be passed or
    // resolution throws. The five remaining arguments come from the container.
    factory<AppNavigator> { parameters ->
        AppNavigatorImpl(
            parameters.getOrNull<Activity>(),
            parameters.get<NavHostController>(),
            parameters.get<o0_2>(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    singleOf(::ScreenNavigator)
    single<WebLinkOpener> { DeepLinkWebLinkOpener(get()) }
    factoryOf(::BankResultNavigator) { bind<RouteNavigator>() }
    single<MainActivityIntentFactory> { DeepLinkIntentFactory() }
    // coroutineDispatcherProvider() is called once, on first request, and its result is shared by
    // every consumer.
    single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
    single<MessageProvider> { ResourceMessageProvider(get()) }
    factory<LocationStatusProvider> { LocationStatusProviderImpl(get(), get(), get(), get()) }
    single<BankNavigator> { BankNavigatorImpl() }
    single<LoyaltyStore> { LoyaltyStoreImpl() }
    // GpsUserLocationDataStore also answers requests for location4.LocationProvider2, a type
    // distinct from the app.location6.LocationProvider2 on the next line despite the shared simple
    // name.
    singleOf(::GpsUserLocationDataStore) { bind<location4.LocationProvider2>() }
    singleOf(::LocationProvider2)
    singleOf(::CombinedLocationProvider)
    // Each LocationRefreshAction request builds a new implementation instance.
    factoryOf(::PrefetchCoarseLocationUseCaseImpl) { bind<LocationRefreshAction>() }
    // One GpsStatusRepository instance serves both its own type and GpsStatusProvider.
    singleOf(::GpsStatusRepository) { bind<GpsStatusProvider>() }
    factory { LocationChecker(get()) }
    factory { CallCenterNumberUpdater(get()) }
    viewModel { FaqViewModel(get(), get()) }
    viewModel { ReferralViewModel(get(), get()) }
    factoryOf(::FullPageAnnouncementViewModel)
    single<FullPageAnnouncementHolder> { FullPageAnnouncementStore() }
    factory { SaveUserUseCase(get(), get()) }
    factory { app.account.logout.SaveFcmToken(get(), get()) }
    single { app.crash.FcmTokenUpdater(get()) }
    factory { LoadSavedUser(get(), get()) }
    factory { GetProfileInteractor(get(), get()) }
    factory { GetUserUseCase(get(), get()) }
    // All fifteen arguments are resolved by type each time the factory runs; dependencies
    // registered as singles are reused, while factory ones are rebuilt for each DeleteAccount.
    factory { DeleteAccount(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SessionCleaner(get(), get()) }
    factoryOf(::DeleteEverythingAction)
    factoryOf(::ClearWebViewData)
    viewModel { LocationDataMapViewModel(get(), get()) }
    factory<WorkerFactory> { AppWorkerFactory() }
    viewModel { PassengerReferralViewModel(get(), get(), get(), get(), get()) }
    viewModel { ScreenStateHolder() }
    viewModel { MapStateManagerViewModel(get(), get(), get(), get()) }
    factory { GetMapStyleUseCase(get()) }
    factory<ShortcutManager> { AppShortcutCreator() }
    factoryOf(::SmartSuggestionViewModel)
    factoryOf(::OriginSuggestionProvider)
    factoryOf(::ProvideLocationForOriginSuggestionsUseCase)
    factoryOf(::UpdateRideSuggestionUseCase)
    factoryOf(::UpdateOriginSuggestionsWithFavoriteChangesUseCase)
    // Its location and clock use cases live in the Bellaza context, which PassengerApplication starts next to this one.
    factory { BellazaKoinContext.koin.run { UpdateUserLocationUseCase(get(), get(), get(), get(), get()) } }
    factoryOf(::UserLocationUpdater)
    factoryOf(::UserCityRepository) { bind<AlertType>() }
    // HandleDeepLink hands in the screen's auth view model and navigator.
    factory { (authViewModel: app.auth5.AuthViewModel, navigator: app.navigator.SollafenNavigator) -> handler.DeepLinkHandler(authViewModel, navigator, get()) }
    // This is a factory binding, so each UserLocationSource request gets a new InHouseGeoLocationFlowUseCase.
    factoryOf(::InHouseGeoLocationFlowUseCase) { bind<UserLocationSource>() }
    single<UserLocationApi> { get<Retrofit>().create(UserLocationApi::class.java) }
    // AppScope is a single, so every consumer that launches work on it shares one
    // BackgroundCoroutineScope.
    single<AppScope> { BackgroundCoroutineScope(get()) }
    single<TimeAssistant> { DeviceTimeAssistant() }
    // The network setup and debug tool bindings use the Release implementations, each built once.
    single<NetworkSetup> { ReleaseNetworkSetup() }
    single<DebugTool> { ReleaseDebugTool() }
    single { PassengerRideRequestNavigator() }
    // The activity and the nav controller come from the main nav host as parameters.
    factory<SollafenNavigator> { (activity: Activity, navHostController: NavHostController) ->
        MainSollafenNavigator(activity, navHostController, get())
    }
    factory { GetAuthNavigationDestination(get(), get()) }
    single { NetworkState(androidContext()) }
    // NetworkStatusNotifier resolves to the same NetworkState single, so readers of either type
    // share one object.
    single<NetworkStatusNotifier> { get<NetworkState>() }
    factory { PushNotificationUseCase(get()) }
    // One store serves both the alert reader and writer.
    single { InAppAlertStore() }
    single<GetInAppAlertUseCase> { get<InAppAlertStore>() }
    single<SetInAppAlertUseCase> { get<InAppAlertStore>() }
    // viewModelOf resolves each constructor parameter by type, as factoryOf does, but keeps the
    // instance in the owner's ViewModelStore.
    viewModelOf(::AppStartupViewModel)
    viewModelOf(::MyLocationComponentViewModel)
    // UserLandingLocationSource is also served for LatLngSource, with a new instance on each
    // request.
    factoryOf(::UserLandingLocationSource) { bind<LatLngSource>() }
    factoryOf(::RideLocationStatusChecker)
    factoryOf(::UpdateBannersUseCase)
    // The banner and layout repositories are singles, exposed under BannerRepository and
    // DiscoveryRepository as well as under their own classes.
    singleOf(::BannersRepositoryImpl) { bind<BannerRepository>() }
    single<BannersApi> { get<Retrofit>().create(BannersApi::class.java) }
    singleOf(::LayoutRepositoryImpl) { bind<DiscoveryRepository>() }
    single<SuperAppDiscoveryApi> { get<Retrofit>().create(SuperAppDiscoveryApi::class.java) }
    factoryOf(::GetBannerSectionsUseCase)
    viewModel { ResultRelayViewModel() }
}

/**
 * The integrity and debug helpers are mostly factories, so each check gets fresh instances, while
 * the log initializer, multidex installer and preferences store are singles built once per
 * container.
 */
fun securityModule(): Module = module {
    factory { DebugIntegrityHandler(get(), get()) }
    factory { IsRunOnRootDeviceUseCase() }
    factory { IsDebuggableUseCase(androidContext()) }
    factory { DeviceIntegrityChecker(get(), get(), get(), get(), get()) }
    factory { IntegrityResultMapper() }
    factory { AppSignatureVerifier(androidContext()) }
    // AppInitializer is satisfied by DebugTreeInitializer; as a single, it is built once with two
    // dependencies resolved by type.
    single<AppInitializer> { DebugTreeInitializer(get(), get()) }
    single { MultiDexInstaller(androidContext()) }
    single { PreferencesStore(get(), androidContext()) }
    factory { SecurityChecker(get(), get()) }
    factory { ShareDebugLogUseCase() }
    viewModel { ExportableLogsViewModel(get(), get()) }
    factory { IsReleaseModeUseCase() }
    factory { IsRunOnEmulatorUseCase() }
    // factoryOf resolves DebugConfigProvider's constructor parameters by type and builds a new
    // provider per request.
    factoryOf(::DebugConfigProvider)
}
