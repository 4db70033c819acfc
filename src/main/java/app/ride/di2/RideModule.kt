/*
 * Registers the ride screen's objects in a Koin module, so consumers get them by type instead of
 * building them. Single definitions hold one shared instance per container, used for stores,
 * timers, caches, repositories and Retrofit APIs whose state or setup must be shared. Factory
 * definitions build a new object on every lookup, and viewModel definitions tie their instance to
 * the requesting owner's lifecycle. Two view models take a runtime parameter from their host, and
 * all other arguments come from the container. The ride-service text choice is made at lookup time
 * from the current ride.
 */
package app.ride.di2

import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.ride.state.ShowUpTimeLabelManager
import app.ride.ui3.RideViewModel
import app.line.LinePriceDialogState
import app.line.LinePriceFinalizationStoreImpl
import app.line.LinePriceTimer
import app.map5.RideMapViewModel
import app.actions.ItemsListAction
import app.delivery.contacts.PersonAction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import feedbacktopbanner.FeedbackTopBannerViewModel
import app.passenger.handler.ItemsListHandler
import senderinfo.UpdatePeykSenderAction
import safety.state.SafetyPreferences
import polling.FetchRideUseCaseImp
import app.tip2.InRideTipViewModel
import inride.pricepreview.InRideSettingsViewModel
import kotlinx.coroutines.flow.StateFlow
import ride.waitingtime2.WaitingTimeViewModel
import taxi.tap30.passenger.domain.entity.Ride
import ui.editdestination.EditRideReviewViewModel
import ui.editdestination.UpdateRideSetting
import app.question.GetRideFeedbackUseCase
import app.question.GetRideQuestionUseCase
import app.question.RideQuestionResponseStore
import app.question.RideQuestionResponseStore2
import app.question.RideQuestionStore
import app.question.FetchAndStoreQuestionUseCase
import app.question.GetInNpsQuestionUseCase
import app.question.RemoteRideQuestionRepository
import app.question.RideFeedbackViewModel
import app.question.RideQuestionApi
import app.question.RideQuestionRepository
import app.question.RideQuestionViewModel
import app.question.SubmitRideQuestionUseCase
import retrofit2.Retrofit
import app.inridetopbanner.usecase.GetShowUpWaitingTimerInMillis
import app.ride.lineprice.UpdateLineCertainPriceShownState
import app.ride.service.DriverArrivingSoonDetector
import app.ride.service.LinePickUpDeadlineTimeUseCase
import app.payment.usecase2.DefaultRideState
import app.ride8.DriverArrivedRideIdCache
import app.ride8.DriverArrivedTimer
import app.ride8.GetEditedRideSettingsUseCase
import app.ride8.IsDriverArrivedTimerEnabledUseCase
import app.ride8.TimerUseCase
import app.ride8.UpdatePayerSelectionUseCase
import app.ride8.WaitingTimeTrackerOpener
import app.ridetype.RideServiceTypeUseCase
import app.safety.SafetyAvailabilityUseCase
import app.changedestination.ChangeDestinationApi
import app.changedestination.RemoteInRideOptionsRepository
import app.state4.EditedRideSettingsStateHolder
import app.state4.EditedRideSettingsStore
import app.state4.InRideOptionsRepository
import app.state4.ToggleState
import app.state4.WaitingTimeTrackerRepository
import app.state4.WaitingTimeTrackerRepositoryImpl
import app.visibility.AppStateRepository
import discount.RideDiscountCache
import inride.pricepreview.InRideOptionsPricePreviewRetryUseCase
import inride.pricepreview.InRideOptionsPricePreviewUseCase
import inride.ui.GetCabRideBottomSheetContentUseCase
import inride.ui.GetSafetyButtonStateUseCase
import passenger.safety.state.SafetyCardStateUseCase
import ride.bottomsheet.discount.GetInRideDiscountChangeMessageUseCase
import ride.bottomsheet.discount.RideDestinationPolicy
import ride.guide.CachedRideDiscountStore
import ride.mapping2.GetRideUseCase
import ride.presentation.RideItemsProvider
import ride.presentation.RideServiceTextProvider
import ride.waitingtime2.NotifyAddWaitingTimeDismissedUseCase
import ride.waitingtime2.ShowUpTimeStartUseCase
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

/**
 * Each call builds a new Module holding all of these definitions, so the container needs it loaded
 * before any of these types is requested.
 */
public fun createRideModule(): Module = module {
    // ── ShowUpTimeLabelManager (singleton) ────────────────────────────────────
    single {
        // Each get() resolves its argument by the declared parameter type, so the names only make
        // the mapping readable and can be reordered freely.
        ShowUpTimeLabelManager(
            timeAssistant = get(),
            showUpTimerStartTimeUseCase  = get(),
            context       = get(),
        )
    }

    // A fresh SafetyPreferences is built for each lookup, and it needs nothing from the container.
    factory { SafetyPreferences() }

    // Consumers ask for the LinePriceDialogState interface and get a new
    // LinePriceFinalizationStoreImpl each time, so instances share no in-memory fields and only
    // persistentStorage is common to them.
    factory<LinePriceDialogState> { LinePriceFinalizationStoreImpl(persistentStorage = get()) }

    // ── LinePriceTimer (singleton) ────────────────────────────────────────────
    single {
        // Every consumer of LinePriceTimer gets this same instance, so they all see one timer
        // state.
        LinePriceTimer(
            timeAssistant = get(),
        )
    }

    // ── RideViewModel (factory) ───────────────────────────────────────────────
    // All constructor dependencies are resolved from the container in declaration order.
    viewModelOf(::RideViewModel)

    // ── RideMapViewModel (factory) ──────────────────────────────────────────
    viewModel {
        // A definition here does not cover constructor changes: a new RideMapViewModel parameter
        // needs its own named get() line.
        RideMapViewModel(
            getRideExtraInfoUseCase = get(),
            appRepository                      = get(),
            getRideConfig                   = get(),
            getRideUseCase                    = get(),
            getRideRoutingUseCase                   = get(),
            coroutineDispatcherProvider                    = get(),
        )
    }

    viewModel {
        FeedbackTopBannerViewModel(
            getFeedbackUseCase = get(),
            updateShowUpDismissStateUseCase = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        // This is registered under the concrete FetchRideUseCaseImp type only, so a lookup by any
        // interface it implements would not find it.
        FetchRideUseCaseImp(
            rideRepository = get(),
            isInRideDataStore = get(),
            setRideExtraInfoUseCase = get(),
            addTippingInfoUseCase = get(),
            appRepository = get(),
            setRideUseCase = get(),
            getRideUseCase = get(),
            safetyDataStore = get()
        )
    }

    // These two bind interfaces to handlers, and each handler's single argument is resolved by
    // type at creation.
    factory<PersonAction> { UpdatePeykSenderAction(get()) }
    factory<ItemsListAction> { ItemsListHandler(get()) }

    // ── In-ride nav host view models ──────────────────────────────────────────
    // The secure-call loading flow is passed by the host from its DriverCallViewModel.
    viewModel { (secureCallLoading: StateFlow<Boolean>) ->
        InRideBottomSheetViewModel(
            secureCallLoading, get(), get(), get(),
            // The in-ride payment row: no state (row cleared) without a ride, uncertain price not flagged.
            DefaultRideState(get(), get()),
            get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // viewModelOf reads the constructor reference, so a parameter added to the constructor needs a
    // matching definition in the container or creation fails at lookup.
    viewModelOf(::EditRideReviewViewModel)
    viewModelOf(::InRideTipViewModel)
    // The waiting-time sheet passes the ride it edits.
    viewModel { (ride: Ride) ->
        InRideSettingsViewModel(ride, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModelOf(::WaitingTimeViewModel)

    // ── Their dependencies ────────────────────────────────────────────────────
    // Delivery rides (car or bike) read the delivery labels; any other ride, or none, the cab ones.
    factory<RideServiceTextProvider> {
        // The current ride is read when the provider is resolved, not later. A holder created
        // before the ride changes keeps the earlier choice.
        val serviceKey = get<GetRideUseCase>().ride.value?.serviceKey
        // With a serviceKey of "bike_delivery", uppercasing gives BIKE_DELIVERY and selects the
        // delivery texts. A null key skips valueOf and falls to the cab texts.
        when (serviceKey?.let { ServiceCategoryType.valueOf(it.uppercase()) }) {
            ServiceCategoryType.DELIVERY, ServiceCategoryType.BIKE_DELIVERY -> RideServiceTextProvider.DeliveryRideServiceTexts
            else -> RideServiceTextProvider.CabRideServiceTexts
        }
    }
    // Every ride, delivery included, gets the cab bottom-sheet content implementation here.
    factory<RideItemsProvider> { GetCabRideBottomSheetContentUseCase(get(), get(), get(), get()) }
    factory { RideServiceTypeUseCase() }
    // Lookups of SafetyCardStateUseCase return a new RideDestinationPolicy built from six resolved
    // dependencies.
    factory<SafetyCardStateUseCase> { RideDestinationPolicy(get(), get(), get(), get(), get(), get()) }
    // Stores are singles: their state is shared by the readers and writers.
    single { RideQuestionStore() }
    // Consumers depend on the RideQuestionResponseStore interface while one
    // RideQuestionResponseStore2 instance backs all of them.
    single<RideQuestionResponseStore> { RideQuestionResponseStore2() }
    factory { GetRideQuestionUseCase(get(), get(), get()) }
    // The Retrofit service proxy is created once, on first lookup, from the container's Retrofit
    // instance, which has to be resolvable at that point.
    single { get<Retrofit>().create(RideQuestionApi::class.java) }
    // The repository is a single over the API above, so every question use case shares one
    // repository object.
    single<RideQuestionRepository> { RemoteRideQuestionRepository(get()) }
    factory { SubmitRideQuestionUseCase(get(), get()) }
    factory { GetInNpsQuestionUseCase(get()) }
    factory { FetchAndStoreQuestionUseCase(get(), get(), get()) }
    // The question and feedback view models each resolve five dependencies by type, in constructor
    // order.
    viewModel { RideQuestionViewModel(get(), get(), get(), get(), get()) }
    viewModel { RideFeedbackViewModel(get(), get(), get(), get(), get()) }
    factory { GetRideFeedbackUseCase(get(), get(), get(), get()) }
    factory { SafetyAvailabilityUseCase(get(), get()) }
    factory { GetSafetyButtonStateUseCase(get(), get(), get()) }
    // One discount cache lives for the container, so the message use case below reads what other
    // consumers of RideDiscountCache stored.
    single<RideDiscountCache> { CachedRideDiscountStore() }
    factory { GetInRideDiscountChangeMessageUseCase(get(), get()) }
    factory { UpdateLineCertainPriceShownState(get()) }
    // One switch, flipped by the bottom sheet when the driver-arrived timer ends and read by
    // IsDriverArrivedTimerEnabledUseCase.
    single { ToggleState() }
    // TimerUseCase is shared like ToggleState, while the driver-arrived helpers below are rebuilt
    // per lookup and reach shared state only through what they resolve.
    single { TimerUseCase() }
    factory { DriverArrivedRideIdCache(get()) }
    factory { DriverArrivedTimer(get(), get()) }
    factory { IsDriverArrivedTimerEnabledUseCase(get(), get()) }
    factory { DriverArrivingSoonDetector(get()) }
    factory { ShowUpTimeStartUseCase() }
    factory { GetShowUpWaitingTimerInMillis(get(), get(), get()) }
    factory { LinePickUpDeadlineTimeUseCase(get()) }
    // The edited settings sit in one holder, so every consumer of EditedRideSettingsStore reads
    // and writes the same values.
    single<EditedRideSettingsStore> { EditedRideSettingsStateHolder() }
    factory { GetEditedRideSettingsUseCase(get()) }
    factory { UpdateRideSetting(get(), get()) }
    factory { UpdatePayerSelectionUseCase(get()) }
    factory { InRideOptionsPricePreviewUseCase(get()) }
    // This passes only the repository's state property, read when this factory runs, rather than
    // the repository itself.
    factory { InRideOptionsPricePreviewRetryUseCase(get<AppStateRepository>().state) }
    // This is a second Retrofit API built once from the same Retrofit instance. Its single
    // repository below wraps it.
    single { get<Retrofit>().create(ChangeDestinationApi::class.java) }
    single<InRideOptionsRepository> { RemoteInRideOptionsRepository(get()) }
    // The tracker repository is a single, so the two factories after it reach the same tracker
    // state when they resolve it.
    single<WaitingTimeTrackerRepository> { WaitingTimeTrackerRepositoryImpl(get()) }
    factory { NotifyAddWaitingTimeDismissedUseCase(get()) }
    factory { WaitingTimeTrackerOpener(get()) }

}
