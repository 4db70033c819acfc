/*
 * Returns four modules that are loaded together: the inline definitions plus rideDataStoreModule,
 * rideMapModule and rfoModule. Koin invokes a factory's definition object on every lookup and a
 * single's only once per container. "bind" adds a second type that the same definition answers to.
 */
@file:JvmName("RideModuleKt2")

package app.di7

import app.bottomsheet.guide.GetBottomSheetAnimatingGuideUseCase
import app.bottomsheet.guide.GetBottomSheetTextGuideUseCase
import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import app.bottomsheet.guide.RideForOthersChecker
import app.coriderjusticeui.CoRiderJusticeViewModel
import app.ride.usecase.AsyncCreateRideRequest
import app.state4.CoroutineRideRequestRepository
import app.state4.RideRequestRepository
import chat.ui.StickerViewModel
import multirequest.GetMultiRequestBatch
import multirequest.MultiRequestBatchCreateUseCase
import multirequest.MultiRequestBatchFetchUseCase
import multirequest.MultiRequestServicesFetchUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.ResetEditedRideSettingsUseCase
import ride.presentation.BaseDriverInfoMapper
import ride.presentation.IntFlowSource
import retrofit2.Retrofit
import ride.request2.RideRequester
import ride.waitingtime2.GetWaitingTimeSuggestionUseCase
import taxi.tap30.passenger.api.RideRequestApi
import usecase.notification.RideVibrator

/**
 * The in-ride bindings, built from the ride definitions in this package, with the ride data store.
 */
fun rideModule(): List<Module> = listOf<Module>(
    module {
        // A lookup of BaseDriverInfoMapper runs this same factory, so it gets a new instance just
        // as a lookup by the definition's own return type does.
        factory(definition = ActionDefinition()) bind BaseDriverInfoMapper::class
        single(definition = ChainDefinition())
        factory(definition = ComposeActionDefinition()) bind IntFlowSource::class
        factory(definition = CompositeDefinition())
        single(definition = CounterWrapperDefinition())
        factory(definition = DetailWrapperDefinition()) bind GetMultiRequestBatch::class
        // For a single with bind, one instance answers both its own type and the bound use case
        // type.
        single(definition = FeedWrapperDefinition()) bind MultiRequestBatchCreateUseCase::class
        single(definition = ItemWrapperDefinition()) bind MultiRequestBatchFetchUseCase::class
        single(definition = ListWrapperDefinition()) bind MultiRequestServicesFetchUseCase::class
        // One repository: the multi-request use cases above share its batch flow.
        single<RideRequestRepository> { CoroutineRideRequestRepository(get(), get()) }
        // Retrofit builds the RideRequestApi implementation once. A Retrofit binding must come
        // from a loaded module, or this lookup throws.
        single { get<Retrofit>().create(RideRequestApi::class.java) }
        factory { GetBottomSheetAnimatingGuideUseCase(get()) }
        factory { GetBottomSheetTextGuideUseCase(get()) }
        factory { RideForOthersChecker(get()) }
        // Each get() resolves one constructor argument by its parameter type, so the number of
        // calls must match the constructor.
        factory { GetWaitingTimeSuggestionUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
        // androidContext() throws unless Koin was started with an Android context.
        factory { RideVibrator(androidContext()) }
        // Callers ask for RideRequester; the AsyncCreateRideRequest type itself is not bound here.
        factory<RideRequester> { AsyncCreateRideRequest(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single(definition = LocalStateStoreDefinition())
        factory(definition = ModelWrapperDefinition()) bind ResetEditedRideSettingsUseCase::class
        single(definition = NoOpDefinition())
        single(definition = PairDefinition())
        single(definition = PlaceholderDefinition()) bind GetRideAddressesUseCase::class
        // The result is cast on each resolution, so a definition that returns another type throws
        // ClassCastException here.
        viewModel<CoRiderJusticeViewModel> { ProfileViewModelDefinition().invoke(this, it) as CoRiderJusticeViewModel }
        factory(definition = RouterDefinition())
        viewModel<RideRedesignedBottomSheetTopBarViewModel> { ScreenViewModelDefinition().invoke(this, it) as RideRedesignedBottomSheetTopBarViewModel }
        single(definition = SessionDefinition())
        single(definition = StubDefinition())
        viewModel<StickerViewModel> { TextViewModelDefinition().invoke(this, it) as StickerViewModel }
    },
    rideDataStoreModule(),
    app.ridemapsetup.di.rideMapModule(),
    rfoModule(),
)
