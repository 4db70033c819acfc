/*
 * Keeps one state object for an intercity bid proposal sheet, fed by two flows started at
 * construction: the list of bids and whether a bid button should show while a driver is being
 * found. The first bid in the list is the proposal shown. Changes in its id reopen the sheet.
 * Closing collapses the sheet and folds the shown bid into the suggestion count that titles the
 * suggestions button. Accepting and rejecting act on the current bid's id, and accept progress is
 * kept in state to drive the button.
 */
package elsaro

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.intercity.bid.IntercityBidUIModel
import app.intercity.bid.toUIModel
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import designsystem.button.ButtonState
import intercity.bidding.usecase.AcceptIntercityBidUseCase
import intercity.bidding.usecase.ObserveIntercityBidsUseCase
import intercity.bidding.usecase.RemoveIntercityBidUseCase
import intercity.bidding.usecase.ShouldShowBidButtonAtFindingUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import taxi.tap30.passenger.core.R

class IntercityBiddingProposalViewModel(
    private val observeIntercityBidsUseCase: ObserveIntercityBidsUseCase,
    private val removeIntercityBidUseCase: RemoveIntercityBidUseCase,
    private val acceptIntercityBidUseCase: AcceptIntercityBidUseCase,
    private val shouldShowBidButtonAtFindingUseCase: ShouldShowBidButtonAtFindingUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<IntercityBiddingProposalViewModel.State>(State(), coroutineDispatcherProvider) {
    /**
     * Private emitter behind openBidsList, which fires once each time the suggestions button is
     * clicked.
     */
    private val bidEvents = MutableSingleEventFlow<Unit>()
    val openBidsList = bidEvents.asSingleEventFlow()

    /**
     * Both collectors start here, so state updates begin as soon as the view model exists.
     */
    init {
        observeBidNotificationState()
        observeShowBidButtonAtFinding()
    }

    private fun observeBidNotificationState() {
        val bidsFlow = observeIntercityBidsUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            bidsFlow
                .catch { it.printStackTrace() }
                .collect { bids ->
                    val newBid = bids.firstOrNull()
                    // True when the leading bid changes, including when a bid first appears or the
                    // list empties, so a new proposal always reopens the sheet.
                    val shouldExpandSheet = newBid?.bidId != currentState.bid?.bidId
                    applyState {
                        // For example, 3 bids with a changed leading bid leave the sheet expanded
                        // and count 2; with the same bid while collapsed, count stays 3.
                        val count = bids.size.visibleBidCount(if (shouldExpandSheet) false else isCollapsed)
                        copy(
                            bid = newBid?.toUIModel(),
                            suggestionCount = count,
                            bidSuggestionsButtonTitle = count.buildSuggestionTitle(),
                            isCollapsed = if (shouldExpandSheet) false else isCollapsed,
                        )
                    }
                }
        }
    }

    private fun observeShowBidButtonAtFinding() {
        val showBidButtonFlow = shouldShowBidButtonAtFindingUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            showBidButtonFlow
                .catch { it.printStackTrace() }
                .collect { shouldShowBidButtonAtFinding ->
                    applyState {
                        copy(showBidButtonAtFinding = shouldShowBidButtonAtFinding)
                    }
                }
        }
    }

    fun onAcceptClick() {
        // Does nothing when no bid is shown.
        val bidId = currentState.bid?.bidId ?: return
        executeLoadable(
            currentState.acceptBid,
            { acceptIntercityBidUseCase.execute(bidId) },
            { result -> applyState { copy(acceptBid = result) } },
        )
    }

    // While expanded, the first bid is shown in the proposal itself and is not counted as another suggestion.
    private fun Int.visibleBidCount(isCollapsed: Boolean): Int {
        // Zero or a negative size gives 0.
        return when {
            this <= 0 -> 0
            isCollapsed -> this
            else -> this - 1
        }
    }

    private fun Int.buildSuggestionTitle(): StringResource {
        return when {
            // A positive count becomes the format argument of the "others" string; zero falls back
            // to the choose-driver text.
            this > 0 -> StringResource.ResStringResource(R.string.intercity_bids_view_others, listOf(this))
            else -> StringResource.ResStringResource(R.string.intercity_bids_choose_driver)
        }
    }

    fun onBidExpired(bidId: String) {
        // Collapses first so the expired bid's slot is counted before its removal triggers a fresh
        // bids emission.
        onCloseClick()
        removeIntercityBidUseCase.execute(bidId)
    }

    fun onBidSuggestionsButtonClick() {
        bidEvents.tryEmit(Unit)
    }

    fun onCloseClick() {
        // Returns early when already collapsed, so the shown bid is never added to the count
        // twice.
        if (currentState.isCollapsed) return
        applyState {
            // For example, 2 other suggestions plus a shown bid become 3 once collapsed.
            val newCount = suggestionCount + (if (bid != null) 1 else 0)

            copy(
                bidSuggestionsButtonTitle = newCount.buildSuggestionTitle(),
                isCollapsed = true,
                suggestionCount = newCount,
            )
        }
    }

    fun onRejectClick() {
        val bidId = currentState.bid?.bidId ?: return
        removeIntercityBidUseCase.execute(bidId)
    }

    data class State(
        val bid: IntercityBidUIModel? = null,
        val suggestionCount: Int = 0,
        val bidSuggestionsButtonTitle: StringResource = StringResource.ResStringResource(R.string.intercity_bids_choose_driver),
        val acceptBid: Resource<Unit> = Idle,
        val isCollapsed: Boolean = false,
        val showBidButtonAtFinding: Boolean = false,
    ) {
        /**
         * The proposal is visible only with a bid and an expanded sheet.
         */
        val shouldShowElsaRo: Boolean = bid != null && !isCollapsed
        /**
         * Without a bid, the strip follows the finding-time flag; with one, it appears only while
         * collapsed.
         */
        val shouldShowBidSuggestionsStrip: Boolean = if (bid == null) showBidButtonAtFinding else isCollapsed
        /**
         * Shows the loading button while accepting is in progress, and the enabled button for any
         * other accept status.
         */
        val acceptButtonState =
            if (acceptBid is Loading) {
                ButtonState.Loading
            } else {
                ButtonState.Enabled
            }
    }
}
