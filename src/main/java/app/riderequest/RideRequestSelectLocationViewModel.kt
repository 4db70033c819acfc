/*
 * Backs the ride request location picker: it turns user picks of origin, destination or a ride
 * suggestion into analytics logs, updates to the shared CabRequestStore, and navigation decided by
 * the next-step use case. Results reach the screen three ways: the inherited State through
 * applyState, screenState, and one-shot Effect emissions, with navigation commands sent as
 * UiEffect lambdas run on the NavHostController. Every emission of the store recomputes which
 * locations count as selected and which favorites are disabled. The location source set through
 * setLocationMethod is read and reset by the next origin or destination pick.
 */
package app.riderequest

import analytics4.log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.map
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.ride.analytics.LocationSource
import app.ride.analytics.RideCdpTracker
import app.ride.request.CabRideRequestInfo
import app.ride.request.RideRequestState
import app.ride.request.ScreenState
import app.ride7.GetInitialLocationUseCase
import app.ride7.GetRideRequestBackPressDataUseCase
import app.ride7.RideRequestNextStepUseCase
import app.ridesuggestion.RideSuggestionLoader
import app.locationsuggestion.GetSmoothZoomUseCase
import taldalia.RideSuggestionFabUiModel
import taldalia.toRideSuggestionFabUiModel
import app.riderequest.LocationSelectedByUserUseCase
import app.riderequest.RideSuggestionClickedByUserUseCase
import app.riderequest2.CabRequestStore
import app.service.AppServiceFlowUseCase
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import com.zalrerex.cartographer.LatLng
import home.analytics.homeDestinationBottomSheetCollapsed
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import routes.RouteNames
import navigation.navigateAsSingleTop
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

class RideRequestSelectLocationViewModel(
  private val getRideRequestNextStepUseCase: RideRequestNextStepUseCase,
  private val rideRequestInfoRepository: CabRequestStore,
  private val getMapZoomUseCase: GetSmoothZoomUseCase,
  private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
  private val getInitialLocationUseCase: GetInitialLocationUseCase,
  private val getRideRequestBackPressDataUseCase: GetRideRequestBackPressDataUseCase,
  private val getRideSuggestionUseCase: RideSuggestionLoader,
  private val getSelectedServiceUseCase: AppServiceFlowUseCase,
  private val locationSelectedByUserUseCase: LocationSelectedByUserUseCase,
  private val rideSuggestionClickedByUserUseCase: RideSuggestionClickedByUserUseCase,
  private val rideCdpEventLogger: RideCdpTracker,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideRequestSelectLocationViewModel.State>(RideRequestSelectLocationViewModel.State(), coroutineDispatcherProvider) {

  /**
   * Starts as ScreenState.None and changes only through updateScreenState.
   */
  private val stateFlow = MutableStateFlow<ScreenState>(ScreenState.None)
  val screenState: StateFlow<ScreenState> = stateFlow.asStateFlow()

  private val effectChannel = MutableSingleEventFlow<Effect>()
  val specificEffect: SingleEventFlow<Effect> = effectChannel

  /**
   * Source reported with the next origin or destination pick; Map unless setLocationMethod ran
   * since the last pick or screen change.
   */
  private var locationMethod = LocationSource.Map

  /**
   * Returns the pending source and resets it to Map, so a non-map source is logged for one pick
   * only.
   */
  private fun consumeLocationMethod(): LocationSource {
    val currentMethod = locationMethod
    locationMethod = LocationSource.Map
    return currentMethod
  }

  /**
   * Resetting the source here keeps a source chosen on one screen from being logged for a pick
   * made after the screen changes.
   */
  fun updateScreenState(screenState: ScreenState) {
    stateFlow.value = screenState
    this.locationMethod = LocationSource.Map
  }

  fun setLocationMethod(method: LocationSource) {
    locationMethod = method
  }

  /**
   * panToDestination holds the camera target from a Destination step until the destination sheet
   * next reports its collapse state; the two sets come from computeSelectedLocations.
   */
  data class State(
    val initialLocation: LatLng? = null,
    val mapZoom: Float? = null,
    val panToDestination: LatLng? = null,
    val dalraTo: RideSuggestionFabUiModel? = null,
    val selectedLocations: ImmutableSet<LatLng> = persistentSetOf(),
    val disabledFavoriteLocations: ImmutableSet<LatLng> = persistentSetOf(),
  )

  /**
   * One-shot events for the screen, emitted on effectChannel.
   */
  sealed class Effect {
    data class AnimateMapToLocation(val latLng: LatLng) : Effect()
    data class PanToDestination(val latLng: LatLng) : Effect()
    data class NavigateToRidePreview(val requestInfo: CabRideRequestInfo) : Effect()
  }

  /**
   * Both start at construction, before the screen calls init with its request; each runs in its
   * own coroutine.
   */
  init {
    fetchRideSuggestion()
    observeSelectedLocations()
  }

  /**
   * Returns the currently selected [AppServiceType] provided by the [AppServiceFlowUseCase].
   */
  val appServiceType: AppServiceType
    get() = getSelectedServiceUseCase.execute().value

  /**
   * A null suggestion leaves dalraTo as it was; a failure is printed and the state is untouched.
   */
  private fun fetchRideSuggestion() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        val dalraTo = getRideSuggestionUseCase.execute()
        dalraTo?.let {
          applyState {
            copy(dalraTo = it.toRideSuggestionFabUiModel())
          }
        }
      }.onFailure { it.printStackTrace() }
    }
  }

  /**
   * An upstream error is printed by catch and then collection ends, so later store changes no
   * longer update the sets.
   */
  private fun observeSelectedLocations() {
    val selectedLocations = rideRequestInfoRepository.cabRequestInfo.map { computeSelectedLocations(it) }
    viewModelScope.launch(ioDispatcher()) {
      selectedLocations.catch { it.printStackTrace() }
        .collect { (selected, disabledFavorites) ->
          applyState {
            copy(selectedLocations = selected, disabledFavoriteLocations = disabledFavorites)
          }
        }
    }
  }

  /**
   * Traced cases: origin A with no destinations gives selected {A} and disabled {A}; one
   * destination D with no origin gives {D} and {D}; origin A with destination D gives {A, D} and
   * nothing disabled; no origin and no destinations gives two empty sets.
   */
  internal fun computeSelectedLocations(requestInfo: CabRideRequestInfo): Pair<ImmutableSet<LatLng>, ImmutableSet<LatLng>> {
    val destinations = requestInfo.destinations.map { it.toLatLng() }
    val origin = requestInfo.origin
    val disabledFavorites = mutableListOf<LatLng?>()
    if (requestInfo.destinations.isEmpty()) {
      // no destination yet: the origin's favorite is disabled
      disabledFavorites.add(origin?.toLatLng())
    } else if (requestInfo.destinations.size == 1 && origin == null) {
      // a single destination without origin: that destination's favorite is disabled
      disabledFavorites.add(requestInfo.destinations.firstOrNull()?.toLatLng())
    }

    // A missing origin is added as null and then dropped by filterNotNull; equal coordinates
    // collapse to one entry in the set.
    val selected = (destinations + origin?.toLatLng()).filterNotNull().toImmutableSet()
    val disabled = disabledFavorites.filterNotNull().toImmutableSet()
    return selected to disabled
  }

  /**
   * A null location clears the stored value.
   */
  internal fun updateLastStuckLocation(lng: LatLng?) {
    rideRequestLocationSuggestionRepository.lastStuckLocation = lng?.toCoordinates()
  }

  /**
   * One back press can send both effects: the single-top navigation first, then the camera
   * animation when a camera position is present.
   */
  fun backPressed() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        val data = getRideRequestBackPressDataUseCase.execute()
        if (data.shouldNavigateToOrigin) sendNavigateAsSingleTop()
        data.cameraPosition?.toLatLng()?.let { location ->
          effectChannel.emit(Effect.AnimateMapToLocation(location))
        }
      }.onFailure { it.printStackTrace() }
    }
  }


  /**
   * Reads the store's current value directly, so back is handled only while an origin is set.
   */
  fun canHandleBack(): Boolean =
    rideRequestInfoRepository.cabRequestInfo.value.origin != null

  fun clearData() = rideRequestInfoRepository.clearData()

  /**
   * The pending pan is emitted only when the sheet is collapsed, but it is cleared and the event
   * logged in both cases, so a pan left over from an expanded sheet is dropped.
   */
  fun destinationBottomSheetCollapsed(isSheetCollapsed: Boolean) {
    launch {
      if (isSheetCollapsed) {
        currentState.panToDestination?.let {
          effectChannel.emit(Effect.PanToDestination(it))
        }
      }
      log(homeDestinationBottomSheetCollapsed)
      applyState { copy(panToDestination = null) }
    }
  }

  /**
   * Log and store update run on the caller's thread before navigateToNextStep, so the next-step
   * use case sees the new destination.
   */
  fun destinationSelected(previousDestination: LatLng?, location: LatLng) {
    locationSelectedByUserUseCase.locationClicked(isDestination = true)
    rideCdpEventLogger.logDestinationSelected(
      latitude = location.latitude,
      longitude = location.longitude,
      method = consumeLocationMethod(),
    )

    // A known previous destination is replaced in place; otherwise the location is appended as a
    // new destination.
    if (previousDestination != null) {
      rideRequestInfoRepository.editDestination(
        previousDestination.toCoordinates(),
        location.toCoordinates(),
      )
    } else {
      rideRequestInfoRepository.addDestination(location.toCoordinates())
    }
    navigateToNextStep()
  }

  /**
   * Destination opens the destination route and keeps the camera target for a later pan; Origin
   * and SelectCity navigate to their routes; RequestPreview hands the request info to the screen
   * as an effect.
   */
  private fun navigateToNextStep() {
    launch {
      when (val step = getRideRequestNextStepUseCase.execute()) {
        is RideRequestState.Destination -> {
          sendNavigateToRoute(RouteNames.DestinationRoute.route())
          applyState {
            copy(panToDestination = step.cameraPosition.toLatLng())
          }
        }

        is RideRequestState.Origin -> sendNavigateToRoute(RouteNames.OriginRoute.route())
        is RideRequestState.RequestPreview -> effectChannel.emit(
          Effect.NavigateToRidePreview(step.requestInfo),
        )

        RideRequestState.SelectCity -> sendNavigateToRoute(RouteNames.RideRequestRoute.route())
      }
    }
  }

  /**
   * Runs in its own coroutine, so a failure here is printed without stopping the caller's
   * navigation.
   */
  private fun fetchDestinationSuggestions(origin: LatLng) {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        rideRequestLocationSuggestionRepository.updateDestinationSuggestions(origin.toCoordinates())
      }.onFailure { it.printStackTrace() }
    }
  }

  /**
   * A camera position passed in wins; the use case is asked only when none is given.
   */
  private fun fetchInitialLocation(initialLocation: LatLng?) {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        val location = initialLocation ?: getInitialLocationUseCase.execute()
        applyState { copy(initialLocation = location) }
      }.onFailure { it.printStackTrace() }
    }
  }

  /**
   * With no request the store is cleared for a fresh flow; otherwise it is replaced by the
   * request's origin and destinations, a missing destination list becoming empty.
   */
  fun init(initialRequest: RideRequestNto?) {
    fetchInitialLocation(initialRequest?.camera)
    if (initialRequest == null) {
      rideRequestInfoRepository.clearData()
      return
    }
    val requestInfo = CabRideRequestInfo(
      origin = initialRequest.selectedOrigin?.toCoordinates(),
      destinations = initialRequest.selectedDestinations.orEmpty().map { it.toCoordinates() },
    )
    rideRequestInfoRepository.setCabRideRequestInfo(requestInfo)
    // Skipped inside updateDestinationSuggestions when the request has no origin.
    updateDestinationSuggestions(initialRequest.selectedOrigin?.toCoordinates())
  }

  /**
   * Uses initialLocation as applied so far; if fetchInitialLocation has not finished, null is
   * stored as the last stuck location. Zoom is fetched only while the screen is visible.
   */
  fun movedToInitialLocation(isScreenVisible: Boolean) {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        updateLastStuckLocation(currentState.initialLocation)
        if (isScreenVisible) {
          val zoom = getMapZoomUseCase.execute()
          applyState { copy(mapZoom = zoom) }
        }
      }.onFailure(Throwable::printStackTrace)
    }
  }

  /**
   * The source is consumed synchronously, before the coroutine starts, so a later
   * setLocationMethod cannot change what this pick logs.
   */
  fun originSelected(location: LatLng) {
    locationSelectedByUserUseCase.locationClicked(isDestination = false)
    rideCdpEventLogger.logOriginSelected(
      latitude = location.latitude,
      longitude = location.longitude,
      method = consumeLocationMethod(),
    )

    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        // The origin is stored before the next step is computed, so the use case sees it.
        rideRequestInfoRepository.setCabOrigin(location.toCoordinates())
        fetchDestinationSuggestions(location)
        navigateToNextStep()
      }.onFailure { it.printStackTrace() }
    }
  }

  /**
   * Only notifies and logs, always with the Suggestion source; it neither consumes locationMethod,
   * updates the store nor navigates.
   */
  fun rideSuggestionClicked(dalraTo: RideSuggestionFabUiModel) {
    rideSuggestionClickedByUserUseCase.suggestionClicked()
    val origin = dalraTo.origin.location
    val destination = dalraTo.destination.location

    rideCdpEventLogger.logOriginSelected(
      latitude = origin.latitude,
      longitude = origin.longitude,
      method = LocationSource.Suggestion,
    )

    rideCdpEventLogger.logDestinationSelected(
      latitude = destination.latitude,
      longitude = destination.longitude,
      method = LocationSource.Suggestion,
    )
  }

  /**
   * Takes nullable Coordinates, unlike fetchDestinationSuggestions, so init can pass a missing
   * origin and have it ignored.
   */
  private fun updateDestinationSuggestions(origin: Coordinates?) {
    if (origin == null) return
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        rideRequestLocationSuggestionRepository.updateDestinationSuggestions(origin)
      }.onFailure { it.printStackTrace() }
    }
  }

  /**
   * The lambda runs with the NavHostController as receiver, which is passed on as this.
   */
  private fun sendNavigateAsSingleTop() {
    sendEffect(UiEffect.ApplyOnNavController {
      navigateAsSingleTop(this)
    })
  }

  // Opens the origin route, dropping any origin and destination entries from the back stack
  private fun navigateAsSingleTop(navController: NavHostController) =
    navController.navigateAsSingleTop(RouteNames.OriginRoute.route()) {
      navController.popBackStack(RouteNames.OriginRoute.route(), true)
      navController.popBackStack(RouteNames.DestinationRoute.route(), true)
    }

  /**
   * Plain navigation to the given route, without the back stack pops done for the origin route.
   */
  private fun sendNavigateToRoute(route: String) {
    sendEffect(UiEffect.ApplyOnNavController {
      navigate(route)
    })
  }
}
