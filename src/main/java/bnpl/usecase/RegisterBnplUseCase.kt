package bnpl.usecase

import bnpl.BnplRepository
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

/**
 * Registers the user for pay-later credit with their national code (SSN) and returns the user's
 * resulting setting, which holds the new contract.
 */
class RegisterBnplUseCase(private val bnplRepository: BnplRepository) {
    suspend fun execute(ssn: String): BNPLUserSetting = bnplRepository.register(ssn)
}
