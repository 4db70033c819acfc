package app.torvavex.di

import app.ride.action.LoadAction
import app.ride.action.SubmitAction
import app.torvavex.api.PolygonLookupApi
import app.torvavex.api.PrebookApi2
import app.torvavex.api.SsnVerificationApi
import torvavex.creditavailability.RideConfirmationViewModel
import app.datetime.format.ErrorMapper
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
import torvavex.usecase.IsServiceOptionsEnabledUseCase
import mivator.MivaTorGraph
import share.route.NavGraphProvider
import retrofit2.Retrofit
import app.errors2.PaymentSettingStateUseCase
import app.errors2.PeykTorvaVexViewModel
import app.errors2.RideRequestViewModel
import metadata.MetadataBuilder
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
import torvavex.usecase.SeenPrebookOnboardingBadgeUseCase
import torvavex.usecase.SetPrebookSelectedDateUseCase
import torvavex.usecase.ShouldShowGaldaNexUseCase
import usecase.ShouldShowPrebookBadgeUseCase

fun torvaVexModule(): Module {
    return module {
        factory(qualifier = null) {
            TorvaVexCancelTracker(getUserIdUseCase = get())
        }
        factory(qualifier = null) {
            TorvaVexHomeRedirectTracker(getUserIdUseCase = get())
        }
        // Tied to the owner's ViewModelStore, so the same instance survives configuration changes.
        viewModel(qualifier = null) {
            PeykTorvaVexViewModel(peykTorvaVexSelectReDirectHomeEventLoggerUseCase = get(), peykTorvaVexReDirectCancelEventLoggerUseCase = get(), coroutineDispatcherProvider = get())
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
            RideConfirmationViewModel(getSenderUseCase = get(), getReceiverUseCase = get(), getSelectedServiceTorvaVex = get(), setTorvaVexParamsUseCase = get(), getPaymentSetting = get(), coroutineDispatcherProvider = get())
        }
        factory(qualifier = null) {
            PaymentSettingStateUseCase(creditDataStore = get())
        }
        // Registered only as MetadataBuilder, so resolving TorvaVexMetadataUseCase directly
        // finds no definition.
        factory<MetadataBuilder>(qualifier = null) {
            TorvaVexMetadataUseCase(getPassengerPurchaseFlowMetaData = get())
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
            TorvaVexSettingsViewModel(selectedServiceKey = itemKey, inMemoryTorvaVexCacheRepository = get(), getSelectedServiceTorvaVex = get(), getApplicationServiceTypeUseCase = get(), isExtraServiceOptionsAllowedUseCase = get(), getAppConfigUseCase = get(), getAppliedDiscountFlowUseCase = get(), rideCdpEventLogger = get(), coroutineDispatcherProvider = get())
        }
        // The settings graph's destination-options sheet.
        factory<NavGraphProvider> { MivaTorGraph() }
        factoryOf(constructor = ::IsServiceOptionsEnabledUseCase)
        // Every constructor parameter is resolved by type with get(), so each needs a matching
        // definition.
        viewModelOf(constructor = ::GaldaNexViewModel)
        factoryOf(constructor = ::IsPrebookServiceEnabledUseCase)
        factoryOf(constructor = ::ShouldShowPrebookBadgeUseCase)
        // A single instance for the app's lifetime, so any state it holds is shared by all
        // callers.
        singleOf(constructor = ::LocationPoiRepository)
        factoryOf(constructor = ::ShouldShowGaldaNexUseCase)
        viewModelOf(constructor = ::ShouldShowGaldaNexViewModel)
        viewModelOf(constructor = ::PreviewServiceRouteViewModel)
    }
}
