/*
 * Acts as a PromotionFetcher whose execute asks the repository for a general BNPL activation and
 * returns that response unchanged.
 */
package bnpl.usecase

import app.activation.ActivationResponse
import app.activation.PromotionFetcher
import bnpl.BnplRepository

class GeneralActivateBNPLUseCase(
    private val bnplRepository: BnplRepository
) : PromotionFetcher {
    override suspend fun execute(): ActivationResponse {
        return bnplRepository.generalActivate()
    }
}
