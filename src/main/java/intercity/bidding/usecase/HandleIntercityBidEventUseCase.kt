/*
 * Applies one bid event to the repository: active events add or update the bid, and deleted events
 * remove it by bid id.
 */
package intercity.bidding.usecase

import app.intercity.bidding.IntercityBiddingRepository
import app.intercity.mapper.toDomain
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidEventDto
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidEventTypeDto

public class HandleIntercityBidEventUseCase(
    private val intercityBiddingRepository: IntercityBiddingRepository,
) {
    public fun execute(event: IntercityBidEventDto) {
        when (event.type) {
            IntercityBidEventTypeDto.ACTIVE -> {
                // An active event without bid data returns early and leaves the repository
                // unchanged; otherwise the data is mapped with the event's bid id.
                intercityBiddingRepository.addOrUpdateBid(event.bidData?.toDomain(event.bidId) ?: return)
            }

            IntercityBidEventTypeDto.DELETED -> {
                intercityBiddingRepository.removeBid(event.bidId)
            }
        }
    }
}
