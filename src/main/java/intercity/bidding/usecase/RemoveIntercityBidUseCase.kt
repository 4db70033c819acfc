/*
 * Removes one stored bid by its id, passing it straight to the repository.
 */
package intercity.bidding.usecase

import app.intercity.bidding.IntercityBiddingRepository

public class RemoveIntercityBidUseCase(
    private val intercityBiddingRepository: IntercityBiddingRepository,
) {
    public fun execute(bidId: String) {
        intercityBiddingRepository.removeBid(bidId)
    }
}
