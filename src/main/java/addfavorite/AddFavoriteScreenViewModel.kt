/*
 * Backs the add/edit favorite-place screen. It saves a picked map location as a new favorite or as
 * an update to an existing one, and reports Loading, Success or Failure through
 * State.resultStatus. It also looks up a short address for a location and sends map and navigation
 * effects. Each public entry point runs its work in a coroutine on the IO dispatcher. Exceptions
 * are printed rather than rethrown. init starts the initial map positioning and the
 * preset-location navigation together.
 */
package addfavorite

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.favorite2.AddFavoriteUseCase
import app.favorite4.FavoriteItemWriter as EditCabFavoriteUseCase
import app.favorite4.FavoriteIconMapper
import actionlogger.UiInteractionLogger
import app.location.mapmovement.GetLocationAddressUseCase
import app.ride7.GetInitialLocationUseCase
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import route2.Route2
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdatedSmartLocation
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto

/**
 * Starts from the default State, which is Idle with no short address.
 */
class AddFavoriteScreenViewModel(
    private val getInitialLocationUseCase: GetInitialLocationUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase<Favorite>,
    private val editCabFavoriteUseCase: EditCabFavoriteUseCase,
    private val getFavoriteIconIdUseCase: FavoriteIconMapper,
    private val getLocationAddress: GetLocationAddressUseCase,
    private val uiInteractionActionLogger: UiInteractionLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<AddFavoriteScreenViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * Only this class emits into the private flow, and observers get the read-only specificEffect.
     * Navigation goes through the base class's sendEffect instead.
     */
    private val _effect = MutableSingleEventFlow<Effect>()
    public val specificEffect: SingleEventFlow<Effect> = _effect

    public data class State(
        val resultStatus: Resource<Unit> = Idle,
        val shortAddress: String? = null
    )


    sealed class Effect {
        data class AnimateMapToLocation(val latLng: LatLng) : Effect()
    }


    /**
     * Logs the same FAVORITE_PLACE_ADDED event on both branches. A non-null favoriteId selects
     * editing, and in that case type is ignored.
     */
    fun confirmInfoClicked(
        favoriteId: Int?,
        location: LatLng,
        title: String,
        description: String,
        type: FavoriteType
    ) {
        uiInteractionActionLogger.log(UiInteractionLogData(UiInteractionEventType.FAVORITE_PLACE_ADDED))

        if (favoriteId != null) {
            editFavorite(favoriteId, location, title, description)
        } else {
            addFavorite(location, title, description, type)
        }
    }

    /**
     * @param location location must be [LatLng] data type
     */
    fun confirmLocationClicked(
        location: LatLng,
        addFavoriteInfo: Pair<FavoriteType, String>?,
        editFavoriteInfo: Pair<Int, String>?
    ) {
        // addFavorite and editFavorite start their own coroutines, so this try/catch only catches
        // errors raised before those launches. Errors from saving show up as Failure in
        // resultStatus.
        viewModelScope.launch(ioDispatcher()) {
            try {
                when {
                    // With neither info present nothing is saved, and the screen only navigates to
                    // the confirm-info destination.
                    addFavoriteInfo == null && editFavoriteInfo == null -> {
                        emitAnimateMapToLocation(location)
                    }
                    // When both infos are non-null, edit is checked first and so wins. Both save
                    // branches pass an empty description.
                    editFavoriteInfo != null -> {
                        editFavorite(editFavoriteInfo.first, location, editFavoriteInfo.second, "")
                    }
                    addFavoriteInfo != null -> {
                        val (placeType, title) = addFavoriteInfo
                        addFavorite(location, title, "", placeType)
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * @param location location must be [LatLng] data type
     */
    private fun addFavorite(
        location: LatLng,
        title: String,
        description: String,
        type: FavoriteType
    ) {
        // runCatching covers the Loading update, the icon lookup and the save. A throw from any of
        // these becomes Failure(t) instead of escaping the coroutine.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                applyState {
                    copy(
                        resultStatus = Loading
                    )
                }

                // Id 0 is used for a new entry, and the description fills both text fields of
                // Place. The icon id is derived from the favorite type.
                val smartLocation = SmartLocation(
                    id = 0,
                    place = Place(description, description, location.toCoordinates()),
                    title = title,
                    type = SmartLocationType.FAVORITE,
                    iconId = getFavoriteIconIdUseCase.execute(type)
                )
                addFavoriteUseCase.execute(smartLocation)
            }.onSuccess {
                applyState {
                    copy(
                        resultStatus = Success(Unit)
                    )
                }
            }.onFailure { t ->
                t.printStackTrace()

                applyState {
                    copy(
                        resultStatus = Failure(t)
                    )
                }
            }
        }
    }

    private fun editFavorite(
        favoriteId: Int,
        location: LatLng,
        title: String,
        description: String
    ) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                applyState {
                    copy(
                        resultStatus = Loading
                    )
                }

                // UpdatedSmartLocation has no type or icon, so an edit keeps the stored ones and
                // changes only the title, place and coordinates.
                val smartLocation = UpdatedSmartLocation(
                    id = favoriteId,
                    place = Place(description, description, location.toCoordinates()),
                    title = title
                )
                editCabFavoriteUseCase.execute(smartLocation)
            }.onSuccess {
                applyState {
                    copy(
                        resultStatus = Success(Unit)
                    )
                }
            }.onFailure { t ->
                t.printStackTrace()

                applyState {
                    copy(
                        resultStatus = Failure(t)
                    )
                }
            }
        }
    }

    /**
     * A null location does nothing.
     */
    fun handlePresetLocation(location: LatLng?) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                location?.let { latLng -> emitAnimateMapToLocation(latLng) }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Sends a nav-controller effect that navigates to the ConfirmInfo destination built from
     * latLng. It does not emit on _effect.
     */
    private fun emitAnimateMapToLocation(latLng: LatLng) {
        sendEffect(UiEffect.ApplyOnNavController {
            navigate(Route2.ConfirmInfo.getDestination(latLng))
        })

    }

    /**
     * Uses the first available location in this order: editable, preset, then the use case's
     * initial location. For example, a null nto falls through to
     * getInitialLocationUseCase.execute().
     */
    fun navigateToInitialLocation(nto: AddFavoriteNto?) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val presetLocation = nto?.presetData?.location
                // Editable location wins over the preset one; the initial location is the fallback.
                val initialLocation =
                    nto?.editableData?.location ?: presetLocation ?: getInitialLocationUseCase.execute()
                _effect.emit(Effect.AnimateMapToLocation(initialLocation))

            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    /**
     * Both calls launch separate coroutines, so their order of completion is not fixed. With a
     * preset location and no editable data, the map is animated to that location and the screen
     * also navigates to ConfirmInfo with it.
     */
    fun init(nto: AddFavoriteNto?) {
        navigateToInitialLocation(nto)
        handlePresetLocation(nto?.presetData?.location)
    }

    fun updateShortAddress(location: LatLng) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // getOrNull turns a failed lookup into null. In that case, or when shortAddress is
                // null, the previous shortAddress stays in State unchanged.
                val place = getLocationAddress.execute(location.toCoordinates()).getOrNull()
                place?.shortAddress?.let { applyState { copy(shortAddress = it) } }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
