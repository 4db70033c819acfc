/*
 * Implements GeneralActivateBnplUseCase by passing activation, with no contact details, straight
 * to the repository.
 */
package bnpl

import androidx.compose.runtime.internal.StabilityInferred
import bnplactivation.GeneralActivateBnplUseCase
import bnplactivation.RegistrationResponse
import bnplrepository.BnplRepository

@StabilityInferred(parameters = 0)
class GeneralActivateBNPLUseCase(
    private val bnplRepository: BnplRepository,

    ) : GeneralActivateBnplUseCase {
    /**
     * Unlike the other activation, no payment settings refresh follows.
     */
    override suspend fun execute(): RegistrationResponse {
        return bnplRepository.generalActivate()
    }
}
