/*
 * Suspends while the repository submits poi feedback, handing its Result back untouched.
 */
package y4

import crowdsourcing.PoiFeedback
import crowdsourcing.CrowdsourcingRepository

open class SubmitPoiFeedbackUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(feedback: PoiFeedback): Result<Unit> = crowdsourcingRepository.submitPoiFeedback(feedback)
}
