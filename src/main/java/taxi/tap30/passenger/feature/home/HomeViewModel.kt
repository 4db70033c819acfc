/*
 * Holds the passenger home screen's ride-flow state (the current step, the origin, the
 * destinations, the search box, the service type and the selected origin text) and publishes it
 * through StatefulViewModel. Construction starts three background jobs: one copies the service
 * type flow into state, one relays home-destination events as single events, and one fetches
 * hints. Origin and destination choices update state and log the chosen point to
 * rideCdpEventLogger, together with how it was picked. The pick method is set through
 * setLocationSelectionMethod or setSearchResult, and each log consumes it back to Map. onCreate
 * loads the car icon bitmap with Glide.
 */
package taxi.tap30.passenger.feature.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.channels.BufferOverflow
import app.dispatch.DispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.originselect.RideFlowStep
import app.service.AppServiceProvider as ServiceTypeSource
import calendar.MapConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state4.AppConfigRepository
import ridepreview.SearchResult
import ridepreview.SelectedLocation
import app.architecture.StatefulViewModel
import androidx.lifecycle.MutableLiveData as MutableValue
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.ride.analytics.LocationSource as PackageType
import app.ride.analytics.RideCdpTracker as RideCdpEventLogger
import app.analytics.events2.SelectDestinationSubmitLogger
import app.analytics.events2.SelectOriginSubmitLogger
import app.home.usecase.HomeDestinationUseCase
import location4.LocationProvider2 as UserLocationDataStore
import coroutine.SuspendAction as FetchHintsUseCase
import ridepreview.search.SearchBoxState
import ride.rating.RatingAction as HomeDestinationEvent
import app.search.model.PreselectedFromSearch
import app.ride.suggestion.IntercityDestinationClickTracker as CitySearchItemClickLogger
import app.ride.suggestion.SearchApprovedUseCase
import app.config4.GetAppConfigUseCase
import app.state3.CoreServiceProvider as CurrentCoreService

/**
 * The initial state reads shouldSkipNps from the app config at construction; a null config or a
 * missing superAppDalraTo gives false because of the == true comparison.
 */
class HomeViewModel(
    private val applicationContext: Context,
    private val getHomeDestinationUseCase: HomeDestinationUseCase,
    private val appRepository: AppConfigRepository,
    private val userLocationDataStore: UserLocationDataStore,
    private val searchApprovedUseCase: SearchApprovedUseCase,
    private val getApplicationServiceType: ServiceTypeSource,
    private val selectOriginSubmitButtonClickedEventLoggerUseCase: SelectOriginSubmitLogger,
    private val selectDestinationSubmitButtonClickedEventLoggerUseCase: SelectDestinationSubmitLogger,
    private val getCurrentCoreService: CurrentCoreService,
    private val citySearchItemClickLoggerUseCase: CitySearchItemClickLogger,
    private val fetchHintsIfNeededUseCase: FetchHintsUseCase,
    private val rideCdpEventLogger: RideCdpEventLogger,
    getAppConfigUseCase: GetAppConfigUseCase,
    dispatcherProvider: DispatcherProvider = coroutineDispatcherProvider()
) : StatefulViewModel<HomeViewModel.State>(
    State(shouldSkipNpsForRideSuggestion = getAppConfigUseCase.execute().value?.superAppDalraTo?.shouldSkipNps == true),
    dispatcherProvider
) {

    val carIconBitmap = MutableValue<Bitmap>()
    /**
     * Computed once at construction: the last known location is preferred, and the
     * cached-or-default location is used only when the last one is null.
     */
    val initialLocation = (userLocationDataStore.lastLocation()
        ?: userLocationDataStore.getCachedOrDefaultLocation()).toLatLng()

    private val mutableHomeDestinationEvent = MutableSingleEventFlow<HomeDestinationEvent?>()
    val homeDestinationEvent = mutableHomeDestinationEvent.asSingleEventFlow()

    /**
     * Kept equal to the most recent state by onStateUpdated.
     */
    private var lastState = currentState

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never has to suspend, and a new collector receives
     * only the newest camera position.
     */
    private val originCameraFlow = MutableSharedFlow<LatLng>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private var searchResult: SearchResult? = null
    /**
     * Switched to Search by a non-null setSearchResult and reset to Map whenever
     * consumeLocationSelectionMethod reads it.
     */
    private var locationSelectionMethod: PackageType = PackageType.Map

    init {
        observeServiceType()
        observeHomeDestination()
        fetchHints()
    }

    private fun observeServiceType() {
        launch {
            // The collect call keeps running for the coroutine's lifetime, so each emitted service
            // type replaces appServiceType in state.
            withContext(immediateDispatcher()) {
                getApplicationServiceType.statedInFlow.collect { type ->
                    applyState {
                        copy(appServiceType = type)
                    }
                }
            }
        }
    }

    fun fetchHints() {
        launch {
            // Any failure from the hint fetch is caught here and discarded, so it never reaches
            // the coroutine's scope.
            runCatching {
                withContext(ioDispatcher()) {
                    fetchHintsIfNeededUseCase.execute()
                }
            }
        }
    }

    fun logCitySearchItemClicked() {
        citySearchItemClickLoggerUseCase.execute()
    }

    fun logDestinationSubmitButtonClicked() {
        selectDestinationSubmitButtonClickedEventLoggerUseCase.execute()
    }

    fun logOriginSubmitButtonClicked() {
        selectOriginSubmitButtonClickedEventLoggerUseCase.execute()
    }

    fun confirmDestinations(destinations: List<Coordinates>) {
        // State is updated even for an empty list, but only a non-empty list logs (using its last
        // point) and consumes the selection method; with an empty list the method carries over to
        // the next selection.
        setDestinations(destinations)
        destinations.lastOrNull()?.let {
            rideCdpEventLogger.logDestinationSelected(
                latitude = it.latitude,
                longitude = it.longitude,
                method = consumeLocationSelectionMethod()
            )
        }
    }

    // Returns the current selection method and resets it to Map.
    fun consumeLocationSelectionMethod(): PackageType {
        val method = locationSelectionMethod
        locationSelectionMethod = PackageType.Map
        return method
    }

    override fun onCreate() {
        super.onCreate()
        loadCarIcons()
    }

    fun loadCarIcons() {
        Glide.with(applicationContext)
            .asBitmap()
            .load(R.drawable.ic_map_car)
            .override(MapConstants.carsSize, MapConstants.carsSize)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Both this load and the service icon load below write carIconBitmap, so
                    // whichever finishes last decides the bitmap.
                    carIconBitmap.value = resource
                }

                // Nothing is cleared here, so carIconBitmap keeps the last delivered bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // Warms Glide's cache with each service's icons; a null core service or a null services
        // map skips this step.
        getCurrentCoreService.invoke()?.services?.values?.forEach { serviceConfig ->
            Glide.with(applicationContext).load(serviceConfig.mapCarIconUrl).preload()
            Glide.with(applicationContext).load(serviceConfig.iconUrl).preload()
            Glide.with(applicationContext).load(serviceConfig.mapCarIconUrl).preload()
        }

        // Only the first entry of the services map is used. Its map car icon, when present, is
        // sized like the bundled icon.
        getCurrentCoreService.invoke()?.services?.entries?.firstOrNull()?.value?.mapCarIconUrl?.let { map ->
            Glide.with(applicationContext)
                .asBitmap()
                .load(map)
                .override(MapConstants.carsSize, MapConstants.carsSize)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        carIconBitmap.value = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    fun needsRestart(): Boolean {
        // Returns true only when no app config is cached.
        return appRepository.getCachedAppConfig() == null
    }

    fun sendSearchFeedbackIfNeeded(latLng: LatLng) {
        // The pending result is captured as it before searchResult is cleared, so the launched
        // request still sends its id, while later calls find null and send nothing.
        searchResult?.let {
            launch {
                withContext(ioDispatcher()) {
                    searchApprovedUseCase.execute(
                        PreselectedFromSearch(
                            searchResultId = it.id,
                            selectedLocation = latLng.toCoordinates()
                        )
                    )
                }
            }
            searchResult = null
        }
    }

    fun observeHomeDestination() {
        // Events are collected on the IO dispatcher and re-emitted as single events, so each one
        // reaches one consumer.
        launch(ioDispatcher()) {
            getHomeDestinationUseCase.execute().collect {
                mutableHomeDestinationEvent.emit(it)
            }
        }
    }

    fun selectOrigin(origin: LatLng, fromCity: Boolean) {
        applyState {
            copy(
                origin = SelectedLocation(origin, isApproved = true),
                currentPage = RideFlowStep.DestinationSelect,
                searchBoxState = SearchBoxState.Collapsed
            )
        }
        if (!fromCity) {
            sendSearchFeedbackIfNeeded(origin)
        }
        searchResult = null

        // Consumes the pick method; for example, after setSearchResult(result) this logs Search,
        // and a following confirmDestinations logs Map unless the method is set again.
        rideCdpEventLogger.logOriginSelected(
            latitude = origin.latitude,
            longitude = origin.longitude,
            method = consumeLocationSelectionMethod()
        )
    }

    fun setDestinations(destinations: List<Coordinates>) {
        applyState {
            // The mapped list replaces any earlier destinations, and every entry gets
            // isOriginSelected = true.
            copy(destinations = destinations.map { destination ->
                SelectedLocation(destination.toLatLng(), isApproved = true)
            })
        }
    }

    fun setLocationSelectionMethod(method: PackageType) {
        locationSelectionMethod = method
    }

    fun setSearchResult(searchResult: SearchResult?) {
        this.searchResult = searchResult
        // A null result clears the pending search but leaves the current selection method as it
        // is.
        if (searchResult != null) locationSelectionMethod = PackageType.Search
    }

    fun updateOriginCamera(cameraPosition: LatLng) {
        // Never suspends; with the buffer settings above, an older unread position is dropped.
        originCameraFlow.tryEmit(cameraPosition)
    }

    fun updateSearchBoxState(state: SearchBoxState) {
        applyState {
            copy(searchBoxState = state)
        }
    }

    fun updateSelectedOrigin(value: String) {
        applyState {
            copy(currentSelectedOrigin = value)
        }
    }

    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        // Runs after the base class handles the update, keeping lastState in step with every new
        // state.
        lastState = currentState
    }

    /**
     * shouldSkipNpsForRideSuggestion has no default, so it must be given when the state is
     * created; every other field starts at the origin-select step with an empty selection.
     */
    data class State(
        val currentPage: RideFlowStep = RideFlowStep.DrareBex,
        val origin: SelectedLocation = SelectedLocation(null, isApproved = false),
        val destinations: List<SelectedLocation> = emptyList(),
        var maxDestinationsCount: Int = 1,
        val searchBoxState: SearchBoxState = SearchBoxState.Collapsed,
        val currentSelectedOrigin: String = "",
        val appServiceType: AppServiceType = AppServiceType.Tile.Cab,
        val shouldSkipNpsForRideSuggestion: Boolean,
        val titles: List<String> = emptyList()
    )
}
