/*
 * Suspends while the repository sends crowdsourcing feedback; with no return value, failures can
 * reach callers only as exceptions.
 */
package usecase

import crowdsourcing.CrowdsourcingFeedback
import crowdsourcing.CrowdsourcingRepository

open class SendCrowdsourcingFeedbackUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(feedback: CrowdsourcingFeedback) {
        crowdsourcingRepository.sendCrowdsourcingFeedback(feedback = feedback)
    }
}
