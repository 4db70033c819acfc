package app.intercity.bidding

import app.intercity.bid2.IntercityBid
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the bids that drivers make on the current intercity request, fed by the socket events,
 * and accepts one of them.
 */
interface IntercityBiddingRepository {
    fun addOrUpdateBid(bid: IntercityBid)

    fun removeBid(bidId: String)

    fun clearAllBids()

    fun observeBids(): StateFlow<List<IntercityBid>>

    /** The id of the ride that accepting the bid makes, or null when the response has none. */
    suspend fun acceptBid(bidId: String): String?
}
