/*
 * Holds a view state with the user's favorite places and the current app service type, and adds
 * new favorites. fetchSmartLocations loads the list as Loading, then Success or Failure, and the
 * in-memory favorites stream also writes Success whenever it emits. addFavorite looks for an
 * existing favorite with the same non-star icon. If it finds one, it offers it through
 * confirmationOnFavorite. Otherwise it emits the new location to smartLocationFlow, whose
 * collector in observeFavoritesUpdate stores it and refetches. That flow keeps no replay, so the
 * collector must already be running, as onCreate arranges, or emitted locations are lost.
 */
package app.favorite5

import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.favorite2.AddFavoriteUseCase
import app.favorite4.FavoriteSelector
import app.favorites3.FetchListUseCase
import app.favorites3.GetFavoritesUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.service.AppServiceProvider
import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import com.zalrerex.cartographer.LatLng
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.collections.immutable.ImmutableList as c_2
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates

public class FavoriteViewModel(
    private val getInMemoryFavorites: GetFavoritesUseCase,
    private val getFavorites: FetchListUseCase<Favorite>,
    private val addFavorite: AddFavoriteUseCase<Favorite>,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
    private val errorParser: ErrorMessageParser,
    private val userDataStore: UserDataStore,
    private val favoriteSelectedUseCase: FavoriteSelector,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FavoriteViewModel.FavoriteViewState>(
    FavoriteViewState(),
    coroutineDispatcherProvider
) {

    /** Job observing the in-memory favorite locations. */
    private var cancelableFavoritesJob: Job? = null

    /** Job adding the smart locations emitted by [smartLocationFlow] as favorites. */
    private var favoritesUpdateJob: Job? = null
    /**
     * Latest fetch job. Non-refresh fetches cancel it before they start, and refresh fetches leave
     * it running.
     */
    private var smartLocationsJob: Job? = null
    /**
     * Id of the existing favorite that matched the icon in the last addFavorite call.
     */
    private var cachedFavoriteId: Int = 0
    /**
     * Set early in every addFavorite call. Reading it before the first call throws.
     */
    private lateinit var cachedSmartLocation: SmartLocation

    /**
     * Null until addFavorite finds a favorite whose icon conflicts.
     */
    private val confirmationFavoriteLive = MutableLiveData<Favorite?>().apply { value = null }

    public val confirmationOnFavorite: MutableLiveData<Favorite?> = confirmationFavoriteLive

    /**
     * Loading works as a lock for addFavorite. Idle, Success or Failure releases it.
     */
    public val addFavoriteSingleLive: MutableLiveData<Resource<Favorite>> =
        MutableLiveData(Idle)

    /**
     * Smart locations waiting to be added as favorites.
     */
    private val smartLocationFlow = MutableSharedFlow<SmartLocation?>()

    /**
     * The refresh fetch is skipped if the list is already Success. The collectors start
     * afterwards.
     */
    override fun onCreate() {
        super.onCreate()
        fetchSmartLocations(true)
        observeFavoritesUpdate()
        observeUserChanges()
        observeServiceType()
    }

    public fun favoriteScreenCreated() {
        fetchSmartLocations()
    }

    public fun favoriteSelected(favorite: Favorite) {
        favoriteSelectedUseCase.execute(favorite.id)
    }

    /**
     * Refetches once for the first service type and again on every change. For example, Cab, Cab,
     * then another type gives two fetches.
     */
    public fun rideRequestScreenCreated() {
        launch {
            getApplicationServiceTypeUseCase.execute(this).distinctUntilChanged(
                areEquivalent = { old, new ->
                    old == new
                }
            ).collectLatest {
                fetchSmartLocations()
            }
        }
    }

    /**
     * Adds a favorite smart location. If a favorite with the same non-star icon already exists,
     * it is offered for confirmation instead.
     */
    public fun addFavorite(
        smartLocation: LatLng,
        title: String,
        address: String?,
        smartLocationType: SmartLocationType,
        iconId: Int
    ): Job = launch {

        /* If previously started a commit intention the next won't be accepted */
        if (addFavoriteSingleLive.value == Loading) {
            return@launch
        }
        // Set before the first suspension, so calls made while this one runs return early.
        addFavoriteSingleLive.value = Loading

        // New locations carry id 0, and a null address becomes an empty string in both Place
        // fields.
        val locationEntity = SmartLocation(
            0,
            Place(
                address ?: "",
                address ?: "",
                smartLocation.toCoordinates()
            ),
            title,
            smartLocationType,
            iconId
        )

        cachedSmartLocation = locationEntity
        try {
            withContext(ioDispatcher()) {
                val favoriteLocations = getFavorites.execute(false, this@launch)
                // Star icons never match, so several star favorites may exist. For example, iconId
                // 3 with an existing favorite of iconId 3 leads to confirmation instead of an add.
                val similarTypeLocation = favoriteLocations.firstOrNull {
                    it.iconId == iconId && it.iconId != SmartLocationIcon.STAR.id
                }
                if (similarTypeLocation != null) {
                    cachedFavoriteId = similarTypeLocation.id
                    // Replaces the first constructor value (0 above) with the matched favorite's
                    // id.
                    cachedSmartLocation = cachedSmartLocation.copy(cachedFavoriteId)
                    withContext(immediateDispatcher()) {
                        confirmationFavoriteLive.value = similarTypeLocation
                        // Releases the Loading lock, because no add happens until the user
                        // confirms.
                        addFavoriteSingleLive.value = Idle
                    }
                } else {
                    // The state stays Loading until the smartLocationFlow collector sets Success
                    // or Failure.
                    smartLocationFlow.emit(cachedSmartLocation)
                }
            }
        } catch (e: Throwable) {
            // A failed lookup sets Failure, which also releases the lock.
            e.printStackTrace()
            addFavoriteSingleLive.value =
                Failure(e, errorParser.parse(e))
        }
    }

    /**
     * Fetches favorite smart locations. When [refresh] is set and the locations are already loaded, nothing is
     * fetched.
     */
    public fun fetchSmartLocations(refresh: Boolean = false) {

        // A non-refresh call supersedes the earlier fetch. Refresh calls may overlap with one that
        // is still running.
        if (!refresh) {
            smartLocationsJob?.cancel()
        }

        smartLocationsJob = launch {

            /* Skip refreshing when the locations are already loaded */
            if (refresh && currentState.favoriteLocations is Success) {
                return@launch
            }

            applyState { copy(favoriteLocations = Loading) }

            try {

                val locations: List<Favorite> = withContext(ioDispatcher()) {
                    // The refresh flag is passed on to the use case unchanged.
                    getFavorites.execute(refresh, this@launch)
                }

                applyState {
                    copy(favoriteLocations = Success(persistentListOf(*locations.toTypedArray())))
                }
            } catch (e: Throwable) {
                // Rethrows if this job was cancelled, so a superseded fetch writes no Failure.
                ensureActive()
                // The state was set to Loading above, so it is Success here only if the in-memory
                // stream emitted in the meantime. That list is then kept.
                if (currentState.favoriteLocations !is Success) {
                    applyState {
                        copy(
                            favoriteLocations = Failure(
                                e,
                                errorParser.parse(e)
                            )
                        )
                    }
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels both earlier collectors so repeated calls don't stack them.
     */
    public fun observeFavoritesUpdate() {
        cancelableFavoritesJob?.cancel()
        favoritesUpdateJob?.cancel()
        cancelableFavoritesJob?.cancel()

        cancelableFavoritesJob = launch {
            try {
                withContext(ioDispatcher()) {
                    val mainFlow = getInMemoryFavorites.execute(this@launch)
                    // Each emission replaces the list, even while a fetch is Loading.
                    mainFlow.collect { locations: List<Favorite> ->
                        applyState {
                            copy(favoriteLocations = Success(persistentListOf(*locations.toTypedArray())))
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored.
            }
        }

        // Adds each non-null location that addFavorite emits.
        favoritesUpdateJob = launch {
            smartLocationFlow.filterNotNull().collect { smartLocation ->
                ensureActive()
                val favoriteLocation: Favorite = try {
                    withContext(ioDispatcher()) {
                        addFavorite.execute(smartLocation)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // An error sets Failure for this location only. The collector keeps handling
                    // later emissions.
                    addFavoriteSingleLive.value =
                        Failure(e, errorParser.parse(e))
                    return@collect
                }

                favoriteLocation.let {
                    withContext(immediateDispatcher()) {
                        // Success releases the lock, and the non-refresh fetch replaces any fetch
                        // still running.
                        addFavoriteSingleLive.value = Success(it)
                        fetchSmartLocations()
                    }
                }
            }
        }
    }

    private fun observeUserChanges() {
        launch {
            withContext(ioDispatcher()) {
                userDataStore.userAuthStatusStream.collect {
                    // Each past-init status asks for a refresh fetch. That fetch does nothing
                    // while the list is already Success.
                    if (it.isPastInit()) {
                        withContext(immediateDispatcher()) {
                            fetchSmartLocations(refresh = true)
                        }
                    }
                }
            }
        }
    }

    public fun observeServiceType() {
        launch {
            getApplicationServiceTypeUseCase.execute(this).collectLatest {
                // Only the latest service type is kept in the state.
                applyState { copy(appServiceType = it) }
            }
        }
    }

    /**
     * Starts as Idle with the Cab tile until the first fetch and the first service type arrive.
     */
    public data class FavoriteViewState(
        val favoriteLocations: Resource<c_2<Favorite>> = Idle,
        val appServiceType: AppServiceType = AppServiceType.Tile.Cab
    )
}
