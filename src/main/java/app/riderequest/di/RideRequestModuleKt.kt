/*
 * Declares the Koin definitions for the ride-request feature: location-trouble screens, ride
 * suggestions, search, crowdsourcing feedback, nearby cars and click tracking. Each entry tells
 * Koin how to build a type and how long to keep it. Single definitions live as long as the
 * container, factory definitions give a new object per injection, and view-model definitions are
 * kept by the screen that asks for them. Constructor arguments are found by type through get().
 * Retrofit interfaces are built from the graph's Retrofit, and two types are fetched from a
 * separate Koin container.
 */
@file:JvmName("RideRequestModuleKt")

package app.riderequest.di

import app.ride.location.CoordinatesProvider
import crowdsourcing.CrowdsourcingRepository
import app.editridereview.nav.EditDestinationScreenViewModel
import actionlogger.MainEventLogger
import actionlogger.MapInteractionLogger
import actionlogger.UiInteractionLogger
import gpsstatus.GpsStatusUseCase
import home.analytics.HomeScreenLogger
import app.mappins.LocationPinViewModel
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.locationtrouble.ui.LocationTroubleScreenViewModel
import locationtrouble.graph.LocationTroubleNavGraphImp
import app.locationtrouble.navigation.LocationTroubleNavGraph
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import app.koin.BellazaKoinContext
import app.crowdsourcing.CrowdsourcingService
import app.ride.api.PoiFeedbackApi as RideRequestRetrofitApi
import app.ride.api.RideSuggestionApi as RideRequestServiceApi
import ridelocation.RideLocationSource
import app.riderequest2.CabRequestStore
import app.riderequest2.LocationSuggestionRepositoryImpl
import app.riderequest2.LocationTroubleScreenRepositoryImp
import app.riderequest2.PassengerPurchaseFlowTracker
import app.riderequest2.RideSuggestionRepositoryImpl
import riderequestdomain.CabRequestFeedbackSubmitter
import riderequestdomain.LocationFallbackProvider
import riderequestdomain.LocationSourceResolver
import app.riderequest.domain.LocationTroubleScreenRepository
import app.ride7.PoiFeedbackSubmitter
import app.ride7.ReminderActionSubmitter
import riderequestdomain.RideLocationResolver
import riderequestdomain.RideRequestFlowController
import app.ride7.SearchRideRequestsUseCase
import app.riderequest2.GetLocationTroubleStateUseCaseImpl
import app.ride.request.ScreenState
import app.riderequest.domain.GetLocationTroubleStateUseCase
import app.riderequest.domain.CabClickTracker
import app.riderequest.domain.LocationClickTracker
import app.riderequest.domain.SuggestionClickTracker
import purchaseflow.GetPassengerPurchaseFlowMetaData
import app.riderequest.LocationSelectedByUserUseCase
import app.riderequest.RideSuggestionClickedByUserUseCase
import app.ride7.GetInitialLocationUseCase
import app.ride7.GetRideRequestBackPressDataUseCase
import app.ride7.RideRequestNextStepUseCase
import app.riderequest.domain.ShouldShowLocationTroubleScreenUseCase
import riderequest.viewmodel.BnplBlockerViewModel
import riderequest.viewmodel.FavoriteViewModel
import riderequest.viewmodel.RideRequestSearchViewModel
import riderequest.viewmodel.SelectLocationViewModel
import taxi.tap30.riderequest.domain.repository.search.RideRequestSearchRepository
import taxi.tap30.riderequest.domain.repository.search.RideRequestSearchRepositoryImpl as RideSearchRepositoryImpl
import kotlinx.coroutines.flow.Flow
import app.riderequest.RideRequestSelectLocationViewModel
import app.ridesuggestion.RideSuggestionLoader
import app.state4.RideRequestSuggestionsRepository
import app.state4.RideSuggestionRepository
import app.locationsuggestion.GetNearestSuggestionLatLngUseCase
import app.locationsuggestion.GetSmoothZoomUseCase
import app.locationsuggestion.GetSuggestedTitleUseCase
import app.locationsuggestion.StuckLocationUpdater
import taldalia.SuperAppEntryViewModel
import app.location7.FeedbackViewModel
import app.nearby2.FeedbackSender
import app.suggestion.SuggestionFeedbackRepository
import app.suggestion.SuggestionFeedbackRepository2
import taxi.tap30.api.SuggestionFeedbackAPI
import app.location7.AbstractNearbyViewModel
import app.nearby.datastore.InMemoryNearbyDataStore
import app.nearby.datastore.NearbyDataStore
import app.nearby2.NearbyRequestExecutor
import home.map.marker.MapNearbyLocationsViewModel
import map.nearby.SearchMapNearbyImpl
import nearby.remote.NearbyApi
import nearby.remote.NearbySearchServiceImpl
import nearby.search.NearbySearchService
import riderequest.viewmodel.CarLocationViewModel
import app.permission.usecase.GetGpsStatusUseCase
import location.status.LocationStatusStore
import permission.PermissionRepository

/**
 * Each call builds a new Module object. Definitions resolve lazily on first request, so their
 * order inside the block does not matter for wiring.
 */
public fun rideRequestModules(): Module = module {
  // Callers asking for GetLocationTroubleStateUseCase all receive the same instance of the
  // implementation.
  singleOf(::GetLocationTroubleStateUseCaseImpl) { bind<GetLocationTroubleStateUseCase>() }
  // This implementation is registered twice. Through ShouldShowLocationTroubleScreenUseCase it is one
  // shared instance, but through LocationTroubleScreenRepository (the factory below) every
  // injection gets a new object, so the two interfaces never share state.
  singleOf(::LocationTroubleScreenRepositoryImp) { bind<ShouldShowLocationTroubleScreenUseCase>() }
  // A factory, so each screen that injects the nav graph gets its own object.
  factoryOf(::LocationTroubleNavGraphImp) { bind<LocationTroubleNavGraph>() }
  viewModelOf(::LocationTroubleScreenViewModel)
  factoryOf(::LocationTroubleScreenRepositoryImp) { bind<LocationTroubleScreenRepository>() }
  // Registered under its own type only, with one instance per container. Every consumer reads and
  // writes the same store.
  singleOf(::CabRequestStore)
  singleOf(::RideSuggestionRepositoryImpl) { bind<RideSuggestionRepository>() }
  // These use cases and controllers are factories, so none of them keep state between injections.
  // Anything they must share has to come from a single they depend on.
  factoryOf(::RideRequestFlowController)
  factoryOf(::RideSuggestionLoader)
  factoryOf(::GetInitialLocationUseCase)
  factoryOf(::RideRequestNextStepUseCase)
  factoryOf(::GetRideRequestBackPressDataUseCase)
  factoryOf(::LocationSelectedByUserUseCase)
  factoryOf(::RideSuggestionClickedByUserUseCase)
  factoryOf(::GpsStatusUseCase)
  factoryOf(::CabRequestFeedbackSubmitter)
  // Its GpsStatus and permission inputs resolve through the factory and single definitions around
  // it.
  viewModelOf(::RideRequestSelectLocationViewModel)
  // The select-location view model reads the GPS status as the maps mini-app's permission module gives it.
  singleOf(::LocationStatusStore) { bind<PermissionRepository>() }
  factoryOf(::GetGpsStatusUseCase)

  // favorites
  viewModelOf(::FavoriteViewModel)

  // The caller must pass the Flow<ScreenState> with parametersOf when it requests this view model,
  // or resolution fails. The other six arguments are resolved by type from the graph.
  viewModel { (flow: Flow<ScreenState>) ->
    RideRequestSearchViewModel(
        screenStateFlow = flow,
        rideRequestInfoRepository = get(),
        rideRequestSearchUseCase = get(),
        searchSelectFeedbackUseCase = get(),
        submitPoiFeedbackUseCase = get(),
        errorParser = get(),
        coroutineDispatcherProvider = get(),
    )
  }
  // Unlike the search view model, this one takes a single ScreenState value, not a flow. Its other
  // eight arguments come from the graph by type.
  viewModel { (screenState: ScreenState) ->
    SelectLocationViewModel(
        checkTalnoRenUseCase = get(),
        getAppConfigUseCase = get(),
        rideRequestLocationSuggestionRepository = get(),
        uiInteractionActionLogger = get(),
        getPrebookRequestUseCase = get(),
        userEventLogger = get(),
        favoriteDataStore = get(),
        screenState = screenState,
        coroutineDispatcherProvider = get(),
    )
  }
  // These view models are built by constructor reference, with every argument resolved by type.
  viewModelOf(::BnplBlockerViewModel)
  factoryOf(::ReminderActionSubmitter)
  viewModelOf(::LocationPinViewModel)
  viewModelOf(::EditDestinationScreenViewModel)
  viewModelOf(::SuperAppEntryViewModel)

  // Ride Search
  factoryOf(::RideSearchRepositoryImpl) { bind<RideRequestSearchRepository>() }
  factoryOf(::SearchRideRequestsUseCase)
  factoryOf(::LocationSourceResolver)
  viewModelOf(::LocationTroubleNavigationViewModel)
  factoryOf(::HomeScreenLogger)
  // Requests for RideLocationSource and CoordinatesProvider get a new resolver or fallback
  // provider each time.
  factoryOf(::RideLocationResolver) { bind<RideLocationSource>() }
  factoryOf(::LocationFallbackProvider) { bind<CoordinatesProvider>() }
  // Retrofit's create builds the interface proxy once. The single keeps it, so all ride-suggestion
  // calls share one proxy and the Retrofit it came from.
  single<RideRequestServiceApi> { get<Retrofit>().create(RideRequestServiceApi::class.java) }

  // CrowdSourcing
  single<RideRequestRetrofitApi> { get<Retrofit>().create(RideRequestRetrofitApi::class.java) }
  // This is a single, so the repository is looked up in the other container on first request and
  // then cached here. Later lookups never return to that container. That container must already be
  // able to supply it at first use.
  single<CrowdsourcingRepository> { BellazaKoinContext.koin.get() }
  factoryOf(::PoiFeedbackSubmitter)
  // The crowdsourcing client stands in the map app's Koin graph (crowdsourcingModule).
  factory<CrowdsourcingService> { BellazaKoinContext.koin.get() }
  viewModelOf(::FeedbackViewModel)
  factoryOf(::FeedbackSender)
  // The concrete class is only reachable through SuggestionFeedbackRepository, with a new instance
  // per injection.
  factoryOf(::SuggestionFeedbackRepository2) { bind<SuggestionFeedbackRepository>() }
  single<SuggestionFeedbackAPI> { get<Retrofit>().create(SuggestionFeedbackAPI::class.java) }

  // Nearby: one store, so the search's updates reach the car markers.
  single<NearbyApi> { get<Retrofit>().create(NearbyApi::class.java) }
  // The search service is a factory, but it is built over the single NearbyApi proxy.
  factoryOf(::NearbySearchServiceImpl) { bind<NearbySearchService>() }
  singleOf(::InMemoryNearbyDataStore) { bind<NearbyDataStore>() }
  factoryOf(::SearchMapNearbyImpl) { bind<NearbyRequestExecutor>() }
  // Binding the view model to AbstractNearbyViewModel lets screens request it through the abstract
  // type.
  viewModelOf(::MapNearbyLocationsViewModel) { bind<AbstractNearbyViewModel>() }
  viewModelOf(::CarLocationViewModel)

  // One instance answers RideRequestSuggestionsRepository for the whole container. It is separate
  // from the RideSuggestionRepositoryImpl single above.
  singleOf(::LocationSuggestionRepositoryImpl) { bind<RideRequestSuggestionsRepository>() }
  factoryOf(::GetSuggestedTitleUseCase)
  factoryOf(::GetNearestSuggestionLatLngUseCase)
  factoryOf(::StuckLocationUpdater)
  factoryOf(::GetSmoothZoomUseCase)
  // The loggers are factories, so each consumer gets its own logger object.
  factoryOf(::MainEventLogger)
  factoryOf(::UiInteractionLogger)
  factoryOf(::MapInteractionLogger)

  // One PassengerPurchaseFlowTracker, built with two arguments resolved by type, answers all four
  // types: the metadata getter and the three click trackers. Clicks recorded through any tracker
  // therefore land in the same object that GetPassengerPurchaseFlowMetaData reads.
  single<GetPassengerPurchaseFlowMetaData> { PassengerPurchaseFlowTracker(get(), get()) } binds
      arrayOf(
          CabClickTracker::class,
          LocationClickTracker::class,
          SuggestionClickTracker::class,
      )
}
