package app.ridepreview.di

import app.ride.action.LoadAction
import app.ride.action.SubmitAction
import app.ridepreview.api.PolygonLookupApi
import app.ridepreview.api.PrebookApi2
import app.ridepreview.api.SsnVerificationApi
import ridepreview.creditavailability.RideConfirmationViewModel
import app.datetime.format.ErrorMapper
import repository.LocationPoiRepository
import app.ixdadex.RidePreviewMetadataUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.prebook2.PreBookRepository
import app.prebook2.PrebookRepositoryImpl
import ridepreview.previewroute.PreviewServiceRouteViewModel
import ridepreview.previewsettings.RidePreviewSettingsViewModel
import ridepreview.usecase.IsServiceOptionsEnabledUseCase
import editdestinationoptions.EditDestinationOptionsGraph
import share.route.NavGraphProvider
import retrofit2.Retrofit
import app.errors2.PaymentSettingStateUseCase
import app.errors2.PeykRidePreviewViewModel
import app.errors2.RideRequestViewModel
import metadata.MetadataBuilder
import app.ride.suggestion.IntercityDestinationClickTracker
import taxi.tap30.passenger.utils.ServerExceptionParser
import app.ride.tracking.RidePreviewCancelTracker
import app.ride.tracking.RidePreviewHomeRedirectTracker
import app.ride.tracking.RideRequestTracker
import app.ride.tracking.ShahkarShownTracker
import trunksuggestion.ShouldShowTrunkSuggestionViewModel
import trunksuggestion.TrunkSuggestionViewModel
import ridepreview.usecase.CancelPrebookRequestUseCase
import ridepreview.usecase.GetPrebookRequestsUseCase
import ridepreview.usecase.GetPrebookSelectedDateFlowUseCase
import ridepreview.usecase.HasPrebookBadgeUseCase
import ridepreview.usecase.IsPrebookServiceEnabledUseCase
import ridepreview.usecase.LogGatewayErrorUseCase
import ridepreview.usecase.LogShahkarErrorDismissedUseCase
import ridepreview.usecase.ReportServiceOnboardingDisplayUseCase
import ridepreview.usecase.SeenPrebookOnboardingBadgeUseCase
import ridepreview.usecase.SetPrebookSelectedDateUseCase
import ridepreview.usecase.ShouldShowTrunkSuggestionUseCase
import usecase.ShouldShowPrebookBadgeUseCase

fun ridePreviewModule(): Module {
    return module {
        factory(qualifier = null) {
            RidePreviewCancelTracker(getUserIdUseCase = get())
        }
        factory(qualifier = null) {
            RidePreviewHomeRedirectTracker(getUserIdUseCase = get())
        }
        // Tied to the owner's ViewModelStore, so the same instance survives configuration changes.
        viewModel(qualifier = null) {
            PeykRidePreviewViewModel(peykRidePreviewSelectReDirectHomeEventLoggerUseCase = get(), peykRidePreviewReDirectCancelEventLoggerUseCase = get(), coroutineDispatcherProvider = get())
        }
        factory(qualifier = null) {
            LogGatewayErrorUseCase(getUserIdUseCase = get())
        }
        factory(qualifier = null) {
            LogShahkarErrorDismissedUseCase(getUserIdUseCase = get())
        }
        factory(qualifier = null) {
            ShahkarShownTracker(getUserIdUseCase = get())
        }
        factory(qualifier = null) {
            ServerExceptionParser(gson = get())
        }
        factory(qualifier = null) {
            ErrorMapper(gson = get())
        }
        viewModel(qualifier = null) {
            RideConfirmationViewModel(getSenderUseCase = get(), getReceiverUseCase = get(), getSelectedServiceRidePreview = get(), setRidePreviewParamsUseCase = get(), getPaymentSetting = get(), coroutineDispatcherProvider = get())
        }
        factory(qualifier = null) {
            PaymentSettingStateUseCase(creditDataStore = get())
        }
        // Registered only as MetadataBuilder, so resolving RidePreviewMetadataUseCase directly
        // finds no definition.
        factory<MetadataBuilder>(qualifier = null) {
            RidePreviewMetadataUseCase(getPassengerPurchaseFlowMetaData = get())
        }
        factory(qualifier = null) {
            IntercityDestinationClickTracker(getUserIdUseCase = get())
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
            RideRequestTracker(getUserIdUseCase = get())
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
            RideRequestViewModel(hintsDataStore = get(), createRideRequest = get(), rideRequestEventLoggerUserCase = get(), appScope = get(), ssnAuthorizationUseCaseInterface = get(), setRideRequestErrorUseCase = get(), errorParser = get(), isOptimisticRideRequestUseCase = get(), coroutineDispatcherProvider = get())
        }
        // The destructured itemKey must be passed with parametersOf at each injection site.
        // Without it, Koin fails to build this view model.
        viewModel(qualifier = null) { (itemKey: String) ->
            RidePreviewSettingsViewModel(selectedServiceKey = itemKey, inMemoryRidePreviewCacheRepository = get(), getSelectedServiceRidePreview = get(), getApplicationServiceTypeUseCase = get(), isExtraServiceOptionsAllowedUseCase = get(), getAppConfigUseCase = get(), getAppliedDiscountFlowUseCase = get(), rideCdpEventLogger = get(), coroutineDispatcherProvider = get())
        }
        // The settings graph's destination-options sheet.
        factory<NavGraphProvider> { EditDestinationOptionsGraph() }
        factoryOf(constructor = ::IsServiceOptionsEnabledUseCase)
        // Every constructor parameter is resolved by type with get(), so each needs a matching
        // definition.
        viewModelOf(constructor = ::TrunkSuggestionViewModel)
        factoryOf(constructor = ::IsPrebookServiceEnabledUseCase)
        factoryOf(constructor = ::ShouldShowPrebookBadgeUseCase)
        // A single instance for the app's lifetime, so any state it holds is shared by all
        // callers.
        singleOf(constructor = ::LocationPoiRepository)
        factoryOf(constructor = ::ShouldShowTrunkSuggestionUseCase)
        viewModelOf(constructor = ::ShouldShowTrunkSuggestionViewModel)
        viewModelOf(constructor = ::PreviewServiceRouteViewModel)
    }
}
