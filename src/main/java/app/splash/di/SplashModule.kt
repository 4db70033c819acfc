/*
 * Declares the Koin definitions for the splash screen and startup flow, along with the top-level
 * provider functions that build the objects behind them. Each provider takes its collaborators as
 * parameters, and the module lambda fills those parameters with get(). Koin resolves each get() by
 * the type at that position, so a provider's signature decides which registered definition it
 * receives. The keyword sets the lifetime: single keeps one instance per Koin container, factory
 * builds a new one per request, and viewModel ties the instance to a ViewModelStoreOwner.
 * bind<T>() lets one definition also answer requests for T, and a missing definition fails only
 * when something that needs it is first resolved.
 */
package app.splash.di

import app.superapp.usecase.CoreServicesInitializer
import android.content.Context
import androidx.work.WorkManager
import app.auth6.AuthTokenStore
import app.banner2.GroupMoreRepository
import app.banner2.SyncConfigUseCase
import app.block.BlockStateUseCase
import app.config4.ChannelConfig
import app.config4.GetAppConfigUseCase
import app.config8.AppConfigRepository
import app.analytics5.CrashReporter
import app.data.repository3.ReceiptWorkScheduler
import app.data.repository3.SetReferralUseCase
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.experience.StartupExperienceProviderImpl
import app.groupmore.GroupMoreLocalDataSource
import app.groupmore.GroupMoreRepositoryImpl
import app.navigation.routes4.UserRepository
import app.push.AppConfigInitializer
import app.push.AppOpenEventTracker
import app.payment.usecase.AppOpenLogUseCase
import app.push.BroadcastVpnConnectivityUseCase
import app.push.GetAppConfigUseCaseImpl
import app.push.GetAvailableSocketChannelsUseCase
import app.push.NetworkFirstAppConfigUseCase
import app.push.PushTokenSaver
import app.push.RideSyncCondition
import app.push.SplashInitUseCase
import app.push.SyncStartupExperienceConfigUseCase
import app.push.UpdateCoreServicesUseCase
import app.push.UpdateDeviceInfoScheduler
import app.receipt.ReceiptFetcher
import ridestore.ShareRideDataStore
import ridestore.RideRatingInfoDataStore
import app.callcenter.PhoneNumberHolder
import app.ride.state2.RidePreviewConfigHolder
import app.safety2.ActiveSafetyStore
import app.service.KeyProvider
import app.service.StartupExperienceRepository
import app.state4.DeviceInfoStore
import app.state4.RideRepository
import app.state4.AppUpdateStore
import app.socket.GetSocketChannelsUseCase
import app.splash.DestinationResolver
import app.splash.DeviceInfoUpdater
import app.splash.ForceUpdateViewModel
import app.splash.GooglePlayServicesChecker
import app.splash.SplashViewModel
import app.splash.TacViewModel
import app.splash.VpnConnectivityStatusViewModel
import app.splash3.AppUpdateCache
import app.splash3.UpdateCache
import app.splash3.AppUpdateRepository
import app.splash3.RemoteInitRepository
import app.splash3.ApplicationInitializer
import app.splash3.TacApi as SplashApi
import app.splash3.InitApi as StartupApi
import app.splash3.StartupExperienceRepositoryImpl
import app.splash3.TacRepository
import app.splash3.TacRepository2
import availability.AvailabilityChecker
import availability.ConnectivityAvailabilityChecker
import availability.NoSplashStartupViewModel
import availability.OpenSeniorModeAtStartUseCase
import availability.RunStartupInitUseCase
import availability.RunStartupWorkUseCase
import availability.SeniorModeStartViewModel
import availability.StartupInitClearTask
import availability.StartupInitRepositoryImpl
import actionlogger.FetchAppLogsConfigUseCase
import app.state3.AppConfigSource
import app.state3.BooleanAction
import app.state3.CoreServiceProvider
import app.state3.Retryable
import app.state3.RideDataRefresher
import coreservice.SuperAppInitUseCase as RideSyncPredicate
import app.startup.StartupExperienceProvider
import app.state3.Action2
import app.state3.StartupCoordinator
import app.state3.StaticDataSource
import app.state3.SuspendAction
import app.state3.SuspendTask
import app.architecture.AppScope
import app.superapp.user.SuperAppUserUseCase
import auth.status.UserDataStore
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import ride.mapping2.GetRideUseCase
import storage.PersistentStorage
import task.IntTask
import analytics.AnalyticsUseCase
import app.state3.CategoryResolver
import app.superapp.remote.SuperAppActionApi
import app.superapp.remote.SuperAppInitApi
import app.superapp.usecase.RideSyncUseCase
import app.superapp.usecase.SuperAppUserGateway
import superapp.init.GetCurrentCoreServiceImpl
import superapp.init.RateDataStorePopulator
import superapp.init.SuperAppInitRepository
import superapp.init.TipDataStorePopulator
import superapp2.SuperAppInitRepositoryImpl
import superapp.init.ServiceCategoryRepositoryImpl
import app.state3.ServiceCategories
import superapp2.SuperAppServiceGridCache
import superapp2.SuperAppUserRepository
import taxi.tap30.passenger.feature.splash.usecase.FetchInitAndAppConfigUseCase

/** Koin definitions for the splash screen and the startup flow. */
fun splashModule(): Module =
    module {
        // SplashApi is an import alias of TacApi, and this single is what
        // provideSplashRemoteSource receives.
        single { provideSplashApi(get()) }
        // Context comes through get(), which needs androidContext(...) to have been supplied when
        // Koin started.
        single { provideAndroidDataSource(get()) }
        // As a single, every DeviceInfoUpdater request shares one instance built from four
        // collaborators resolved from the wider graph.
        single { provideSplashAppConfigStore(get(), get(), get(), get()) }
        // TacViewModel and SplashViewModel both receive this one TacRepository2 through the
        // TacRepository type.
        single { provideSplashRemoteSource(get()) }
        // As a factory, each SplashViewModel creation gets a fresh AppOpenEventTracker.
        factory { provideSplashAuthRepository(get(), get()) }
        // androidContext() is the Context given to Koin at startup, and each request builds a new
        // UpdateDeviceInfoScheduler around it.
        factory { provideSplashWorkerContext(androidContext()) }
        // The get() calls line up one-to-one with provideSplashViewModelState's parameters.
        // Reordering one side without the other changes which type Koin is asked for, and a type
        // with no definition throws when the ViewModel is first requested.
        viewModel { provideSplashViewModelState(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // WorkManager.getInstance returns the process-wide WorkManager, so this single only caches
        // that lookup.
        single { provideSplashWorkManager(androidContext()) }
        // The BroadcastVpnConnectivityUseCase comes from a factory, so each ViewModel gets its own
        // use case.
        viewModel { provideSplashTimerViewModel(get(), get()) }
        // StaticDataSource resolves to the SuperAppInitRepositoryImpl single bound later, so this
        // ViewModel reads the same instance that SuperAppInitRepository users hold.
        viewModel { provideSplashFlowViewModel(get(), get()) }
        // AppUpdateStore here resolves to the AppUpdateRepository single defined further down.
        factory { provideSplashPreferences(get(), get(), get()) }
        viewModel { provideSplashViewModel(get(), get()) }
        // The BooleanAction argument is the RideSyncCondition that provideSplashConfigRepository
        // builds.
        factory { provideSplashInitializer(get(), get()) }
        // RideDataRefresher resolves to the RideSyncUseCase binding at the end of the module, and
        // AppUpdateStore to the shared AppUpdateRepository.
        factory { provideFetchInitAndAppConfigUseCase(get(), get(), get(), get(), get()) }
        // RideSyncPredicate resolves to the factoryOf(::RideSyncPredicate) definition, and
        // GetAppConfigUseCase to provideSplashSessionStore.
        factory { provideSplashConfigRepository(get(), get(), get()) }
        // As a single, one ReceiptWorkScheduler answers every ReceiptFetcher request, including
        // the one from provideSplashScreenState.
        single { provideSplashNavigator(androidContext()) }
        // SuspendAction, SuspendTask and CoreServiceProvider come from factories below, so each
        // UpdateCoreServicesUseCase gets fresh instances of them.
        factory { provideSplashScreenState(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // Because this is a single, the StartupApi factory runs once for it, and that one Retrofit
        // proxy is kept for the app's lifetime.
        single { provideRemoteInitRepository(get()) }
        // A factory, so each injection gets a new GetAppConfigUseCaseImpl.
        factory { provideSplashSessionStore(get()) }
        factory { provideSplashUserStore(get()) }
        // factoryOf resolves every constructor parameter with get(), so adding a constructor
        // parameter requires a matching definition somewhere in the graph.
        factoryOf(::AppConfigInitializer)
        factoryOf(::SyncConfigUseCase)
        factoryOf(::AppOpenLogUseCase)
        // Requests for GroupMoreRepository and for GroupMoreRepositoryImpl both return this one
        // instance.
        singleOf(::GroupMoreRepositoryImpl) { bind<GroupMoreRepository>() }
        singleOf(::GroupMoreLocalDataSource)
        // StartupInitClearTask receives this same instance through StartupCoordinator, so its
        // Action2 operates on the object other StartupCoordinator users hold.
        singleOf(::StartupInitRepositoryImpl) { bind<StartupCoordinator>() }
        factory { provideStartupInitCleaner(get()) }
        // A factory over a single, so each request gets a new provider that wraps the same
        // repository instance.
        factory { provideStartupExperienceProvider(get()) }
        // Registered as a single, so SplashViewModel and StartupExperienceProviderImpl read the
        // same StartupExperienceRepositoryImpl instance through StartupExperienceRepository.
        singleOf(::StartupExperienceRepositoryImpl) { bind<StartupExperienceRepository>() }
        factoryOf(::SyncStartupExperienceConfigUseCase)
        factoryOf(::RunStartupWorkUseCase)
        // As a single, one ConnectivityAvailabilityChecker is created with the application Context
        // and shared as AvailabilityChecker.
        single { provideSplashContextAdapter(androidContext()) }
        factoryOf(::RunStartupInitUseCase)
        factoryOf(::OpenSeniorModeAtStartUseCase)
        // RideSyncPredicate is an import alias of coreservice.SuperAppInitUseCase, and
        // provideSplashConfigRepository's predicate parameter receives it.
        factoryOf(::RideSyncPredicate)
        // Every Retryable request, SplashViewModel's included, gets this single
        // CoreServicesInitializer.
        singleOf(::CoreServicesInitializer) { bind<Retryable>() }
        // viewModelOf resolves constructor parameters like factoryOf but scopes the instance to
        // its ViewModelStoreOwner.
        viewModelOf(::SeniorModeStartViewModel)
        viewModelOf(::NoSplashStartupViewModel)
        factory { provideSplashTokenStore(get()) }
        factory { provideSplashDeviceInfo(get()) }
        // As a factory, each request calls retrofit.create again and yields a new proxy.
        factory { provideSplashRetrofitService(get()) }
        // AppUpdateCache is built once with the Gson from the wider graph, and AppUpdateRepository
        // wraps it below.
        single { provideSplashGsonAdapter(get()) }
        // Inside this module, this is the only definition that satisfies AppUpdateStore.
        // DestinationResolver therefore receives this AppUpdateRepository, shared across the app.
        single { provideSplashFeatureRepository(get()) }
        // Each GetSocketChannelsUseCase request creates a new GetAvailableSocketChannelsUseCase.
        factoryOf(::GetAvailableSocketChannelsUseCase) { bind<GetSocketChannelsUseCase>() }
        // Both Retrofit proxies are created once from the container's Retrofit and then shared.
        single { get<Retrofit>().create(SuperAppInitApi::class.java) }
        single { get<Retrofit>().create(SuperAppActionApi::class.java) }
        single { SuperAppServiceGridCache(get()) }
        // One instance answers four types: SuperAppInitRepositoryImpl, SuperAppInitRepository,
        // StaticDataSource and CategoryResolver.
        singleOf(::SuperAppInitRepositoryImpl) {
            bind<SuperAppInitRepository>()
            bind<StaticDataSource>()
            bind<CategoryResolver>()
        }
        factoryOf(::ServiceCategoryRepositoryImpl) { bind<ServiceCategories>() }
        singleOf(::SuperAppUserRepository)
        factoryOf(::SuperAppUserGateway) { bind<SuperAppUserUseCase>() }
        // These two bindings are what provideSplashScreenState's SuspendAction and SuspendTask
        // parameters resolve to.
        factoryOf(::RateDataStorePopulator) { bind<SuspendAction>() }
        factoryOf(::TipDataStorePopulator) { bind<SuspendTask>() }
        factoryOf(::GetCurrentCoreServiceImpl) { bind<CoreServiceProvider>() }
        factoryOf(::AnalyticsUseCase)
        // This binding supplies the RideDataRefresher that provideFetchInitAndAppConfigUseCase
        // asks for.
        factoryOf(::RideSyncUseCase) { bind<RideDataRefresher>() }
    }

/**
 * Retrofit generates the TacApi implementation from the interface's annotations.
 */
fun provideSplashApi(retrofit: Retrofit): SplashApi = retrofit.create(SplashApi::class.java)

fun provideAndroidDataSource(context: Context): GooglePlayServicesChecker = GooglePlayServicesChecker(context)

/**
 * Arguments are passed positionally, so sessionStore is the AppUpdateStore and
 * firebaseRemoteConfigWrapper is the KeyProvider.
 */
fun provideSplashPreferences(
    sessionStore: AppUpdateStore,
    userRepository: AppConfigRepository,
    firebaseRemoteConfigWrapper: KeyProvider,
): DestinationResolver = DestinationResolver(sessionStore, userRepository, firebaseRemoteConfigWrapper)

fun provideSplashViewModel(
    splashRepository: TacRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
): TacViewModel = TacViewModel(splashRepository, dispatcherProvider)

/**
 * Composes the fetch use case with the RideSyncCondition supplied as BooleanAction.
 */
fun provideSplashInitializer(
    fetchInitAndAppConfigUseCase: FetchInitAndAppConfigUseCase,
    isComingFromNoSplashUseCase: BooleanAction,
): SplashInitUseCase =
    SplashInitUseCase(
        fetchInitAndAppConfigUseCase,
        isComingFromNoSplashUseCase,
    )

fun provideFetchInitAndAppConfigUseCase(
    rideDataRefresher: RideDataRefresher,
    appConfigInitializer: AppConfigInitializer,
    getAppConfigUseCase: AppConfigRepository,
    context: Context,
    updateStore: AppUpdateStore,
): FetchInitAndAppConfigUseCase =
    FetchInitAndAppConfigUseCase(
        rideDataRefresher,
        appConfigInitializer,
        getAppConfigUseCase,
        context,
        updateStore,
    )

/**
 * Returns RideSyncCondition typed as BooleanAction, the type provideSplashInitializer asks for.
 */
fun provideSplashConfigRepository(
    rideRepository: GetRideUseCase,
    predicate: RideSyncPredicate,
    getAppConfigUseCase: GetAppConfigUseCase,
): BooleanAction = RideSyncCondition(rideRepository, predicate, getAppConfigUseCase)

/**
 * ReceiptWorkScheduler is built with the Context, and callers see it only as ReceiptFetcher.
 */
fun provideSplashNavigator(context: Context): ReceiptFetcher = ReceiptWorkScheduler(context)

/**
 * Passes every collaborator straight through in declaration order, with no logic of its own.
 */
fun provideSplashScreenState(
    userRepository: UserRepository,
    setReferralUseCase: SetReferralUseCase,
    userNotLoginWishStateFlowStore: RidePreviewConfigHolder,
    giftAndCreditStateStore: ShareRideDataStore,
    userHasFixedCreditStore: PhoneNumberHolder,
    userBalanceCacheStore: RideRatingInfoDataStore,
    uiStateStore: UserDataStore,
    receiptFetcher: ReceiptFetcher,
    safetyRepository: ActiveSafetyStore,
    socketChannelsRepository: ChannelConfig,
    blockStateUseCase: BlockStateUseCase,
    suspendAction: SuspendAction,
    suspendTask: SuspendTask,
    coreServiceProvider: CoreServiceProvider,
    appScope: AppScope,
    rideRepository: RideRepository,
): UpdateCoreServicesUseCase =
    UpdateCoreServicesUseCase(
        userRepository,
        setReferralUseCase,
        userNotLoginWishStateFlowStore,
        giftAndCreditStateStore,
        userHasFixedCreditStore,
        userBalanceCacheStore,
        uiStateStore,
        receiptFetcher,
        safetyRepository,
        socketChannelsRepository,
        blockStateUseCase,
        suspendAction,
        suspendTask,
        coreServiceProvider,
        appScope,
        rideRepository,
    )

/**
 * Wraps the StartupApi proxy in RemoteInitRepository and exposes it as ApplicationInitializer.
 */
fun provideRemoteInitRepository(splashApi: StartupApi): ApplicationInitializer = RemoteInitRepository(splashApi)

/**
 * Both this function and provideSplashUserStore wrap the same app.state4.AppConfigRepository. They differ in
 * the interface they expose and in the implementation class behind it.
 */
fun provideSplashSessionStore(appConfigDataSource: app.state4.AppConfigRepository): GetAppConfigUseCase =
    GetAppConfigUseCaseImpl(appConfigDataSource)

/**
 * Registered as a factory, so each AppConfigSource injection gets a new
 * NetworkFirstAppConfigUseCase.
 */
fun provideSplashUserStore(appConfigDataSource: app.state4.AppConfigRepository): AppConfigSource =
    NetworkFirstAppConfigUseCase(appConfigDataSource)

fun provideSplashAppConfigStore(
    deviceInfoStore: DeviceInfoStore,
    userRepository: UserRepository,
    timeAssistant: TimeAssistant,
    persistentStorage: PersistentStorage,
): DeviceInfoUpdater =
    DeviceInfoUpdater(
        deviceInfoStore,
        userRepository,
        timeAssistant,
        persistentStorage,
    )

/**
 * Hands the StartupCoordinator single to StartupInitClearTask, which is exposed as Action2.
 */
fun provideStartupInitCleaner(startupInitRepository: StartupCoordinator): Action2 =
    StartupInitClearTask(startupInitRepository)

/**
 * The repository passed here is the StartupExperienceRepositoryImpl single.
 */
fun provideStartupExperienceProvider(startupExperienceSource: StartupExperienceRepository): StartupExperienceProvider =
    StartupExperienceProviderImpl(startupExperienceSource)

fun provideSplashContextAdapter(context: Context): AvailabilityChecker = ConnectivityAvailabilityChecker(context)

fun provideSplashTokenStore(persistentStorage: PersistentStorage): PushTokenSaver = PushTokenSaver(persistentStorage)

fun provideSplashDeviceInfo(context: Context): BroadcastVpnConnectivityUseCase = BroadcastVpnConnectivityUseCase(context)

fun provideSplashAuthRepository(
    taskTimeTracker: IntTask,
    crashReporterWrapper: CrashReporter,
): AppOpenEventTracker =
    AppOpenEventTracker(
        taskTimeTracker,
        crashReporterWrapper,
    )

/**
 * InitApi is aliased as StartupApi, and this function's result feeds provideRemoteInitRepository.
 */
fun provideSplashRetrofitService(retrofit: Retrofit): StartupApi = retrofit.create(StartupApi::class.java)

fun provideSplashGsonAdapter(gson: Gson): UpdateCache = AppUpdateCache(gson)

/**
 * AppUpdateRepository reads through the AppUpdateCache single created by provideSplashGsonAdapter.
 */
fun provideSplashFeatureRepository(cacheDataSource: UpdateCache): AppUpdateStore = AppUpdateRepository(cacheDataSource)

/**
 * TacRepository2 reaches the network only through the TacApi proxy passed in.
 */
fun provideSplashRemoteSource(splashApi: SplashApi): TacRepository = TacRepository2(splashApi)

fun provideSplashWorkerContext(context: Context): UpdateDeviceInfoScheduler = UpdateDeviceInfoScheduler(context)

/**
 * Forwards all seventeen collaborators to SplashViewModel in the order of its constructor.
 */
fun provideSplashViewModelState(
    authTokenStore: AuthTokenStore,
    userRepository: UserRepository,
    splashDataSource: GooglePlayServicesChecker,
    splashRepository: TacRepository,
    splashInitializer: SplashInitUseCase,
    splashPreferences: DestinationResolver,
    authRepository: AppOpenEventTracker,
    errorParser: ErrorMessageParser,
    getRideUseCase: GetRideUseCase,
    retryable: Retryable,
    updateCoreServicesUseCase: UpdateCoreServicesUseCase,
    pushTokenSaver: PushTokenSaver,
    updateDeviceInfoScheduler: UpdateDeviceInfoScheduler,
    getCurrentStateUseCase: SuperAppUserUseCase,
    fetchAppLogsConfigUseCase: FetchAppLogsConfigUseCase,
    startupExperienceSource: StartupExperienceRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
): SplashViewModel =
    SplashViewModel(
        authTokenStore,
        userRepository,
        splashDataSource,
        splashRepository,
        splashInitializer,
        splashPreferences,
        authRepository,
        errorParser,
        getRideUseCase,
        retryable,
        updateCoreServicesUseCase,
        pushTokenSaver,
        updateDeviceInfoScheduler,
        getCurrentStateUseCase,
        fetchAppLogsConfigUseCase,
        startupExperienceSource,
        dispatcherProvider,
    )

fun provideSplashWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

/**
 * Pairs the VPN broadcast use case with the dispatcher provider.
 */
fun provideSplashTimerViewModel(
    updatePassengerDeviceInfoUseCase: BroadcastVpnConnectivityUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
): VpnConnectivityStatusViewModel = VpnConnectivityStatusViewModel(updatePassengerDeviceInfoUseCase, dispatcherProvider)

/**
 * StaticDataSource here is the shared SuperAppInitRepositoryImpl, not a separate source.
 */
fun provideSplashFlowViewModel(
    staticDataSource: StaticDataSource,
    dispatcherProvider: CoroutineDispatcherProvider,
): ForceUpdateViewModel = ForceUpdateViewModel(staticDataSource, dispatcherProvider)
