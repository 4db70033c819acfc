/*
 * View model behind adding a saved favorite location, exposing a FavoriteViewState in which
 * addFavoriteState tracks the write request and subGraphNavState tells the UI which sheet to show.
 * A map-button click either opens the location-picker sheet or builds a SmartLocation and checks
 * whether a favorite of the same type already exists. With no duplicate it saves right away; with
 * one, it keeps both items and shows a confirmation sheet, and confirming removes the old favorite
 * before saving the new one. Because of this, the confirm call must come only after an addFavorite
 * that found a duplicate.
 */
package app.favorite.addfavorite

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.favorite2.AddFavoriteUseCase
import app.favorite2.RemoveFavoriteUseCase
import app.favorite4.AddCabFavoriteAnalyticsHandler
import app.favorite4.DuplicateFavoriteChecker
import app.favorite4.FavoriteIconMapper
import app.favorite4.FavoriteLocationMapper
import model.FavoriteInputs
import app.location.mapmovement.GetLocationAddressUseCase
import app.ride8.GetMapStyleUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.service.AppServiceProvider
import app.architecture.StatefulFlowViewModel
import app.utils.clearErrors
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates

class AddFavoriteViewModel(
  private val duplicateFavoriteChecker: DuplicateFavoriteChecker,
  private val addFavorite: AddFavoriteUseCase<Favorite>,
  private val removeFavorite: RemoveFavoriteUseCase<Int>,
  private val getFavoriteIconIdUseCase: FavoriteIconMapper,
  private val getApplicationServiceTypeUseCase: AppServiceProvider,
  private val addCabFavoriteAnalyticsHandler: AddCabFavoriteAnalyticsHandler,

  private val getLocationAddress: GetLocationAddressUseCase,
  private val errorParser: ErrorMessageParser,
  private val favoriteAddPresetDataHandlerUseCase: FavoriteLocationMapper,
  private val getMapStyleUseCase: GetMapStyleUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
  ) : StatefulFlowViewModel<AddFavoriteViewModel.FavoriteViewState>(
  initialState = FavoriteViewState(),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

  /**
   * Set only by updateLocation, which runs on a user pick or when the preset carries a location;
   * it is reused as the starting point each time the picker sheet reopens.
   */
  private var selectedLatLng: LatLng? = null
  /**
   * Filled by initPresetData. Null means there is no preset, and onCabSearchMapButtonClicked then
   * always opens the picker sheet instead of saving.
   */
  private var presetData: FavoriteInputs.FavoriteInput? = null
  /**
   * Assigned in addFavorite before any coroutine starts, so the duplicate check and a later
   * confirmation both see the same item; reading it before any addFavorite call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var favoriteItemBeingAdded: SmartLocation
  /**
   * Assigned only on the duplicate path of addFavorite; its id is what the confirmation removes.
   */
  private lateinit var previousDuplicateFavorite: Favorite

  /**
   * Starts collecting the service type first, then loads the preset, which may already open the
   * picker sheet at the preset location.
   */
  init {
    collectAppServiceType()
    initPresetData()
  }

  data class FavoriteViewState(
    val addFavoriteState: Resource<Unit> = Idle,
    val appServiceType: AppServiceType = AppServiceType.Tile.Cab,
    val selectableTypes: ImmutableList<FavoriteType> = persistentListOf(),
    val subGraphNavState: FavoriteSheetAction? = null,
    val currentLocationShortAddress: String? = null,
  )

  internal fun addFavorite(
    location: LatLng,
    title: String,
    description: String?,
    smartLocationType: SmartLocationType,
    favoriteType: FavoriteType,
  ) {
    /**
     * Ignores repeated taps while a duplicate check or save is running.
     */
    if (currentState.addFavoriteState is Loading) return

    applyState { copy(addFavoriteState = Loading) }

    /**
     * The id is 0 and the description fills both Place text fields; a null description becomes an
     * empty string in both.
     */
    val favorite = SmartLocation(
      0,
      Place(
        description.orEmpty(),
        description.orEmpty(),
        location.toCoordinates(),
      ),
      title,
      smartLocationType,
      getFavoriteIconIdUseCase.execute(favoriteType),
    )

    favoriteItemBeingAdded = favorite

    launch {
      execute {
        val duplicateFavorite = duplicateFavoriteChecker.execute(
          favoriteType,
          viewModelScope,
        )
        // A duplicate stops the save and puts the state back to Idle so the confirmation sheet can
        // take over; no write happens until the user confirms.
        if (duplicateFavorite != null) {
          // Keep the existing one so it can be replaced once the user confirms
          previousDuplicateFavorite = duplicateFavorite
          showFavoriteTitle(favoriteItemBeingAdded)
          applyState { copy(addFavoriteState = Idle) }
        } else {
          addFavoriteInternal(favoriteItemBeingAdded)
        }
      }.onFailure {
        it.printStackTrace()
        applyState { copy(addFavoriteState = Failure(it, errorParser.parse(it))) }
      }
    }
  }

  fun addFavoriteErrorShown() {
    // Resets only a Failure, so an in-flight Loading or a Success is never erased by the error
    // being dismissed.
    if (currentState.addFavoriteState is Failure<*>) {
      applyState { copy(addFavoriteState = Idle) }
    }
  }

  /**
   * Saves a courier location directly on the IO dispatcher, with no duplicate check and no sheet
   * navigation.
   */
  fun addPeykFavorite(peykFavorite: PeykSmartLocation) {
    if (currentState.addFavoriteState is Loading) return
    launch {
      applyState { copy(addFavoriteState = Loading) }
      runCatching {
        withContext(ioDispatcher()) { addFavorite.execute(peykFavorite) }
      }.onSuccess {
        applyState { copy(addFavoriteState = Success(Unit)) }
      }.onFailure {
        applyState { copy(addFavoriteState = Failure(it, errorParser.parse(it))) }
      }
    }
  }

  fun backClicked() {
    applyState { copy(subGraphNavState = null) }
  }

  fun clearErrors() {
    applyState { copy(addFavoriteState = addFavoriteState.clearErrors()) }
  }

  internal fun errorsCleared() {
    applyState { copy(addFavoriteState = addFavoriteState.clearErrors()) }
  }

  val favoriteType: FavoriteType
    get() = presetData?.type ?: FavoriteType.REGULAR

  /**
   * Yields an empty string whenever the use case result is not a MapStyle or has no style URL.
   */
  internal fun getMapStyleUseCase(): String =
    (getMapStyleUseCase.execute() as? MapStyle)?.styleUrl.orEmpty()

  val presetDescription: String?
    get() = presetData?.description

  fun logCabFaveBottomSheetClosed() {
    addCabFavoriteAnalyticsHandler.logCabBottomSheetClosed()
  }

  fun logEnterAddCabFavoriteFlow() {
    addCabFavoriteAnalyticsHandler.logEnteredAddCabFavoriteFlow()
  }

  fun onCabSearchMapButtonClicked(
    title: String?,
    location: LatLng,
    searchDescription: String?,
  ) {
    // Without preset data or any title, let the user pick the location first
    if (presetData == null || title == null && presetData?.name == null) {
      applyState {
        copy(
          subGraphNavState = FavoriteSheetAction.CabFavoriteBottomSheet(
            presetLocation = selectedLatLng,
          ),
        )
      }
      return
    }

    // The title falls back to the preset name, and the preset description takes priority over the
    // searched one.
    addFavorite(
      location = location,
      title = title ?: presetData?.name.orEmpty(),
      description = presetData?.description ?: searchDescription,
      smartLocationType = SmartLocationType.FAVORITE,
      favoriteType = presetData?.type ?: FavoriteType.REGULAR,
    )
  }

  fun onDuplicateConfirmClicked() = duplicateConfirmationCompleted(true)

  fun onPeykFormSubmitted() {
    applyState { copy(subGraphNavState = FavoriteSheetAction.Dismissed) }
  }

  /**
   * On success the saved item's icon is mapped to a place type for the analytics event; on failure
   * the parsed message is stored for the UI.
   */
  private fun addFavoriteInternal(favorite: SmartLocation) {
    launch {
      execute { addFavorite.execute(favorite) }
        .onSuccess {
          applyState { copy(addFavoriteState = Success(Unit)) }

          addCabFavoriteAnalyticsHandler.logCabFavoriteAdded(it.icon.toFavoritePlaceType())
        }
        .onFailure {
          it.printStackTrace()
          applyState { copy(addFavoriteState = Failure(it, errorParser.parse(it))) }
        }
    }
  }

  fun resetState() {
    applyState { copy(addFavoriteState = Idle) }
  }

  private fun collectAppServiceType() {
    launch {
      // collectLatest keeps appServiceType in step with every value the provider emits.
      getApplicationServiceTypeUseCase.statedInFlow.collectLatest {
        applyState { copy(appServiceType = it) }
      }
    }
  }

  private fun duplicateConfirmationCompleted(isConfirmed: Boolean) {
    if (currentState.addFavoriteState is Loading) return

    applyState { copy(addFavoriteState = Loading) }

    // Confirmation removes the old favorite by id before saving the new item. The save runs in its
    // own coroutine, so its result, not this block's, sets Success or Failure.
    if (isConfirmed) {
      launch {
        execute {
          // Replace the existing duplicate with the item being added
          removeFavorite.execute(previousDuplicateFavorite.id, this@launch)
          addFavoriteInternal(favoriteItemBeingAdded)
        }.onFailure {
          it.printStackTrace()
          applyState { copy(addFavoriteState = Failure(it, errorParser.parse(it))) }
        }
      }
    } else {
      // Declining returns to the picker sheet at the last selected location with the state back to
      // Idle.
      applyState {
        copy(
          addFavoriteState = Idle,
          subGraphNavState = FavoriteSheetAction.CabFavoriteBottomSheet(
            presetLocation = selectedLatLng,
          ),
        )
      }
    }
  }

  fun updateShortAddress(location: LatLng) {
    // Runs the address lookup on the IO dispatcher; if the lookup yields no short address or
    // fails, the previous value stays in the state.
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        val shortAddress = getLocationAddress.execute(location.toCoordinates()).getOrNull()?.shortAddress
        shortAddress?.let { applyState { copy(currentLocationShortAddress = it) } }
      }.onFailure { it.printStackTrace() }
    }
  }

  fun initPresetData() {
    // Any failure from the mapper is swallowed, which leaves presetData null and so forces the
    // picker flow.
    runCatching {
      favoriteAddPresetDataHandlerUseCase.execute().let { (location, input) ->
        if (location != null) {
          updateLocation(location)
        }
        presetData = input
      }
    }
  }

  /**
   * Stores the pick and reopens the picker sheet at it.
   */
  fun updateLocation(location: LatLng) {
    selectedLatLng = location
    applyState {
      copy(
        subGraphNavState = FavoriteSheetAction.CabFavoriteBottomSheet(
          presetLocation = selectedLatLng,
        ),
      )
    }
  }

  /**
   * Receives favoriteItemBeingAdded, so the duplicate sheet shows the new item's title rather than
   * the existing favorite's.
   */
  private fun showFavoriteTitle(favorite: Favorite) {
    applyState {
      copy(subGraphNavState = FavoriteSheetAction.DuplicateCabFavorite(favorite.title))
    }
  }
}
