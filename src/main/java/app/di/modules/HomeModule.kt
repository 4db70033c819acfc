/*
 * Wires the home screen's dependencies into one Koin module: view models, use cases, action
 * handlers, state holders, repositories and Retrofit API clients. Koin builds nothing when the
 * module is declared; each definition runs when something first asks for its type. A `single`
 * keeps one shared instance, a `factory` builds a new one on every lookup, and a `viewModel` is
 * held by the requesting owner. Named qualifiers separate the sender and receiver variants of the
 * cached-info contracts. The Retrofit API clients depend on a Retrofit instance registered
 * elsewhere.
 */
package app.di.modules

import androidx.fragment.app.Fragment
import announcement.FullPageAnnouncementStore
import announcement2.FullPageAnnouncementHolder
import app.actions.CountAction
import app.actions.IndexAction
import app.actions.IndexedItemAction
import app.actions.SimpleAction as ItemInfoAction
import app.actions.ItemPositionAction
import app.actions.ItemsListAction
import app.actions.LoadItemAction
import app.actions.LoadItemsAction
import app.actions.RetryAction as ResetReceiverInfoAction
import app.actions.PersonInfoAction as UpdateItemAction
import app.analytics.events2.SelectDestinationSubmitLogger
import app.analytics.events2.SelectOriginSubmitLogger
import app.state4.ApplicationTypeStore
import app.state4.ApplicationTypeStoreImpl
import app.banner4.BannerFlowProvider
import app.banner.section.BannerFlowProviderImpl
import app.banner.section.BannerSectionProvider
import app.data.repository.BNPLReminderRepositoryImpl
import app.data.repository.ReminderRepository
import app.delivery.contacts.CancelAction
import app.delivery.contacts.ConfirmAction
import app.delivery.contacts.GetPersonInfoUseCase as GetPeykSenderUseCase
import app.delivery.contacts.PersonAction
import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.ReceiverInfoHolder as ReceiverInfoSource
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.RetryAction
import app.delivery.contacts.SenderInfoHolder as SenderInfoStore
import senderinfo.GetSenderInfoSource
import app.delivery.contacts.SenderStore
import app.delivery.contacts.SetPersonInfoStateAction
import app.delivery.contacts.SimpleAction
import app.hints.HintsFetcher
import app.home.announcement.AnnouncementViewModel
import app.banner3.GetFullPageAnnouncementUseCase
import app.home.usecase.BnplReminderUseCase
import app.home.usecase.HomeDestinationUseCase
import app.home.usecase.OriginBackSelectLogger
import app.home.usecase.OriginMenuSelectLogger
import app.incentive.usecase.GetIncentiveUseCase
import app.info.state.ReceiverInfoHolder
import app.info.state.ReceiverListStoreImpl
import app.info.state.SenderInfoHolder
import app.info.state.SenderStoreImpl
import feature.mylocation.MyLocationButtonProvider
import app.ride.request.ScreenState
import kotlinx.coroutines.flow.StateFlow
import app.map5.MapStateManagerViewModel
import app.map.snapping.RoadSnapper
import app.nearby.StickToRoadNearbyListener
import app.nearby.api.NearDriversApi
import app.nearby.api.RemoteOriginCarsRepository
import origin.OriginCarsRepository
import app.entrance.EntranceController
import app.passenger.handler.AttachmentHandler
import app.passenger.handler.CountHandler
import app.passenger.handler.IndexActionHandler
import app.passenger.handler.IndexedItemHandler
import app.passenger.handler.ItemInfoHandler
import app.passenger.handler.ItemPositionHandler
import app.passenger.handler.ItemsListHandler
import app.passenger.handler.LoadItemHandler
import app.passenger.handler.LoadItemsHandler
import app.passenger.handler.ResetReceiverInfoHandler
import app.passenger.handler.UpdateItemHandler
import app.reminder.ReminderReader
import app.reminder.ReminderUseCase
import app.reminder.ReminderWriter
import app.ridepreview.peyksender.PeykCachedPlaceDefaultViewModel
import app.ridepreview.peyksender.PeykCachedPlaceStatefulViewModel
import app.ridepreview.peyksender.PeykReceiversViewModel
import app.ridepreview.peyksender.PeykRequestFlowViewModel
import app.ridepreview.peyksender.PeykSenderViewModel
import app.service.AppServiceFlowUseCase
import app.service.AppServiceProvider
import app.ride8.ApplicationTypeProvider
import app.ride8.GetApplicationServiceTypeUseCase
import app.service.AppServiceSelector
import app.ride8.AppServiceTypeSetter
import coroutine.SuspendAction
import feature.home.cancellation.LateCancellationViewModel
import navigation.GraphProvider
import home.incentive.graph.IncentiveNavGraph
import home.incentive.ui.HomeIncentiveViewModel
import home.map.marker.CoroutineMapMovementManager
import map.control.MapController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import passenger.ridepreview.viewmodel.AppViewModel
import app.account.logout.SendFCMToken
import passenger.ridepreview.viewmodel.OriginScreenViewModel
import retrofit2.Retrofit
import wallet.api.BnplActionApi
import ridepreview.incentive.RidePreviewIncentiveViewModel
import senderinfo.DeleteAllInfoAction
import senderinfo.DeleteSenderAndReceiverAction
import senderinfo.DeleteSenderInfoAction
import senderinfo.GetPeykSenderAction
import app.delivery.contacts.GetPersonInfoUseCase
import senderinfo.GetSenderInfoAction
import senderinfo.ResetPeykSenderAction
import senderinfo.SetPeykPersonInfoStateAction
import senderinfo.UpdatePeykSenderAction
import senderinfo.UpdateReceiverInfoAction
import senderinfo.UpdateSenderInfoAction
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.feature.home.HomeViewModel
import unnamed.MyLocationButtonProviderImpl

/**
 * Each call returns a new Module value. Because lookups resolve by declared type, the same type
 * registered twice without different qualifiers would clash.
 */
fun homeModule(): Module = module {

    factory { OriginMenuSelectLogger(get(), get()) }
    factory { OriginBackSelectLogger(get(), get()) }
    viewModel { OriginScreenViewModel(get(), get(), get()) }

    // The two cached updaters come from the named definitions further down. Every unnamed `get()`
    // is matched to a constructor parameter by its type, so each of those types must be registered
    // in a loaded module. Otherwise creating this view model fails at runtime.
    viewModel {
        PeykRequestFlowViewModel(
            deleteAllPeykReceivers = get(),
            getSenderInfo = get(),
            getReceiverInfo = get(),
            getAllPeykReceivers = get(),
            updateCachedSender = get(named("UpdateCachedSender")),
            updateCachedReceiver = get(named("UpdateCachedReceiver")),
            deleteCachedReceiverInfo = get(),
            deleteCacheSenderInfo = get(),
            addPeykReceiverInfoUseCase = get(),
            editReceiverState = get(),
            setPeykSenderState = get(),
            updateAllReceivers = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Each of these is registered only under the interface in angle brackets. Asking for the
    // concrete handler class will not resolve.
    factory<SetPersonInfoStateAction> { SetPeykPersonInfoStateAction(get()) }
    factory<ItemsListAction> { ItemsListHandler(get()) }
    factory<UpdateItemAction> { UpdateItemHandler(get()) }
    factory<ItemPositionAction> { ItemPositionHandler(get()) }

    // One store lives for the whole Koin context, so every provider that receives it sees the same
    // application type.
    single<ApplicationTypeStore> { ApplicationTypeStoreImpl() }
    // ApplicationTypeProvider is registered twice: under its own class here and under
    // AppServiceFlowUseCase below. The two lookups build separate provider objects.
    factory<ApplicationTypeProvider> { ApplicationTypeProvider(get()) }
    // `bind` adds a second lookup type, so this factory answers requests for both
    // GetApplicationServiceTypeUseCase and AppServiceProvider.
    factoryOf(::GetApplicationServiceTypeUseCase) { bind<AppServiceProvider>() }
    factory<AppServiceFlowUseCase> { ApplicationTypeProvider(get()) }

    factory { SelectOriginSubmitLogger(get()) }
    factory { SelectDestinationSubmitLogger(get()) }
    factory { GetIncentiveUseCase(get()) }
    // A request for SuspendAction without a qualifier gets a HintsFetcher, so this can be the only
    // unqualified SuspendAction definition in the loaded modules.
    factory<SuspendAction> { HintsFetcher(get()) }

    // `factoryOf` resolves every constructor parameter by type. As a factory, each lookup
    // constructs a fresh HomeViewModel.
    factoryOf(::HomeViewModel)

    // The sender screen reads and writes through the "GetCachedSender" and "UpdateCachedSender"
    // definitions.
    viewModel {
        PeykSenderViewModel(
            getCachedInfo = get(named("GetCachedSender")),
            updateCachedInfo = get(named("UpdateCachedSender")),
            updateSenderInfo = get(),
            addPeykFavorite = get(),
            editPeykFavorite = get(),
            errorParser = get(),
            inMemoryProfileStreamUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    // The receiver screen mirrors the sender screen but uses the "GetCachedReceiver" and
    // "UpdateCachedReceiver" definitions.
    viewModel {
        PeykReceiversViewModel(
            addPeykReceiverInfo = get(),
            addPeykFavorite = get(),
            editPeykReceiverInfo = get(),
            getCachedReceiverInfo = get(named("GetCachedReceiver")),
            updateCachedPeykReceiverInfo = get(named("UpdateCachedReceiver")),
            editPeykFavorite = get(),
            getPeykReceiverInfo = get(),
            editReceiverState = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // These are the same kind of interface-only handler bindings as above, each built with a
    // single dependency resolved by type.
    factory<IndexedItemAction> { IndexedItemHandler(get()) }
    factory<CountAction> { CountHandler(get()) }
    factory<IndexAction> { IndexActionHandler(get()) }
    factory<LoadItemsAction> { LoadItemsHandler(get()) }
    factory<LoadItemAction> { LoadItemHandler(get()) }
    factory<ItemInfoAction> { ItemInfoHandler(get()) }

    // The default cached-place model is paired with the sender-side getter and updater.
    viewModel {
        PeykCachedPlaceDefaultViewModel(
            getCached = get(named("GetCachedSender")),
            updateCache = get(named("UpdateCachedSender")),
            coroutineDispatcherProvider = get()
        )
    }
    // The stateful cached-place model is paired with the receiver-side getter and updater.
    viewModel {
        PeykCachedPlaceStatefulViewModel(
            getCached = get(named("GetCachedReceiver")),
            updateCache = get(named("UpdateCachedReceiver")),
            coroutineDispatcherProvider = get()
        )
    }

    // Two definitions share each interface type, so the qualifier name is what selects sender or
    // receiver. An unqualified `get<GetSenderInfoSource>()` does not reach these definitions.
    factory<GetSenderInfoSource>(named("GetCachedSender")) { GetSenderInfoAction(get()) }
    factory<GetSenderInfoSource>(named("GetCachedReceiver")) { AttachmentHandler(get()) }
    // A typo in a name string at an injection site only shows up when that definition is resolved
    // at runtime.
    factory<PersonInfoAction>(named("UpdateCachedSender")) { UpdateSenderInfoAction(get()) }
    factory<PersonInfoAction>(named("UpdateCachedReceiver")) { UpdateReceiverInfoAction(get()) }

    // These holders are singles, so every object whose constructor asks for one of these types
    // receives the same instance.
    single<SenderInfoStore> { SenderInfoHolder() }
    single<ReceiverInfoSource> { ReceiverInfoHolder() }
    single<SenderStore> { SenderStoreImpl() }
    single<ReceiverListStore> { ReceiverListStoreImpl() }

    // A fresh action is built on each lookup. Its dependencies are whatever instances are
    // registered for its constructor parameter types.
    factory<PersonAction> { UpdatePeykSenderAction(get()) }
    factory<GetPeykSenderUseCase> { GetPeykSenderAction(get()) }
    factory<CancelAction> { DeleteSenderInfoAction(get()) }
    factory<ResetReceiverInfoAction> { ResetReceiverInfoHandler(get()) }
    // Both `get()` calls resolve by the parameter types of DeleteSenderAndReceiverAction's
    // constructor.
    factory<ConfirmAction> { DeleteSenderAndReceiverAction(get(), get()) }
    factory<RetryAction> { ResetPeykSenderAction(get()) }
    factory<SimpleAction> { DeleteAllInfoAction(get(), get()) }

    // The section provider is shared. The flow provider is rebuilt per lookup, and its repository
    // is resolved by the named constructor argument's type.
    single { BannerSectionProvider(get(), get()) }
    factory<BannerFlowProvider> {
        BannerFlowProviderImpl(bannerRepository = get())
    }
    factory { BnplReminderUseCase(get()) }

    // The repository is kept as one instance for the Koin context.
    single<OriginCarsRepository> { RemoteOriginCarsRepository(get()) }
    // `Retrofit.create` builds the API client once, and the single keeps it for reuse. This
    // requires a Retrofit definition in another loaded module.
    single<NearDriversApi> { get<Retrofit>().create(NearDriversApi::class.java) }
    single<LocationApi> { get<Retrofit>().create(LocationApi::class.java) }

    // The view model's four named arguments are each resolved by type when the view model is
    // created.
    factory { GetFullPageAnnouncementUseCase(get()) }
    viewModel {
        AnnouncementViewModel(
            getFullPageAnnouncementUseCase = get(),
            appConfigDataStore = get(),
            persistentStorage = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Both interfaces resolve to the single ReminderRepository instance.
    single<ReminderReader> { get<ReminderRepository>() }
    // Declaring these before ReminderRepository works because Koin resolves at lookup time, not in
    // declaration order.
    single<ReminderWriter> { get<ReminderRepository>() }
    // Reader and writer both point at this one object, so data stored through ReminderWriter is
    // held by the same instance that ReminderReader returns.
    single<ReminderRepository> { BNPLReminderRepositoryImpl(get(), get()) }
    single<BnplActionApi> { get<Retrofit>().create(BnplActionApi::class.java) }
    // Each lookup builds a new ReminderUseCase with every constructor parameter resolved by type.
    factoryOf(::ReminderUseCase)

    // Positional `get()` calls resolve in constructor order by type. Adding a constructor
    // parameter means adding another `get()` here.
    viewModel { AppViewModel(get(), get(), get(), get()) }
    factory { SendFCMToken(get(), get()) }
    // This view model takes seven dependencies, each resolved by its constructor parameter type.
    viewModel { RidePreviewIncentiveViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // One factory exposes the announcement (FullPageAnnouncement) store as FullPageAnnouncementHolder. Each lookup still
    // creates a new instance.
    factoryOf(::FullPageAnnouncementStore) {
        bind<FullPageAnnouncementHolder>()
    }

    // The factories below take their inputs from the caller's parameters.
    factory<MapController> { CoroutineMapMovementManager(get()) }
    // Parameters are destructured by position, so parametersOf must pass the Fragment first and
    // the screen-state flow second. A type mismatch fails only at runtime.
    factory { (fragment: Fragment, screenState: StateFlow<ScreenState>) ->
        EntranceController(fragment, screenState)
    }
    // The caller passes the RoadSnapper that the listener reports nearby data to.
    factory { (stickToRoad: RoadSnapper) ->
        StickToRoadNearbyListener(stickToRoad)
    }

    // The selector is a single, so all callers share one AppServiceTypeSetter instance.
    single<AppServiceSelector> { AppServiceTypeSetter(get()) }
    factoryOf(::HomeDestinationUseCase)
    // One location-button provider instance is shared across the context.
    single<MyLocationButtonProvider> { MyLocationButtonProviderImpl() }
    // This is registered as a plain factory through constructor resolution, not through the
    // `viewModel` DSL.
    factoryOf(::MapStateManagerViewModel)

    // Each lookup of GraphProvider returns a new IncentiveNavGraph.
    factory<GraphProvider> { IncentiveNavGraph() }
    factory { HomeIncentiveViewModel(get(), get()) }
    // `viewModelOf` resolves constructor parameters by type and scopes the instance to the
    // requesting ViewModelStoreOwner.
    viewModelOf(::LateCancellationViewModel)
}
