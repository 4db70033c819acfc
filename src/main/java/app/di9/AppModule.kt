/*
 * Builds the app's Koin dependency graph: daggerModule returns a module that maps interfaces to
 * implementations, creates Retrofit service proxies and provides one shared Gson. A `single` entry
 * is built on its first request and then reused for the life of the Koin container, while a
 * `factory` entry is built again on every injection. Each get() picks a definition by the declared
 * type of the parameter it fills, so every such type needs a definition in the started Koin
 * application, or resolution throws at runtime. Several singles are exposed under more than one
 * type, and those types then share one object and its state.
 */
package app.di9

import account.AccountStore
import analytics.AnalyticsTracker
import android.accounts.AccountManager
import app.config4.GetAppConfigUseCase
import app.crash.AppDataStore
import app.auth.SsoPreAuthTokenStoreAdapter
import authgson.registerAuthGsonAdapters
import app.chat.di.chatMessageAdapter
import app.chat.di.chatMessageBodyAdapter
import app.chat.di.chatMessageOriginatorAdapter
import app.auth.network.PreAuthTokenSetter
import app.ride.cache.BooleanCache
import app.ride.cache.CancellationReasonsCache
import app.ride.cache.IntPairCache
import cache.LastRideCache
import app.ride.cache.RideCache
import app.ride.cache.ShareRideCache
import app.ride.cache.ShowUpTimeNotificationsCache
import app.callcenter.PhoneNumberHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.config4.GoogleAdIdClient
import app.config4.GoogleAdIdUseCase
import app.config4.UserIdUseCase
import app.credit.CreditDataStore
import app.state4.AppConfigRepository
import app.state4.PaymentSettingsRepository
import app.state4.DeviceInfoStore
import app.state4.ReferralRepository
import app.state4.RideRepository
import app.state4.RideRequestStateHolder
import app.state4.ServiceCategoriesRepository
import data.SessionRepository
import data.SessionRepositoryImpl
import app.state4.ShortcutWidgetRepository
import datastore.HintsStore
import datastore.PrebookStore
import datastore.ReferralStore
import editridereview.gson.registerEditRideReviewGsonAdapters
import error.ErrorMessageParser
import launcher.AppShortcutManager
import mappingimpl.RideMappingConverterImpl
import app.navigation12.RestartHandler
import app.notification.PushDataHandler
import app.notification.PushMessageDispatcher
import app.notification.RideNotificationManager
import ride.notification.AppNotifier
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.withOptions
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import polling.FetchRideUseCaseImp
import profile.ProfileDataManager
import app.profile2.ProfileRepository
import activerating.ActiveRatingRepository
import rating.ActiveRatingRepositoryImpl
import referral.InMemoryReferralCache
import app.data.repository3.SetReferralUseCase
import referralcache.ReferralCache
import app.auth.RefreshTokenRepository
import announcement.CoroutineHintsDataStore
import announcement.CreditRepositoryImp
import announcement.DeviceInfoRepositoryImp
import announcement.RemoteAppRepository
import destination.search.RemoteLocationRepository
import announcement.RemoteDriverReferralRepository as RemoteReferralRepository
import announcement.RemoteRideRepository
import announcement.ServiceCategoriesRepository as RemoteServiceCategoriesRepository
import repository.RidePreviewConfigHolderImpl
import repository.ShortcutWidgetRepositoryImpl
import taxi.tap30.passenger.data.persistence.AppDataBase
import resources.ResourceProvider
import resourcesimpl.AndroidResourceProvider
import app.restart.AppRestarter
import retrofit2.Retrofit
import ride.mapping2.FetchRideUseCase
import ridegson.registerRideGsonAdapters
import ride.mapping2.AddTippingInfo
import ride.mapping2.GetTippingInfoFlow
import ridemapping.RideMappingConverter
import app.ridepreview.gson.registerRidePreviewGsonAdapters
import app.ride.state2.ActiveRideRequestProvider
import app.ride.state2.GetRideRequestErrorUseCase
import app.ride.state2.RidePreviewConfigHolder
import app.ride.state2.RideReceiptHolder
import app.ride.state2.RideRequestStore
import app.ride.state2.SetRideRequestErrorUseCase
import app.ride.store.ActiveRideRequestProvider as ActiveRideRequestProviderImpl
import ridestatus.ActiveRideManager
import app.push.GetAppConfigUseCaseImpl
import ride.mapping2.GetRideUseCase
import app.ride.store.RideDataStore
import app.safety2.ActiveSafetyStore
import app.safety2.ActiveSafetyStoreImpl
import app.ride.schedule.RideScheduler
import app.ride.service2.RideServiceScheduler
import session.SessionApi
import settings.SettingsApi
import shortcut.AppShortcutManagerImpl
import app.shortcut.ShortcutWidgetStore
import startup.AppDataCleaner
import startup.AppStartManager
import startup.AppStartTimer
import startup.LaunchCounter
import startup.ProfileInfoSyncer
import startup.UserInfoSyncer
import storage.AppDataStoreImpl
import storage.CreditDataStoreImpl
import storage.PhoneNumberHolderImpl
import storage.PrebookStoreImpl
import storage.ProfileRepositoryImpl
import storage.ReferralStoreImpl
import storage.RideReceiptHolderImpl
import task.IntTask
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.CreditApi
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.HintApi
import taxi.tap30.api.LocationApi
import taxi.tap30.api.ReferralApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.api.UserApi
import taxi.tap30.api.paymentsettings.registerChargeMethodsGsonAdapters
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker
import tip.api.TipApi
import app.tip2.TipRepositoryImp as TipRepositoryImpl
import app.tip2.TippingRepositoryImpl as TippingDataSourceImpl
import app.tip.TipApi as TipRepository
import app.tip.TippingDataSource
import app.tip.SubmitTipUseCase
import ride.tip.usecase.AddRideTippingInfoUseCase
import ride.tip.usecase.GetTippingInfoFlowUseCase
import ride.tip.usecase.RemoteSubmitTip
import app.auth6.AuthTokenStore
import token.AuthTokenStoreAdapter
import app.navigation.routes4.UserRepository
import app.navigation.routes4.UserRepositoryImpl
import widget.WidgetUpdater
import app.widget.bridge.FavoriteListWidgetUpdater
import app.widget.bridge.ShortcutWidgetUpdater

/**
 * Each call builds a new Module object. Definitions are only stored here; nothing is constructed
 * until something first requests its type.
 */
fun daggerModule(): Module = module {
    // The eight get() calls are resolved by the types of the constructor's parameters, not by
    // their position. Because this is a factory, each injection gets a new use case, but any
    // singleton dependencies it receives are the shared ones.
    factory<FetchRideUseCase> {
        FetchRideUseCaseImp(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<ResourceProvider> { AndroidResourceProvider(get()) }
    // withOptions binds the same ShareRideCache singleton as ShareRideDataStore, so code that asks
    // for either type reads and writes one cache.
    single { ShareRideCache() } withOptions { bind<ridestore.ShareRideDataStore>() }
    single<ShortcutWidgetRepository> { ShortcutWidgetRepositoryImpl(get(), get()) }
    // The shortcut widget DAO comes from the database instance returned by getInstance, and it is
    // kept as a singleton for every get() that asks for it.
    single { AppDataBase.Companion!!.getInstance(androidContext()).shortcutWidgetDao() }
    single<WidgetUpdater> { FavoriteListWidgetUpdater(get()) }
    factory<ShortcutWidgetStore> { ShortcutWidgetUpdater(get()) }
    // Each request builds a new parser. The extra bind calls let code that asks for
    // app.error.ErrorMessageParser or ErrorParser receive this implementation too.
    factory { ErrorMessageParser(androidContext()) } withOptions { bind<app.error.ErrorMessageParser>(); bind<app.error.ErrorParser>() }
    // A factory here means Retrofit creates a new service proxy on every injection, unlike the
    // single API definitions further down.
    factory { get<Retrofit>().create(AppUpdateApi::class.java) }
    factory<ServiceCategoriesRepository> { RemoteServiceCategoriesRepository(get()) }
    factory { get<Retrofit>().create(ServiceCategoriesApi::class.java) }
    single<Void?> { null }
    single<AccountManager> { AccountManager.get(get()) }
    single { AccountStore(get(), get(), get()) }
    single<AuthTokenStore> { get<AccountStore>() }
    factory { AuthTokenStoreAdapter(get()) }
    single { SsoPreAuthTokenStoreAdapter(get()) }
    // PreAuthTokenSetter is an alias for the SsoPreAuthTokenStoreAdapter singleton above rather
    // than a second instance.
    single<PreAuthTokenSetter> { get<SsoPreAuthTokenStoreAdapter>() }
    single<RefreshTokenRepository> { get<AccountStore>() }
    single { ShowDialogRequestBus() }
    single { CancellationReasonsCache() }
    single { LastRideCache() }
    single { GoogleAdIdClient(androidContext()) }
    single { GoogleAdIdUseCase(get(), get()) }
    // DeviceInfoRepositoryImp gets a fixed integer literal as its second argument. Its other four
    // arguments are resolved from the graph by type.
    single<DeviceInfoStore> {
        DeviceInfoRepositoryImp(
            get(),
            109000001,
            get(),
            get(),
            get(),
        )
    }
    // The IntPairCache singleton is also bound as RideRatingInfoDataStore, so both types share one
    // cache.
    single { IntPairCache() } withOptions { bind<ridestore.RideRatingInfoDataStore>() }
    single { get<Retrofit>().create(FavoriteApi::class.java) }
    single { get<Retrofit>().create(UserApi::class.java) }
    single { RideCache() }
    single<AppShortcutManager> { AppShortcutManagerImpl(get()) }
    // singleOf resolves every constructor parameter of RemoteAppRepository from the graph. The
    // bind call also exposes that single instance as AppConfigRepository.
    singleOf(::RemoteAppRepository) { bind<AppConfigRepository>() }
    single { get<Retrofit>().create(AppApi::class.java) }
    single { get<Retrofit>().create(ReferralApi::class.java) }
    // Code that asks for RestartHandler receives this one shared AppRestarter. Code that asks for
    // AppRestarter by its class gets the factory below, which builds a separate object each time.
    single<RestartHandler> { AppRestarter() }
    // The senior web page (WebActivity) asks for the restarter by its class.
    factory { AppRestarter() }
    single<AppNotifier> { RideNotificationManager(get()) }
    single { BooleanCache() }
    single { FavoriteListWidgetUpdater(get()) }
    single<ActiveRatingRepository> { ActiveRatingRepositoryImpl() }
    // UserIdUseCase can be requested as IntTask or by its own class. Both entries are factories,
    // so every request yields a new object.
    factory<IntTask> { UserIdUseCase(get()) }
    factory { UserIdUseCase(get()) }
    factory { LaunchCounter(androidContext(), get()) }
    // AppStartManager is built once, on its first request, with its fifteen dependencies resolved
    // by type. Any factory-provided dependency is fixed at that moment and never rebuilt for this
    // singleton.
    single {
        AppStartManager(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory { AppStartTimer() }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get()) }
    // Every component that injects Gson shares this one instance, so new serializers must be
    // registered in this builder chain to take effect anywhere.
    single<Gson> {
        GsonBuilder()
            .registerChargeMethodsGsonAdapters()
            .registerRideGsonAdapters()
            .registerEditRideReviewGsonAdapters()
            .registerAuthGsonAdapters()
            .registerRidePreviewGsonAdapters()
            .registerTypeAdapterFactory(chatMessageAdapter)
            .registerTypeAdapterFactory(chatMessageBodyAdapter)
            .registerTypeAdapterFactory(chatMessageOriginatorAdapter)
            .create()
    }
    single { ShowUpTimeNotificationsCache() }
    single<PushDataHandler> { PushMessageDispatcher(get(), get(), get(), get(), get()) }
    single { get<Retrofit>().create(SessionApi::class.java) }
    single<RideRequestStore> { RideRequestStateHolder() }
    factory { GetRideRequestErrorUseCase(get()) }
    factory { SetRideRequestErrorUseCase(get()) }
    single<RideRepository> { RemoteRideRepository(get(), get()) }
    single { RemoteLocationRepository(get()) }
    single { get<Retrofit>().create(RideApi::class.java) }
    // GetRideUseCase resolves to the RideDataStore definition, so both types refer to the same
    // ride store.
    single<GetRideUseCase> { get<RideDataStore>() }
    single<TippingDataSource> { TippingDataSourceImpl() }
    single { ActiveRideManager(get(), get()) }
    single { get<Retrofit>().create(TipApi::class.java) }
    // The tip submission use case is a singleton, so its four dependencies are resolved once and
    // kept for the container's lifetime.
    single<SubmitTipUseCase> { RemoteSubmitTip(get(), get(), get(), get()) }
    single<TipRepository> { TipRepositoryImpl(get()) }
    single { get<Retrofit>().create(LocationApi::class.java) }
    single<ReferralRepository> { RemoteReferralRepository(get()) }
    single { SetReferralUseCase(get()) }
    single<ReferralStore> { ReferralStoreImpl() }
    single { AppDataCleaner(get()) }
    single<AppDataStore> { AppDataStoreImpl() }
    single<PaymentSettingsRepository> { CreditRepositoryImp(get()) }
    single { get<Retrofit>().create(CreditApi::class.java) }
    single<CreditDataStore> { CreditDataStoreImpl() }
    single<SessionRepository> { SessionRepositoryImpl(get(), get()) }
    single { AnalyticsTracker(get()) }
    // The interface from app.ride.state2 is backed by the class of the same name from
    // app.ride.store, which is imported under the ImplAlias name ActiveRideRequestProviderImpl.
    single<ActiveRideRequestProvider> { ActiveRideRequestProviderImpl(get()) }
    single<ReferralCache> { InMemoryReferralCache() }
    single<PrebookStore> { PrebookStoreImpl() }
    single { get<Retrofit>().create(SettingsApi::class.java) }
    single<RidePreviewConfigHolder> { RidePreviewConfigHolderImpl() }
    single { get<Retrofit>().create(HintApi::class.java) }
    single<HintsStore> { CoroutineHintsDataStore(get()) }
    single<ProfileRepository> { ProfileRepositoryImpl() }
    single { ProfileInfoSyncer(get(), get()) }
    single { ProfileDataManager(get()) }
    single { UserInfoSyncer(get(), get()) }
    single<PhoneNumberHolder> { PhoneNumberHolderImpl() }
    single<RideReceiptHolder> { RideReceiptHolderImpl() }
    single<ActiveSafetyStore> { ActiveSafetyStoreImpl() }
    // RideMappingConverterImpl is a factory, so each consumer gets its own converter built from
    // eight dependencies resolved by type.
    factory<RideMappingConverter> {
        RideMappingConverterImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory<RideScheduler> { RideServiceScheduler(get(), get()) }
    // Both schedulers are built from the Android context on each request and keep no shared Koin
    // state between injections.
    factory { LogoutUserWorker.LogoutScheduler(androidContext()) }
    factory { DeleteFCMTokenWorker.TokenDeletionScheduler(androidContext()) }
    factory<GetAppConfigUseCase> { GetAppConfigUseCaseImpl(get()) }
    // The two tipping use cases are factories that are rebuilt for each consumer, while the
    // TippingDataSource and repositories they may receive are singletons.
    factory<AddTippingInfo> { AddRideTippingInfoUseCase(get(), get()) }
    factory<GetTippingInfoFlow> { GetTippingInfoFlowUseCase(get(), get()) }
}
