/*
 * Accepts a bid through the repository, then requests the status of the returned ride and clears
 * all stored bids, in that order.
 */
package intercity.bidding.usecase

import app.intercity.bidding.IntercityBiddingRepository
import ride.mapping2.FetchRideUseCase
import taxi.tap30.passenger.domain.entity.RideId

public class AcceptIntercityBidUseCase(
    private val repository: IntercityBiddingRepository,
    private val fetchRideUseCase: FetchRideUseCase,
) {
    public suspend fun execute(bidId: String) {
        // A null ride id throws before any status request or clearing.
        val rideId =
            repository.acceptBid(bidId)
                ?: throw IllegalStateException("Accept bid response missing rideId")
        fetchRideUseCase.getRideStatus(RideId(rideId))
        repository.clearAllBids()
    }
}
