/*
 * Drives the top bar above an in-ride bottom sheet by picking one item among the guide text, a
 * waiting-time suggestion, a co-rider question and server FAB suggestions. Observers started in
 * init copy use-case flows into State and add or remove candidates in dismissedTopBarItems. Each
 * change recomputes the candidate with the lowest priority value and shows it through
 * showTopBarItem, which also starts a countdown for timed FABs. Swipe state from the sheet reaches
 * the two guide use cases through swipingStateFlow. FAB clicks lead, by payload, to a
 * favorite-location prompt, a link or a chat message whose result sets a toast, and the UI clears
 * these one-shot fields through the on...Showed/Shown callbacks.
 */
package app.bottomsheet.guide

import analytics4.log
import androidx.lifecycle.viewModelScope
import app.analytics4.createWebEngageEnabledEvent
import app.chat.di.PostChatMessageInLastRide
import app.config8.AppConfigRepository
import app.corider.rating2.CoRiderRatingQuestion
import app.coriderjustice.usecase.GetCoRiderJusticeQuestionForRideUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.ride8.DemandSuggestionClickLogger
import app.service.GetAppServiceTypesUseCase
import app.architecture.StatefulFlowViewModel
import app.view.util.isNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.ui.model.AcDemandToast
import ride.ui.model.FabItem
import ride.waitingtime2.GetWaitingTimeSuggestionUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.ui.fab.api.FabSuggestion
import taxi.tap30.passenger.ui.fab.api.Payload
import taxi.tap30.passenger.ui.fab.api.Type
import ui.fab.domain.GetInRideFabUseCase
import ui.fab.domain.GetTalteZaSuggestionLocationUseCase
import ui.fab.domain.SeenRideFabStore
import ui.fab.domain.SetShownFabRideUseCase
import ui.safeclick.SwipeDirection
import ride.WaitingTimeSuggestion

class RideRedesignedBottomSheetTopBarViewModel(
    private val getBottomSheetAnimatingGuideUseCase: GetBottomSheetAnimatingGuideUseCase,
    private val getBottomSheetTextGuideUseCase: GetBottomSheetTextGuideUseCase,
    private val getWaitingTimeSuggestionUseCase: GetWaitingTimeSuggestionUseCase,
    private val getInRideFabUseCase: GetInRideFabUseCase,
    private val seenFabRepository: SeenRideFabStore,
    private val consumeFabUseCase: SetShownFabRideUseCase,
    private val postChatMessageInLastRide: PostChatMessageInLastRide,
    private val acFeedbackClickEventLoggerUseCase: DemandSuggestionClickLogger,
    private val getRideUseCase: GetRideUseCase,
    private val getTalteZaSuggestionLocationUseCase: GetTalteZaSuggestionLocationUseCase,
    private val getServiceUseCase: GetAppServiceTypesUseCase,
    private val getCoRiderJusticeQuestionForRideUseCase: GetCoRiderJusticeQuestionForRideUseCase,
    appConfigDataStore: AppConfigRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<RideRedesignedBottomSheetTopBarViewModel.State>(State(), coroutineDispatcherProvider) {
    companion object;

    // Items eligible for the top bar; the one with the lowest priority value is shown.
    private val dismissedTopBarItems = mutableSetOf<FabItem>(FabItem.SpecialFabItem.None)
    /**
     * Pair of (swiping or fully expanded, direction), read by both guide use cases; as a StateFlow
     * it does not re-emit when the same pair is set again.
     */
    private val swipingStateFlow = MutableStateFlow<Pair<Boolean, SwipeDirection?>>(false to null)
    /**
     * Timer of the currently shown timed FAB; replaced or cancelled on every showTopBarItem call.
     */
    private var countdownJob: Job? = null

    init {
        observeBottomSheetGuideVisibility()
        observeBottomSheetGuideTextVisibility()
        observeWaitingTimeVisibility()
        observeCoRiderJusticeQuestion()
        observeFavoriteSuggestionLocation()
        // The check is "not false", so FAB observing also runs when the config, the
        // acDemandSuggestion section or its enable flag is null.
        if (appConfigDataStore.getCurrentAppConfig()?.acDemandSuggestion?.enable != false) {
            observeFab()
        }
    }

    private fun observeBottomSheetGuideTextVisibility() {
        launch {
            execute {
                getBottomSheetTextGuideUseCase.execute(swipingStateFlow).collectSafely {
                    applyState { copy(guideTextState = it) }
                    // Keeps the GuideText candidate in step with the text visibility, so the guide
                    // text competes for the bar like any other item.
                    if (it == GetBottomSheetTextGuideUseCase.GuideVisibility.Visible) {
                        addTopBarItem(FabItem.SpecialFabItem.GuideText)
                    } else {
                        dismissTopBarItem(FabItem.SpecialFabItem.GuideText)
                    }
                }
            }
        }
    }

    private fun observeBottomSheetGuideVisibility() {
        launch {
            execute {
                getBottomSheetAnimatingGuideUseCase
                    .execute(swipingStateFlow)
                    .filter {
                        currentState.topBarItem == FabItem.SpecialFabItem.GuideText
                            || currentState.topBarItem == FabItem.SpecialFabItem.None
                    }
                    .collectSafely {
                        applyState { copy(isGuideExpanded = it) }
                    }
            }
        }
    }

    private fun observeWaitingTimeVisibility() {
        launch {
            getWaitingTimeSuggestionUseCase.execute()
                .collectSafely {
                    applyState { copy(waitingTimeSuggestion = it) }
                    // A non-null suggestion makes WaitingTimeSuggestion a candidate, and null
                    // removes it, which may hand the bar to the next item.
                    if (it.isNotNull()) {
                        addTopBarItem(FabItem.SpecialFabItem.WaitingTimeSuggestion)
                    } else {
                        dismissTopBarItem(FabItem.SpecialFabItem.WaitingTimeSuggestion)
                    }
                }
        }
    }

    private fun observeCoRiderJusticeQuestion() {
        launch {
            getCoRiderJusticeQuestionForRideUseCase.execute()
                .collectSafely {
                    applyState { copy(coRiderJusticeQuestion = it) }
                    when (it) {
                        null -> dismissTopBarItem(FabItem.SpecialFabItem.CoRiderJusticeQuestion)
                        else -> addTopBarItem(FabItem.SpecialFabItem.CoRiderJusticeQuestion)
                    }
                }
        }
    }

    private fun observeFab() {
        launch {
            execute {
                getInRideFabUseCase.execute().filterNotNull().collectSafely { suggestion ->
                    if (suggestion.actionButton.type != null && suggestion.shouldShowSuggestion()) {
                        addTopBarItem(FabItem.BottomSheetTopBarFabItem(suggestion))
                        consumeFabUseCase.execute(suggestion.rideId.id)
                    }
                }
            }
        }
    }

    private fun observeFavoriteSuggestionLocation() {
        // Runs on the IO dispatcher in viewModelScope. Any failure is only printed, and collection
        // then stops for the rest of the ViewModel's life.
        viewModelScope.launch(ioDispatcher()) {
            try {
                getTalteZaSuggestionLocationUseCase.execute()
                    .collect {
                        applyState {
                            copy(
                                showFavoriteSuggestionLocation = it,
                            )
                        }
                    }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun dismissSendChatMessageItem() {
        currentState.topBarItem.let {
            // Only a shown SEND_CHAT_MESSAGE FAB is removed; other items on the bar stay.
            if (it is FabItem.BottomSheetTopBarFabItem && it.fab.actionButton.type == Type.SEND_CHAT_MESSAGE) {
                dismissTopBarItem(it)
            }
        }
    }

    fun dismissTopBarItem(topBarItem: FabItem) {
        val dismissed = dismissedTopBarItems.remove(topBarItem)
        // Removing an item that is not present does nothing, so repeated null emissions do not
        // restart anything.
        if (!dismissed) return

        // Runs even when the removed item was not the one shown. Showing the same winner again
        // cancels and restarts its countdown.
        showTopBarItem(getHighestPriorityTopBarItem())
    }

    fun showTopBarItem(topBarItem: FabItem) {
        // Cancelling first stops the old item's timer from dismissing the item that replaces it.
        countdownJob?.cancel()
        applyState { copy(topBarItem = topBarItem) }
        if (topBarItem.hasShowDuration()) {
            startCounterForFabItem(topBarItem.durationTime)
        }
    }

    fun addTopBarItem(topBarItem: FabItem) {
        dismissedTopBarItems += topBarItem
        val currentTopBarItem = currentState.topBarItem
        val highestPriorityTopBarItem = getHighestPriorityTopBarItem()
        // The bar only switches when the winner changes. Adding a lower-priority item, or the
        // current one again, leaves its countdown running.
        if (currentTopBarItem != highestPriorityTopBarItem) {
            showTopBarItem(highestPriorityTopBarItem)
        }
    }

    suspend fun sendChat(chatMessageText: String) {
        val result = postChatMessageInLastRide.execute(chatMessageText)
        if (result) {
            dismissSendChatMessageItem()
        }
        // The toast is set either way: Successful after the chat item is removed, or Error with
        // the item kept.
        applySendChatResult(result)
    }

    private fun FabSuggestion.shouldShowSuggestion(): Boolean =
        canShowFabSuggestion(expireId) && isAddFavoriteAllowed(actionButton.type)

    /**
     * minBy returns the first element with the smallest priority. mutableSetOf keeps insertion
     * order, so on equal priorities the earlier-added item wins.
     */
    fun getHighestPriorityTopBarItem(): FabItem = dismissedTopBarItems.toList().minBy { it.priority }

    fun updateFavoriteSuggestionLocation() {
        applyState {
            applyFavoriteSuggestionLocation(this)
        }
    }

    private fun applyFavoriteSuggestionLocation(state: State): State {
        return state.copy(
            showFavoriteSuggestionLocation = getRideUseCase.getRide().value?.destinations?.firstOrNull()?.location,
        )
    }

    private fun isAddFavoriteAllowed(type: Type?): Boolean {
        val isAddFavoriteType = type == Type.ADD_DESTINATION_TO_FAV
        val appServiceTypes = getServiceUseCase.execute().value
        val isServiceTypeCab = appServiceTypes == AppServiceType.Tile.Cab
        // Any non-favorite type passes. ADD_DESTINATION_TO_FAV passes only when the current
        // service value equals AppServiceType.Tile.Cab.
        return !isAddFavoriteType || isServiceTypeCab
    }


    private fun FabItem.hasShowDuration(): Boolean = this is FabItem.BottomSheetTopBarFabItem && this.fab.showDuration != null

    private fun applySendChatResult(isSuccessful: Boolean) {
        val result = if (isSuccessful) {
            AcDemandToast.Successful
        } else {
            AcDemandToast.Error
        }
        applyState { applyAcDemandToast(result, this) }
    }

    private fun applyAcDemandToast(acDemandToast: AcDemandToast, state: State): State {
        return state.copy(acDemandToast = acDemandToast)
    }

    private fun clearAcDemandToast(state: State): State {
        return state.copy(acDemandToast = AcDemandToast.None)
    }

    private fun applyLinkPayload(payload: Payload, state: State): State {
        // The cast holds because onFabClicked calls this only from its LinkPayload branch.
        return state.copy(showLink = (payload as Payload.LinkPayload).link)
    }

    private fun clearShowLink(state: State): State {
        return state.copy(showLink = null)
    }

    fun startCounterForFabItem(durationTime: Long) {
        // Zero or a negative duration starts no timer, so the item stays until something dismisses
        // it.
        if (durationTime <= 0L) {
            return
        }
        countdownJob = launch {
            // The duration is in seconds. For example, 5 gives delay(5000) milliseconds.
            delay(durationTime * 1000)
            if (isActive) {
                val topBarItem = currentState.topBarItem
                // Reads whatever item is current when the timer fires. Because showTopBarItem
                // cancels the timer on every switch, this is normally the item that started it.
                if (topBarItem.hasDurationTime()) {
                    dismissTopBarItem(topBarItem)
                }
            }
        }
    }

    private fun clearFavoriteSuggestionLocation(state: State): State {
        return state.copy(showFavoriteSuggestionLocation = null)
    }

    fun onAddFavoriteResultLoaded() {
        currentState.topBarItem.let {
            if (it is FabItem.BottomSheetTopBarFabItem && it.fab.actionButton.type == Type.ADD_DESTINATION_TO_FAV) {
                dismissTopBarItem(it)
            }
        }
    }

    fun onFabClicked(fabSuggestion: FabSuggestion) {
        val expireId = fabSuggestion.expireId
        // Only a non-empty expireId is recorded, matching canShowFabSuggestion, which lets
        // suggestions without an id through.
        if (!expireId.isNullOrEmpty()) {
            seenFabRepository.markFabAsClicked(expireId)
        }
        when (val payload = fabSuggestion.actionButton.payload) {
            is Payload.AddFavorite -> {
                logFavoriteSuggestionClicked()
                // Sets showFavoriteSuggestionLocation so the UI can open the add-favorite flow,
                // which it then clears with onFavoriteSuggestionLocationShowed.
                updateFavoriteSuggestionLocation()
            }

            is Payload.LinkPayload -> applyState { applyLinkPayload(payload, this) }
            is Payload.TextMessagePayload -> {
                // Logs the click and, if the payload has text, sends it as a chat message.
                payload.textMessage.demandAc(fabSuggestion.analyticsKey)
            }
            else -> Unit
        }
    }

    fun onFavoriteSuggestionLocationShowed() {
        applyState { clearFavoriteSuggestionLocation(this) }
    }

    fun onAcToastShown() {
        applyState { clearAcDemandToast(this) }
    }

    fun onLinkShowed() {
        applyState { clearShowLink(this) }
    }

    private fun logFavoriteSuggestionClicked() {
        log(
            createWebEngageEnabledEvent(
                "fav_suggestion_clicked",
                mutableMapOf("type" to "ADD_DESTINATION_TO_FAV"),
            )
        )
    }

    private fun String?.demandAc(analyticsKey: String) {
        launch {
            execute {
                // The click is logged before sending, so it is recorded even when the text is null
                // or the send fails.
                acFeedbackClickEventLoggerUseCase.execute(analyticsKey)
                this@demandAc?.let {
                    sendChat(it)
                }
            }
        }
    }

    private fun canShowFabSuggestion(expireId: String?): Boolean {
        // A suggestion without an expireId can always be shown; otherwise the seen-FAB store
        // decides.
        return expireId?.let {
            seenFabRepository.shouldShowFab(it)
        } ?: true
    }

    /** A fully expanded sheet counts as swiped up, which keeps the guide hint hidden. */
    fun onBottomSheetExpandedChanged(isFullyExpanded: Boolean) =
        setSwipingState(isFullyExpanded, if (isFullyExpanded) SwipeDirection.Up else SwipeDirection.Down)

    fun setSwipingState(value: Boolean, swipeDirection: SwipeDirection) {
        // The pair feeds both guide observers. For example, a fully expanded sheet gives (true,
        // Up).
        swipingStateFlow.update { value to swipeDirection }
    }

    /**
     * acDemandToast, showFavoriteSuggestionLocation and showLink are one-shot events that the UI
     * resets through onAcToastShown, onFavoriteSuggestionLocationShowed and onLinkShowed once
     * handled.
     */
    data class State(
        val isGuideExpanded: Boolean = false,
        val topBarItem: FabItem = FabItem.SpecialFabItem.None,
        val guideTextState: GetBottomSheetTextGuideUseCase.GuideVisibility = GetBottomSheetTextGuideUseCase.GuideVisibility.Gone,
        val waitingTimeSuggestion: WaitingTimeSuggestion? = null,
        val coRiderJusticeQuestion: CoRiderRatingQuestion? = null,
        val acDemandToast: AcDemandToast = AcDemandToast.None,
        val showFavoriteSuggestionLocation: Coordinates? = null,
        val showLink: String? = null,
    )
}
