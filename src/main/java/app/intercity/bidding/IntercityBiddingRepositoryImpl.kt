/*
 * Keeps bids in memory in a state flow that callers observe, adding or replacing them by bid id,
 * and passes acceptance to the API, returning the ride id it reports.
 */
package app.intercity.bidding

import app.intercity.bid2.IntercityBid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IntercityBiddingRepositoryImpl(
    private val api: IntercityBiddingApi
) : IntercityBiddingRepository {

    private val bidsFlow = MutableStateFlow<List<IntercityBid>>(emptyList())

    override fun addOrUpdateBid(bid: IntercityBid) {
        bidsFlow.update { currentBids ->
            val existingBid = currentBids.find { it.bidId == bid.bidId }
            // A bid keeps the receive time already stored for its id when that time is positive;
            // otherwise it is stamped with the current clock time, so repeated updates of one bid
            // keep its first time.
            val receivedAtMillis = when {
                existingBid?.receivedAtMillis?.let { it > 0 } == true -> existingBid.receivedAtMillis
                else -> System.currentTimeMillis()
            }
            val enrichedBid = bid.copy(receivedAtMillis = receivedAtMillis)
            // Filtering out the old entry and appending the new one moves an updated bid to the
            // end, so list order follows the latest add or update.
            currentBids.filter { it.bidId != bid.bidId } + enrichedBid
        }
    }

    override fun removeBid(bidId: String) {
        bidsFlow.update { currentBids ->
            currentBids.filter { it.bidId != bidId }
        }
    }

    override fun clearAllBids() {
        bidsFlow.value = emptyList()
    }

    override fun observeBids(): StateFlow<List<IntercityBid>> = bidsFlow.asStateFlow()

    override suspend fun acceptBid(bidId: String): String? =
        api.acceptBid(bidId).rideId
}
