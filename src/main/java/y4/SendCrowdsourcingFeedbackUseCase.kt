/*
 * Suspends while passing crowdsourcing feedback to the repository; unlike the poi feedback path,
 * no Result is returned.
 */
package y4

import crowdsourcing.CrowdsourcingFeedback
import crowdsourcing.CrowdsourcingRepository

open class SendCrowdsourcingFeedbackUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(feedback: CrowdsourcingFeedback) {
        crowdsourcingRepository.sendCrowdsourcingFeedback(feedback)
    }
}
