package app.intercity.bidding

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.passenger.feature.data.ProposalDto
import taxi.tap30.passenger.feature.data.api.AcceptProposalRequestDto

// The endpoint path is a guess; the tree does not name it.
interface ConversionOfferApi {
    @POST("v1/proposal/{proposalId}/accept")
    suspend fun acceptProposal(@Path("proposalId") proposalId: String, @Body payload: AcceptProposalRequestDto): ProposalDto
}
