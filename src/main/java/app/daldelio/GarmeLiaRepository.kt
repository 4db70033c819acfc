package app.daldelio

import app.autoopen.GarmeLia
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current proposal and its expiry pair, and accepts a proposal.
 */
interface GarmeLiaRepository {
    val expiry: StateFlow<Pair<String, String>?>

    suspend fun acceptProposal(proposalId: String, proposalToken: String): Pair<String, String>
    suspend fun getGarmeLia(): StateFlow<GarmeLia?>
    fun setExpiry(requestId: String?, proposalToken: String?)
    fun setGarmeLia(garmeLia: GarmeLia?)
}
