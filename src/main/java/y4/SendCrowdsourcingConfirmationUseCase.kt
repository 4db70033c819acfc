/*
 * Suspends while passing a crowdsourcing confirmation to the repository, returning nothing to the
 * caller.
 */
package y4

import crowdsourcing.CrowdsourcingConfirmation
import crowdsourcing.CrowdsourcingRepository

class SendCrowdsourcingConfirmationUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    suspend fun execute(confirmation: CrowdsourcingConfirmation) {
        crowdsourcingRepository.sendCrowdsourcingConfirmation(confirmation)
    }
}
