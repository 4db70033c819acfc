package app.intercity.bidding

import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.passenger.feature.data.api.dto.AcceptIntercityBidResponseDto

// The endpoint path is a guess; the tree does not name it.
interface IntercityBiddingApi {
    @POST("v1/intercity/bid/{bidId}/accept")
    suspend fun acceptBid(@Path("bidId") bidId: String): AcceptIntercityBidResponseDto
}
