/*
 * Forwards POI feedback to the crowdsourcing repository in a suspending call and returns the
 * repository's Result unchanged.
 */
package usecase

import crowdsourcing.PoiFeedback
import crowdsourcing.CrowdsourcingRepository

open class SubmitPoiFeedbackUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(feedback: PoiFeedback): Result<Unit> = crowdsourcingRepository.submitPoiFeedback(feedback)

}
