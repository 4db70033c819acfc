package app.findingdriver

import app.autoopen.ConversionOffer
import app.intercity.bidding.ConversionOfferApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.feature.data.api.AcceptProposalRequestDto

class ConversionOfferRepositoryImpl(
    private val api: ConversionOfferApi,
) : ConversionOfferRepository {
    /**
     * Both states start as null and live only in this instance's memory.
     */
    private var conversionOfferState = MutableStateFlow<ConversionOffer?>(null)
    private var expiryState = MutableStateFlow<Pair<String, String>?>(null)

    override suspend fun acceptProposal(proposalId: String, proposalToken: String): Pair<String, String> {
        val payload = AcceptProposalRequestDto(proposalToken = proposalToken)
        val result = api.acceptProposal(proposalId = proposalId, payload = payload)
        // The first element of the pair is the converted request id and the second is the view
        // message.
        return Pair(result.convertedRequestId, result.view.message)
    }

    override val expiry: StateFlow<Pair<String, String>?> = expiryState

    /**
     * Every call returns the same flow, so collectors see later setConversionOffer values.
     */
    override suspend fun getConversionOffer(): StateFlow<ConversionOffer?> {
        return conversionOfferState
    }

    override fun setExpiry(requestId: String?, proposalToken: String?) {
        // A call with either argument null leaves the previous pair in place; nothing here sets
        // expiry back to null.
        if (requestId != null && proposalToken != null) {
            expiryState.value = Pair(requestId, proposalToken)
        }
    }

    override fun setConversionOffer(garmeLia: ConversionOffer?) {
        conversionOfferState.value = garmeLia
    }
}
