/*
 * Builds the intercity bids list screen state by collecting two flows when the view model is
 * created: one of bids and one of a service icon URL. Each emission is folded into a single State.
 * Accepting a bid goes through executeLoadable and records its progress in acceptBid, which both
 * freezes bid-list updates and drives the accept button. Rejecting or expiring a bid only calls
 * the remove use case, and the shown list changes only when the bids flow emits again.
 */
package intercitybids

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.intercity.bid.toUIModel
import app.intercity.bid.IntercityBidUIModel
import app.intercity.bid2.IntercityBid
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import designsystem.button.ButtonState
import intercity.bidding.usecase.AcceptIntercityBidUseCase
import intercity.bidding.usecase.ObserveIntercityBidsUseCase
import intercity.bidding.usecase.RemoveIntercityBidUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ride.request2.RideCommand

class IntercityBidsListViewModel(
    private val observeIntercityBidsUseCase: ObserveIntercityBidsUseCase,
    private val removeIntercityBidUseCase: RemoveIntercityBidUseCase,
    private val acceptIntercityBidUseCase: AcceptIntercityBidUseCase,
    private val getSelectedServiceIconUrl: RideCommand,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<IntercityBidsListViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeBids()
        observeServiceIconUrl()
    }

    private fun observeBids() {
        val flow = observeIntercityBidsUseCase.execute()
        // Collection runs on the IO dispatcher inside viewModelScope, so it stops when the view
        // model is cleared; after catch handles an upstream error, no more bids arrive.
        viewModelScope.launch(ioDispatcher()) {
            flow
                .catch { it.printStackTrace() }
                .collect { bids: List<IntercityBid> ->
                    // Keep the shown bids while a bid is being accepted or has been accepted
                    val currentAcceptState = currentState.acceptBid
                    // In Idle or any other non-Loading, non-Success state, each emission replaces
                    // the list. Emissions during Loading are dropped, not replayed later.
                    if (currentAcceptState !is Loading && currentAcceptState !is Success) {
                        applyState {
                            copy(bids = bids.map { bid ->
                                bid.toUIModel()
                            })
                        }
                    }
                }
        }
    }

    private fun observeServiceIconUrl() {
        val flow = getSelectedServiceIconUrl.execute()
        viewModelScope.launch(ioDispatcher()) {
            flow
                .catch { it.printStackTrace() }
                .collect { iconUrl ->
                    applyState {
                        copy(serviceIconUrl = iconUrl)
                    }
                }
        }
    }

    fun onAcceptBid(bidId: String) {
        executeLoadable(currentState.acceptBid, {
            acceptIntercityBidUseCase.execute(bidId)
        }, {
            // Each Resource that executeLoadable reports for the accept call is stored as
            // acceptBid.
            applyState {
                copy(acceptBid = it)
            }
        })
    }

    /**
     * Expired and rejected bids are handled the same way: both go to the remove use case.
     */
    fun onBidExpired(bidId: String) {
        removeIntercityBidUseCase.execute(bidId)
    }

    fun onRejectBid(bidId: String) {
        removeIntercityBidUseCase.execute(bidId)
    }

    data class State(
        val bids: List<IntercityBidUIModel> = listOf(),
        val acceptBid: Resource<Unit> = Idle,
        val serviceIconUrl: String = ""
    ) {
        /**
         * This is recomputed on every copy; only Loading disables the button, while Idle and
         * Success leave it Enabled.
         */
        val acceptButtonState: ButtonState = when (acceptBid) {
            is Loading -> ButtonState.Loading
            else -> ButtonState.Enabled
        }
    }
}
