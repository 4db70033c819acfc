/*
 * Backs a pick-location map screen. It keeps one immutable State, which starts from app config and
 * changes only through applyState. The init block starts three coroutines. The first decides
 * whether top recent suggestions show, from config and GPS status. The second loads recent
 * suggestions for the current origin or destination screen. The third tracks whether favorites are
 * empty. Map, search and location-FAB events collapse the recents, and State turns its flags into
 * confirm-button visibility and the sheet peek height.
 */
package riderequest.viewmodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.android.ext.orFalse
import app.dispatch.CoroutineDispatcherProvider
import app.config4.GetAppConfigUseCase
import app.ride.action.LoadAction
import app.ride.request.ScreenState
import app.selectlocation.MapSheetHeight
import app.selectlocation.RideRequestTopRecentSuggestionUiModel as RecentSuggestionUiModel
import app.selectlocation.getFixedHeight
import app.selectlocation.toUiModel
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import account3.FavoritesRepository
import analytics4.AnalyticsEventLogger
import app.permission.usecase.GetGpsStatusUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import actionlogger.UiInteractionLogger

/**
 * The initial state reads config twice: shouldHideCta needs frictionlessPickup with both enable
 * and hideCallToAction set, and isPrebookEnable comes from preBookConfig.enable.
 */
class SelectLocationViewModel(
    private val checkTalnoRenUseCase: GetGpsStatusUseCase,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    private val uiInteractionActionLogger: UiInteractionLogger,
    private val getPrebookRequestUseCase: LoadAction,
    private val favoriteDataStore: FavoritesRepository,
    private val userEventLogger: AnalyticsEventLogger,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    screenState: ScreenState,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SelectLocationViewModel.State>(
    initialState = State(
        screenState = screenState,
        shouldHideCta = getAppConfigUseCase.execute().value?.frictionlessPickup
            ?.let { it.enable && it.hideCallToAction }.orFalse(),
        isPrebookEnable = getAppConfigUseCase.execute().value?.preBookConfig?.enable.orFalse()
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    // Each call only launches a coroutine, so all three run at the same time and may finish in any
    // order.
    init {
        updateShouldShowRecents()
        observeTopSuggestions()
        observeFavoritesState()
    }

    // Changes state on every screen, but logs an interaction only when the screen state is origin
    // or destination.
    fun hideTopRecentSuggestions() {
        applyState { copy(shouldShowTopRecents = false) }
        // Reading currentState after applyState is harmless here because the copy leaves
        // screenState unchanged.
        if (currentState.screenState.isOrigin()) {
            uiInteractionActionLogger.log(
                UiInteractionLogData(type = UiInteractionEventType.ORIGIN_TOP_RECENT_SUGGESTION_HIDDEN)
            )
        } else if (currentState.screenState.isDestination()) {
            uiInteractionActionLogger.log(
                UiInteractionLogData(type = UiInteractionEventType.DESTINATION_TOP_RECENT_SUGGESTION_HIDDEN)
            )
        }
    }

    fun onSearchItemClicked() {
        hideTopRecentSuggestions()
    }

    fun onPrebookFabClick() {
        userEventLogger.execute("prebook_fab_clicked")
    }
    fun onMapMoved() {
        hideTopRecentSuggestions()
    }

    fun onLocationFabClicked() {
        hideTopRecentSuggestions()
    }

    fun observeFavoritesState() {
        viewModelScope.launch(context = ioDispatcher()) {
            runCatching {
                // runCatching wraps the whole collect, so an error from the favorites flow ends
                // this observation and is only printed.
                favoriteDataStore.favorites()
                    .map {
                        it.isEmpty()
                    }
                    .collect { favoritesIsEmpty ->
                        applyState { copy(favoritesIsEmpty = favoritesIsEmpty) }
                    }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun observeTopSuggestions() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Read once when observation starts, so every later emission uses this favBoost
                // value.
                val favoritePriorityEnable =
                    getAppConfigUseCase.execute().value?.favBoost?.enable.orFalse()
                // Runs as its own child of viewModelScope: the outer runCatching only guards the
                // config read, and flow errors go to catch below.
                viewModelScope.launch(ioDispatcher()) {
                    // distinctUntilChanged stops the other state updates, including those from
                    // this collector, from restarting the repository flow. flatMapLatest cancels
                    // the previous screen's flow whenever screenState changes.
                    stateFlow().map { it.screenState }
                        .distinctUntilChanged()
                        .flatMapLatest {
                            when {
                                it.isOrigin() -> rideRequestLocationSuggestionRepository.originTopRecentSuggestionFlow
                                it.isDestination() -> rideRequestLocationSuggestionRepository.destinationTopRecentSuggestionFlow
                                else -> flowOf()
                            }
                        }
                        .catch {
                            it.printStackTrace()
                        }
                        .collect {
                            applyState {
                                copy(topRecentSuggestions = it.toUiModel(2,favoritePriorityEnable))
                            }
                        }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun getPrebookedRequest() {
        // When prebook is disabled this returns at once, and hasPrebookedRequest keeps its default
        // of false.
        if(!currentState.isPrebookEnable) return
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val request = getPrebookRequestUseCase.execute()
                // True exactly when the use case returns a non-null request.
                applyState { copy(hasPrebookedRequest = request != null) }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun updateShouldShowRecents() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // With frictionless pickup on, this returns before touching state, so
                // shouldShowTopRecents stays at its default of true.
                if (getAppConfigUseCase.execute().value?.frictionlessPickup?.enable.orFalse()) {
                    return@runCatching
                }
                // Uses only the first value of checkTalnoRenUseCase. If it is true on the origin
                // screen, recents are hidden; on the destination screen they show anyway.
                val shouldShow = !checkTalnoRenUseCase.execute().first()
                applyState { copy(shouldShowTopRecents = shouldShow || screenState.isDestination()) }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    data class State(
        val screenState: ScreenState,
        val shouldHideCta: Boolean = false,
        val topRecentSuggestions: Resource<List<RecentSuggestionUiModel>?> = Idle,
        val shouldShowTopRecents: Boolean = true,
        val favoritesIsEmpty: Boolean = false,
        val isPrebookEnable: Boolean,
        val hasPrebookedRequest: Boolean = false
    ) {
        /**
         * Declared in the class body, so it is recomputed for every copy. It is true only when
         * favorites are empty and the suggestion data is null or empty.
         */
        val hasNoSuggestion: Boolean =
            this.favoritesIsEmpty.and(other = this.topRecentSuggestions.data.isNullOrEmpty())
        /**
         * The button is hidden only when recents are shown, the CTA-hide flag is set and some
         * suggestion exists; for example true, true, false gives false.
         */
        val shouldShowConfirmButton: Boolean =
            !this.shouldShowTopRecents || !this.shouldHideCta || this.hasNoSuggestion
        /**
         * Feeds this state's own confirm and recents flags into the height computation.
         */
        fun getSheetPeekHeightTargetValue(hasFixedSuggestions: Boolean): Dp =
            computeSheetPeekHeight(
                showConfirmButton = shouldShowConfirmButton,
                showTopRecents = shouldShowTopRecents,
                hasFixedSuggestions = hasFixedSuggestions
            )

        // Sum of the sheet parts, plus the top recents height when they are shown.
        fun computeSheetPeekHeight(
            showConfirmButton: Boolean,
            showTopRecents: Boolean,
            hasFixedSuggestions: Boolean
        ): Dp {
            // The two lists differ only by ExpandedSheetHeight, which is present when the confirm
            // button shows.
            val heightItems: List<MapSheetHeight> = if (showConfirmButton) {
                listOf(
                    MapSheetHeight.ExtraSmallSpacer,
                    MapSheetHeight.HeaderHeight,
                    MapSheetHeight.SearchBarSheet,
                    MapSheetHeight.CollapsedSheetHeight,
                    MapSheetHeight.ConditionalSpacer(showConfirmButton),
                    MapSheetHeight.ExpandedSheetHeight
                )
            } else {
                listOf(
                    MapSheetHeight.ExtraSmallSpacer,
                    MapSheetHeight.HeaderHeight,
                    MapSheetHeight.SearchBarSheet,
                    MapSheetHeight.CollapsedSheetHeight,
                    MapSheetHeight.ConditionalSpacer(showConfirmButton)
                )
            }

            // The fold starts from 0.dp and adds each part's height in list order.
            val itemsHeight = heightItems.fold(0.dp) { total, item -> total + item.height }
            // Reads topRecentSuggestions from this state, not from a parameter.
            val fixedHeight = topRecentSuggestions.getFixedHeight()
            // The fixed height is added only when recents are shown and the caller reports fixed
            // suggestions; otherwise orZero adds 0.dp.
            return itemsHeight +
                    (if (showTopRecents && hasFixedSuggestions) fixedHeight
                    else null).orZero()
        }

        /**
         * Turns a null Dp into 0.dp so it can be added directly.
         */
        fun Dp?.orZero(): Dp = this ?: 0.dp
    }
}
