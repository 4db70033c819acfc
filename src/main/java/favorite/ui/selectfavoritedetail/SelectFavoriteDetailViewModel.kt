/*
 * Backs a sheet that saves a location as a favorite, using a route object decoded from the "nto"
 * navigation argument. At start it reads the saved favorites once to build the type buttons, and
 * it starts a long-running collector that derives the save button state from the selected type and
 * the title text. User events for type clicks and title edits only change state, and the collector
 * reacts to those changes. saveClicked sets the button to loading, calls the add use case, emits
 * UI actions for the outcome, and logs an analytics action on success when the logs config enables
 * it.
 */
package favorite.ui.selectfavoritedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics9.toAnalyticsLocation
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import m2.BaseViewModel
import app.size.ButtonState
import app.navigation7.UrlSafeCodec
import dispatchers.DispatcherProvider
import app.bellaza.favorite.domain.ApiFavoriteType
import app.bellaza.favorite.domain.Favorite
import favorite.toFavoriteTypeData
import favorite.FavoriteAction
import favorite.FavoriteActionData
import favorite.FavoriteTypeUiModel
import favorite.toFavoriteType
import favorite.ui.FavoriteAddressTitleUiModel
import favorite.ui.FavoriteTypeButtonUiModel
import favorite.ui.toFavoriteTypeButtonUiModel
import favoriteusecase.GetSavedFavoritesFlowUseCase
import favoriteusecase.Navigator2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.route.point.SelectFavoriteDetailNto
import app.route.point.toLatLng
import app.text4.TextProvider

/**
 * The starting state has no type buttons, an empty title model and a disabled save button, until
 * the init work fills them in.
 */
class SelectFavoriteDetailViewModel(
    private val getSavedFavoritesFlowUseCase: GetSavedFavoritesFlowUseCase,
    private val addFavoriteUseCase: Navigator2,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<
    SelectFavoriteDetailViewModel.SelectFavoriteDetailState,
    SelectFavoriteDetailViewModel.ViewModelAction>(
    SelectFavoriteDetailState(),
    coroutineDispatcherProvider
) {

    /**
     * @property favoriteTypeButtons favorite type buttons
     * @property favoriteAddressTitleUiModel address title
     * @property saveButtonState save button state
     */
    data class SelectFavoriteDetailState(
        val favoriteTypeButtons: ImmutableList<FavoriteTypeButtonUiModel> = persistentListOf(),
        val favoriteAddressTitleUiModel: FavoriteAddressTitleUiModel =
            FavoriteAddressTitleUiModel(),
        val saveButtonState: ButtonState = ButtonState.DisabledState
    )

    /**
     * Actions
     */
    sealed class ViewModelAction {
        /**
         * closeClicked and backClicked both emit this.
         */
        data object HideBottomSheet : ViewModelAction()
        /**
         * On a successful save this is emitted first, followed by PopBackToSearchAndMapInclusive.
         */
        data object ShowSuccessMessage : ViewModelAction()
        data object ShowErrorMessage : ViewModelAction()
        data object PopBackToSearchAndMapInclusive : ViewModelAction()
    }

    // Retrieve JSON from the navigation argument
    private val json: String = savedStateHandle.get<String>("nto")!!

    // Decode the JSON into a SelectFavoriteDetailNto object
    private val favoriteDetailNto: SelectFavoriteDetailNto =
        Json.decodeFromString<SelectFavoriteDetailNto>(
            json
        ).let { it.copy(address = UrlSafeCodec.decodeSafeString(it.address)) }

    /**
     * Kotlin runs initializers in the order they are declared, so json and favoriteDetailNto must
     * stay above this block, because the launched work reads favoriteDetailNto; the `!!` on the
     * "nto" argument throws during construction if it is missing.
     */
    init {
        getSavedFavoritesAndUpdateState()
        updateSaveButtonState()
    }

    /**
     * Load saved favorites to update favorite type buttons
     */
    private fun getSavedFavoritesAndUpdateState() {
        // first() takes one snapshot, so favorites saved later do not rebuild the buttons.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val savedFavoritesFlow = getSavedFavoritesFlowUseCase.execute()

            savedFavoritesFlow.first().let { favorites ->
                updateFavoriteTypes(favorites)

                // The title field is shown only when the selected type is Other.
                applyState {
                    // This runs after updateFavoriteTypes, so it reads the new buttons; with no
                    // selected button it falls back to the route type, e.g. route type "Home" with
                    // Home already saved leaves nothing selected, so the title stays hidden.
                    copy(
                        favoriteAddressTitleUiModel =
                            favoriteAddressTitleUiModel
                                .copy(
                                    isVisible =
                                        isOtherType(
                                            favoriteTypeButtons.firstOrNull { it.isSelected }?.type?.name
                                                ?: favoriteDetailNto.type
                                        )
                                )
                    )
                }

            }

        }
    }

    /**
     * This is a separate applyState so the visibility step that follows sees the rebuilt buttons.
     */
    private fun updateFavoriteTypes(savedFavorites: List<Favorite>) {
        applyState { withFavoriteTypes(savedFavorites) }
    }

    /**
     * Favorite types should have one selected type
     * in case there is only one type, it should be selected
     */
    private fun SelectFavoriteDetailState.withFavoriteTypes(savedFavorites: List<Favorite>) =
        copy(
            favoriteTypeButtons = buildFavoriteTypeButtons(savedFavorites).toImmutableList()
        )

    private fun buildFavoriteTypeButtons(
        savedFavorites: List<Favorite>
    ): List<FavoriteTypeButtonUiModel> {
        // Other is always kept, and any type already used by a saved favorite is dropped; e.g.
        // with Home saved, Home disappears and the remaining entries including Other stay.
        val availableApiFavoriteTypes = ApiFavoriteType.entries.filter { apiFavoriteType ->
            apiFavoriteType == ApiFavoriteType.Other ||
                savedFavorites.none { it.type == apiFavoriteType }
        }

        // The route's type name is passed as selectedName, so the button for that type can start
        // selected when it is still available.
        val favoriteTypeButtons: List<FavoriteTypeButtonUiModel> = availableApiFavoriteTypes.map { apiFavoriteType ->
            apiFavoriteType.toFavoriteTypeButtonUiModel(
                selectedName = favoriteDetailNto.type
            )
        }

        // Other is never filtered out, so a single button means only Other is left and it is
        // forced selected.
        val adjustedFavoriteTypeButtons = if (favoriteTypeButtons.size == 1) {
            favoriteTypeButtons.map { it.copy(isSelected = true) }
        } else {
            favoriteTypeButtons
        }

        return adjustedFavoriteTypeButtons
    }

    /**
     * A null type gives false.
     */
    private fun isOtherType(type: String?) =
        type == "Other"

    private fun updateSaveButtonState() {
        // While a save is in progress, state emissions are ignored so the collector cannot replace
        // LoadingState with Enabled or Disabled.
        val filteredState = stateFlow().filter { state ->
            // prevent changing state with loading favorites
            state.saveButtonState != ButtonState.LoadingState
        }

        // The button state is recomputed only when the buttons actually change, so writing
        // saveButtonState does not trigger another recomputation.
        val favoriteTypesFlow = filteredState.map { it.favoriteTypeButtons }
            .distinctUntilChanged()

        // The same applies to the title: a change only to the save button state does not re-emit
        // here.
        val favoriteTitleFlow = filteredState.map {
            it.favoriteAddressTitleUiModel.text
        }.distinctUntilChanged()

        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The button is re-evaluated whenever either the buttons or the title change, using
            // the latest value of the other.
            combine(
                favoriteTypesFlow,
                favoriteTitleFlow
            ) { favTypeList, title ->

                val selectedFavoriteType = favTypeList.firstOrNull { it.isSelected }

                // A title is required only for Other; e.g. Work with a blank title is valid, while
                // Other with "  " is not.
                val isAddressTitleValid = title.isNotBlank() ||
                    selectedFavoriteType?.type != FavoriteTypeUiModel.Other

                // With no type selected, saving is disabled whatever the title.
                if (selectedFavoriteType == null || !isAddressTitleValid) {
                    ButtonState.DisabledState
                } else {
                    ButtonState.EnabledState
                }

            }.collect { buttonState ->
                applyState { copy(saveButtonState = buttonState) }
            }
        }
    }

    /**
     * Mark the save button as loading
     * and prevent change state with async loading
     */
    private fun SelectFavoriteDetailState.markSaving() = copy(
        saveButtonState = ButtonState.LoadingState
    )

    /**
     * Back goes through the same path as close.
     */
    fun backClicked() {
        closeClicked()
    }

    fun closeClicked() {
        applyAction(ViewModelAction.HideBottomSheet)
    }

    /**
     * Adds a new favorite location by extracting the required data
     * from the [currentState]. If no favorite type is selected,
     * a failure result is returned.
     *
     * @return a [Result] containing the newly created [Favorite]
     * on success, or a failure otherwise.
     */
    suspend fun addFavorite(): Result<Favorite> {
        // With no selected button the save fails with a plain Exception, which saveClicked reports
        // as an error message.
        val favoriteButtonType = currentState.favoriteTypeButtons.find { it.isSelected }
            ?: return Result.failure(Exception())

        // The title is the text the user typed.
        return addFavoriteUseCase.execute(
            Favorite(
                id = 0L,
                location = favoriteDetailNto.location.toLatLng(),
                address = favoriteDetailNto.address,
                title = currentState.favoriteAddressTitleUiModel.text,
                type = favoriteButtonType.type.toFavoriteType()
            )
        )
    }

    /**
     * The state is set to loading before launching, so the collector's filter stops updates to the
     * button until the outcome sets it again.
     */
    fun saveClicked() {
        applyState { markSaving() }

        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addFavorite()
                .onSuccess { favorite ->
                    logFavoriteAdd(favorite)
                    // Logging runs in its own coroutine, so these actions do not wait for the
                    // config lookup or the log call.
                    applyAction(ViewModelAction.ShowSuccessMessage)
                    applyAction(ViewModelAction.PopBackToSearchAndMapInclusive)
                }
                .onFailure {
                    // The button is set back to enabled directly, because once loading ends, the
                    // distinct flows stay silent until the buttons or the title change.
                    applyAction(ViewModelAction.ShowErrorMessage)

                    // unlock button
                    applyState { copy(saveButtonState = ButtonState.EnabledState) }
                }
        }
    }

    private fun logFavoriteAdd(favorite: Favorite) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The config is fetched on every add; a null config or a null favoriteAction skips
            // logging.
            if (canLogFavoriteAction()) {
                logFavoriteAction(
                    data = ClientSideData(
                        actionLogType = ActionLogType.TYPE_FAVORITE_ACTION,
                        favoriteActionData =
                            FavoriteActionData(
                                favoriteAction = FavoriteAction.FAVORITE_ACTION_ADD,
                                tripId = getActiveTripId(),
                                id = favorite.id,
                                location = favorite.location.toAnalyticsLocation(),
                                title = favorite.title,
                                address = favorite.address,
                                type = favorite.type.toFavoriteTypeData()
                            )
                    )
                )
            }
        }
    }

    private suspend fun logFavoriteAction(data: ClientSideData) {
        addLogActionLoggerUseCase.execute(data)
    }

    private suspend fun canLogFavoriteAction(): Boolean {
        val lastAppLogsConfig: AppLogsConfig? = getLastAppLogsConfig()
        // A missing config or flag counts as disabled.
        return lastAppLogsConfig?.favoriteAction?.enable ?: false
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase
            .execute()
    }

    private fun getActiveTripId(): String {
        // A null trip id is logged as an empty string.
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    /**
     * Only the button whose type equals the clicked one is selected, and all others are cleared;
     * the title becomes visible only when the clicked type's name is "Other".
     */
    fun favoriteTypeClicked(favoriteType: FavoriteTypeUiModel) {
        applyState {
            copy(
                favoriteTypeButtons = favoriteTypeButtons
                    .map { favoriteButton ->
                        favoriteButton.copy(isSelected = favoriteType == favoriteButton.type)
                    }
                    .toImmutableList(),
                favoriteAddressTitleUiModel = favoriteAddressTitleUiModel
                    .copy(isVisible = isOtherType(favoriteType.name))
            )
        }
    }

    /**
     * Favorite have max name of 50 chars
     */
    fun addressTitleTextChanged(value: String) {
        // Input longer than 50 characters is ignored rather than cut short, so a 51-character
        // value leaves the previous text unchanged.
        if (value.length <= 50) {
            applyState { copy(favoriteAddressTitleUiModel = favoriteAddressTitleUiModel.copy(text = value)) }
        }
    }
}
