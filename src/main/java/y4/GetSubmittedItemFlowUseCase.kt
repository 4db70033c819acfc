/*
 * Exposes the repository's flow of submitted crowdsourcing items unchanged, so callers observe
 * each submission the repository emits.
 */
package y4

import kotlinx.coroutines.flow.Flow
import crowdsourcing.SubmittedCrowdsourcingItem
import crowdsourcing.CrowdsourcingRepository

open class GetSubmittedItemFlowUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open fun execute(): Flow<SubmittedCrowdsourcingItem> = crowdsourcingRepository.submittedCrowdsourcingItemFlow
}
