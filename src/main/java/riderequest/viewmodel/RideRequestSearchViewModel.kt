/*
 * Runs address searches for the ride request screen and holds the query, the latest search result
 * and any pending POI feedback id in State. The query, the non-None screen mode and a retry
 * counter are combined, and each combination starts a search whose Loading, Success or Failure
 * replaces searchResult. Map camera positions arrive through cameraIdled and serve as the pickup
 * when no origin is chosen. Each screen state emission clears the query. Clicking a result sends
 * select feedback and then emits a one-off map effect on specificEffect.
 */
package riderequest.viewmodel

import androidx.lifecycle.viewModelScope
import app.address.AddressType
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.request.ScreenState
import app.ride.suggestion.SearchSelectFeedbackScheduler
import app.ride7.PoiFeedbackSubmitter
import app.ride7.SearchRideRequestsUseCase
import app.ridepreview.map.LocationGeometry
import app.ridepreview.map.RideRequestSearchItem
import app.riderequest2.CabRequestStore
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class RideRequestSearchViewModel(
  private val screenStateFlow: Flow<ScreenState>,
  private val rideRequestInfoRepository: CabRequestStore,
  private val rideRequestSearchUseCase: SearchRideRequestsUseCase,
  private val searchSelectFeedbackUseCase: SearchSelectFeedbackScheduler,
  private val submitPoiFeedbackUseCase: PoiFeedbackSubmitter,
  private val errorParser: ErrorMessageParser,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideRequestSearchViewModel.State>(
  initialState = State(),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

  /**
   * Stays null until the first cameraIdled call, and every search suspends until then, so results
   * remain Loading until the map reports a position.
   */
  private val originCoordinates = MutableStateFlow<Coordinates?>(null)

  // Bumped by retry() so the current query is searched again after a failure.
  private val retryCount = MutableStateFlow(0)

  fun cameraIdled(coordinates: Coordinates) {
    originCoordinates.value = coordinates
  }

  fun clearSearchQuery() {
    // Clearing goes through queryChanged, so it also hides any pending POI feedback.
    queryChanged("")
  }

  fun dismissPoiFeedback() {
    setPoiFeedbackUid(null)
  }

  private fun flowForSearchResults(
    query: String,
    type: AddressType,
  ): Flow<Resource<List<RideRequestSearchItem>>> = flow {
    emit(Loading)
    val resource = try {
      val origin = rideRequestInfoRepository.cabRequestInfo.value.origin
      val position = (originCoordinates.filterNotNull()).first()
      Success(
        rideRequestSearchUseCase.execute(
          addressType = type,
          query = query,
          // The chosen origin is the pickup; before one is chosen, the map position stands in.
          pickup = origin ?: position,
        ),
      )
    } catch (e: CancellationException) {
      // A search cancelled by a newer query or retry emits nothing more, so a stale result never
      // overwrites a newer one.
      return@flow
    } catch (err: Throwable) {
      // Any other error becomes a Failure that carries the parsed message.
      Failure(err, errorParser.parse(err))
    }
    emit(resource)
  }

  private fun observeQueryChanges() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        // Without distinctUntilChanged, every applyState call, including the one that stores
        // searchResult, would re-emit the same query and restart the search.
        val query = stateFlow().map { it.query }.distinctUntilChanged()
        // None states are dropped, so switching to None neither starts a search nor changes the
        // search type.
        val type = screenStateFlow.filter { it.isNotNone() }.map(::toSearchType)
          .distinctUntilChanged()
        // Nothing is emitted until both the query and the type flows have a value. retryCount
        // starts at 0, so it adds no wait. Typing "ca" and then "car" cancels the "ca" search via
        // flatMapLatest, and a retry re-emits the same pair to run it again.
        combine(query, type, retryCount) { a, b, _ -> a to b }
          .flatMapLatest { (query, searchType) -> flowForSearchResults(query, searchType) }
          .collect { searchResult -> applyState { copy(searchResult = searchResult) } }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  private fun observeScreenState() {
    viewModelScope.launch(ioDispatcher()) {
      // Upstream errors are logged and end this collection, after which screen changes no longer
      // clear the query.
      screenStateFlow.catch { it.printStackTrace() }
        .collect { clearSearchQuery() }
    }
  }

  private fun setPoiFeedbackUid(uid: String?) {
    applyState { withPoiFeedbackUid(uid, this) }
  }

  fun onSearchItemClick(item: RideRequestSearchItem) {
    // Kept only when the item asks for feedback and has a non-empty uid; otherwise null, which
    // hides any feedback prompt shown earlier.
    val poiUid = item.poiUid.takeIf { item.requiresPoiFeedback && !it.isNullOrEmpty() }
    setPoiFeedbackUid(poiUid)
    viewModelScope.launch(ioDispatcher()) {
      try {
        submitSearchSelectFeedback(item.id)
        // If submitting select feedback throws, the catch below skips the map effect entirely.
        when (val geometry = item.geometry) {
          null -> singleEventFlow.emit(
            MapEffect.AnimateMapToLocation(
              latLng = item.location.toLatLng(),
              zoomLevel = item.zoomLevel,
            ),
          )
          else -> singleEventFlow.emit(
            MapEffect.UpdateMapWithLocationGeometry(
              locationGeometry = geometry,
              latLng = item.location.toLatLng(),
              zoomLevel = item.zoomLevel,
            ),
          )
        }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  private fun toSearchType(screenState: ScreenState): AddressType = when (screenState) {
    ScreenState.Origin -> AddressType.Origin
    ScreenState.Destination -> AddressType.Destination
    ScreenState.Favorite -> AddressType.Favorite
    ScreenState.None -> AddressType.None
  }

  fun retry() {
    // Incrementing from 0 to 1 makes combine emit again with the unchanged query and type.
    retryCount.value++
  }

  fun queryChanged(value: String) {
    applyState { withQuery(value, this) }
    dismissPoiFeedback()
  }

  private suspend fun submitSearchSelectFeedback(searchId: String) {
    searchSelectFeedbackUseCase.coroutine(searchId)
  }

  fun submitPoiFeedback(liked: Boolean) {
    // Read before dismissing, because dismissPoiFeedback sets this field to null.
    val uid = currentState.poiFeedbackPoiUid
    dismissPoiFeedback()
    uid ?: return
    viewModelScope.launch(ioDispatcher()) {
      try {
        // Failures of the submission itself are dropped silently.
        runCatching { submitPoiFeedbackUseCase.execute(uid, liked) }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  /**
   * poiFeedbackPoiUid is non-null only while a feedback prompt is pending for that POI.
   */
  data class State(
    val query: String = "",
    val searchResult: Resource<List<RideRequestSearchItem>> = Idle,
    val poiFeedbackPoiUid: String? = null,
  )

  private fun withQuery(r: String, state: State) = state.copy(query = r)

  private fun withPoiFeedbackUid(uid: String?, state: State) = state.copy(poiFeedbackPoiUid = uid)

  /**
   * Effects are delivered as single events rather than state, so a map animation is not replayed
   * from stored state.
   */
  private val singleEventFlow = MutableSingleEventFlow<MapEffect>()
  val specificEffect: SingleEventFlow<MapEffect> = singleEventFlow

  init {
    observeScreenState()
    observeQueryChanges()
  }

  sealed class MapEffect {
    data class AnimateMapToLocation(
      val latLng: LatLng,
      val zoomLevel: Float?,
    ) : MapEffect()
    data class UpdateMapWithLocationGeometry(
      val locationGeometry: LocationGeometry,
      val latLng: LatLng,
      val zoomLevel: Float?,
    ) : MapEffect()
  }
}
