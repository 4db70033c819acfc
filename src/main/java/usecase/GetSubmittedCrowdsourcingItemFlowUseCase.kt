/*
 * Exposes the repository's submitted crowdsourcing item flow unchanged; its emissions may be null.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import crowdsourcing.SubmittedCrowdsourcingItem
import crowdsourcing.CrowdsourcingRepository

open class GetSubmittedCrowdsourcingItemFlowUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open fun execute(): Flow<SubmittedCrowdsourcingItem?> = crowdsourcingRepository.submittedCrowdsourcingItemFlow
}
