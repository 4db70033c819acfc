/*
 * Suspends while the repository sends a crowdsourcing confirmation; nothing is returned, so
 * failures reach callers only as exceptions.
 */
package usecase

import crowdsourcing.CrowdsourcingConfirmation
import crowdsourcing.CrowdsourcingRepository

class SendCrowdsourcingConfirmationUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    suspend fun execute(confirmation: CrowdsourcingConfirmation) {
        crowdsourcingRepository.sendCrowdsourcingConfirmation(confirmation)
    }
}
