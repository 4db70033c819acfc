package app.findingdriver

import app.autoopen.ConversionOffer
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current proposal and its expiry pair, and accepts a proposal.
 */
interface ConversionOfferRepository {
    val expiry: StateFlow<Pair<String, String>?>

    suspend fun acceptProposal(proposalId: String, proposalToken: String): Pair<String, String>
    suspend fun getConversionOffer(): StateFlow<ConversionOffer?>
    fun setExpiry(requestId: String?, proposalToken: String?)
    fun setConversionOffer(garmeLia: ConversionOffer?)
}
