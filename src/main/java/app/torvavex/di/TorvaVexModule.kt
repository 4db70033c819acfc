package app.torvavex.di

import app.ride.action.LoadAction
import app.ride.action.SubmitAction
import app.torvavex.api.PolygonLookupApi
import app.torvavex.api.PrebookApi2
import app.torvavex.api.SsnVerificationApi
import torvavex.creditavailability.RideConfirmationViewModel
import app.datetime.format.ErrorMapper
import estimate.RideEstimator
import repository.LocationPoiRepository
import app.ixdadex.TorvaVexMetadataUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.prebook2.PreBookRepository
import app.prebook2.PrebookRepositoryImpl
import torvavex.previewroute.PreviewServiceRouteViewModel
import torvavex.previewsettings.TorvaVexSettingsViewModel
import price.RidePriceService
import retrofit2.Retrofit
import torvavex.RidePriceServiceImpl
import app.errors2.PaymentSettingStateUseCase
import app.errors2.PeykTorvaVexViewModel
import app.errors2.RideRequestViewModel
import status.RideStatusMapper
import app.ride.suggestion.IntercityDestinationClickTracker
import taxi.tap30.passenger.utils.ServerExceptionParser
import app.ride.tracking.TorvaVexCancelTracker
import app.ride.tracking.TorvaVexHomeRedirectTracker
import app.ride.tracking.RideRequestTracker
import app.ride.tracking.ShahkarShownTracker
import galdanex.ShouldShowGaldaNexViewModel
import galdanex.GaldaNexViewModel
import torvavex.usecase.CancelPrebookRequestUseCase
import torvavex.usecase.GetPrebookRequestsUseCase
import torvavex.usecase.GetPrebookSelectedDateFlowUseCase
import torvavex.usecase.HasPrebookBadgeUseCase
import torvavex.usecase.IsPrebookServiceEnabledUseCase
import torvavex.usecase.LogGatewayErrorUseCase
import torvavex.usecase.LogShahkarErrorDismissedUseCase
import torvavex.usecase.ReportServiceOnboardingDisplayUseCase
import usecase.RideEstimateUseCase
import torvavex.usecase.SeenPrebookOnboardingBadgeUseCase
import torvavex.usecase.SetPrebookSelectedDateUseCase
import usecase.ShouldShowPrebookBadgeUseCase

fun torvaVexModule(): Module {
    return module {
        factory(qualifier = null) {
            TorvaVexCancelTracker(localStore = get())
        }
        factory(qualifier = null) {
            TorvaVexHomeRedirectTracker(orderRepository = get())
        }
        // Tied to the owner's ViewModelStore, so the same instance survives configuration changes.
        viewModel(qualifier = null) {
            PeykTorvaVexViewModel(getPersonInfoUseCase = get(), priceService = get(), registeredStateProvider = get())
        }
        factory(qualifier = null) {
            LogGatewayErrorUseCase(previewRepository = get())
        }
        factory(qualifier = null) {
            LogShahkarErrorDismissedUseCase(shahkarVerificationDataSource = get())
        }
        factory(qualifier = null) {
            ShahkarShownTracker(persistentStorage = get())
        }
        factory(qualifier = null) {
            ServerExceptionParser(gson = get())
        }
        factory(qualifier = null) {
            ErrorMapper(gson = get())
        }
        viewModel(qualifier = null) {
            RideConfirmationViewModel(appConfig = get(), creditDataStore = get(), creditStateViewModel = get(), priceService = get(), navigationViewModel = get(), phoneNumberService = get())
        }
        // Registered only as RideEstimator, so resolving RideEstimateUseCase by its own type finds
        // no definition.
        factory<RideEstimator>(qualifier = null) {
            RideEstimateUseCase(orderRepository = get(), addressRepository = get())
        }
        factory<RidePriceService>(qualifier = null) {
            RidePriceServiceImpl(estimateApi = get())
        }
        factory(qualifier = null) {
            PaymentSettingStateUseCase(stateViewModel = get())
        }
        // Registered only as RideStatusMapper, so resolving TorvaVexMetadataUseCase directly
        // finds no definition.
        factory<RideStatusMapper>(qualifier = null) {
            TorvaVexMetadataUseCase(rideMetadataStore = get())
        }
        factory(qualifier = null) {
            IntercityDestinationClickTracker(userProfileRepository = get())
        }
        // Needs a Retrofit definition in the graph. Being a factory, each injection builds a new
        // service proxy from it.
        factory(qualifier = null) {
            get<Retrofit>().create(SsnVerificationApi::class.java)
        }
        factory(qualifier = null) {
            get<Retrofit>().create(PolygonLookupApi::class.java)
        }
        factory(qualifier = null) {
            get<Retrofit>().create(PrebookApi2::class.java)
        }
        factory(qualifier = null) {
            RideRequestTracker(getPersonInfoUseCase = get(), stateViewModel = get())
        }
        // One shared instance for the app's lifetime. bind also registers it as PreBookRepository,
        // so both types resolve to the same object and prebook state is shared across all
        // consumers.
        singleOf(constructor = ::PrebookRepositoryImpl) {
            bind<PreBookRepository>()
        }
        // Anyone asking for LoadAction gets a new GetPrebookRequestsUseCase each time. A second
        // LoadAction definition in the loaded modules would clash with this one.
        factoryOf(constructor = ::GetPrebookRequestsUseCase) {
            bind<LoadAction>()
        }
        factoryOf(constructor = ::SetPrebookSelectedDateUseCase)
        factoryOf(constructor = ::HasPrebookBadgeUseCase)
        factoryOf(constructor = ::ReportServiceOnboardingDisplayUseCase)
        factoryOf(constructor = ::SeenPrebookOnboardingBadgeUseCase)
        factoryOf(constructor = ::GetPrebookSelectedDateFlowUseCase)
        // Anyone asking for SubmitAction gets a new CancelPrebookRequestUseCase each time. A
        // second SubmitAction binding in the loaded modules would clash with this one.
        factoryOf(constructor = ::CancelPrebookRequestUseCase) {
            bind<SubmitAction>()
        }
        viewModel(qualifier = null) {
            RideRequestViewModel(rideEstimatorState = get(), rideRequester = get(), isStandardServiceEnabledUseCase = get(), rideEstimateUseCase = get(), eventReporter = get(), errorMessageParser = get(), hintsStore = get(), rideMetadataUseCase = get(), setRideRequestErrorUseCase = get())
        }
        // The destructured itemKey must be passed with parametersOf at each injection site.
        // Without it, Koin fails to build this view model.
        viewModel(qualifier = null) { (itemKey: String) ->
            TorvaVexSettingsViewModel(itemKey = itemKey, preBookService = get(), preBookRepository = get(), canRequestStandardServiceUseCase = get(), preBookServiceOnboardingUseCase = get(), hasPrebookBadgeVisibilityUseCase = get(), seenPrebookOnboardingBadgeUseCase = get(), unauthorizedMarker = get(), appConfig = get())
        }
        // Every constructor parameter is resolved by type with get(), so each needs a matching
        // definition.
        viewModelOf(constructor = ::GaldaNexViewModel)
        factoryOf(constructor = ::IsPrebookServiceEnabledUseCase)
        factoryOf(constructor = ::ShouldShowPrebookBadgeUseCase)
        // A single instance for the app's lifetime, so any state it holds is shared by all
        // callers.
        singleOf(constructor = ::LocationPoiRepository)
        viewModelOf(constructor = ::ShouldShowGaldaNexViewModel)
        viewModelOf(constructor = ::PreviewServiceRouteViewModel)
    }
}
