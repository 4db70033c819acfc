/*
 * Streams the stored bids narrowed to the current ride, and recomputes whenever either the bid
 * list or the ride emits.
 */
package intercity.bidding.usecase

import app.intercity.bid2.IntercityBid
import app.intercity.bidding.IntercityBiddingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ride.mapping2.GetRideUseCase

public class ObserveIntercityBidsUseCase(
    private val repository: IntercityBiddingRepository,
    private val getRideUseCase: GetRideUseCase,
) {
    public fun execute(): Flow<List<IntercityBid>> =
        combine(repository.observeBids(), getRideUseCase.getRide()) { bids, ride ->
            val currentRideId = ride?.id ?: return@combine emptyList()
            bids.filter { it.requestId == currentRideId.id }
        }
}
