package bnpl.usecase

import bnpl.BnplRepository
import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

/**
 * Registers the user for pay-later credit with their national code (SSN) and returns the user's
 * resulting setting, which holds the new contract. The payment settings, where the wallet reads the
 * contract, are fetched again.
 */
class RegisterBnplUseCase(private val bnplRepository: BnplRepository, private val fetchPaymentSetting: ActionExecutor) {
    suspend fun execute(ssn: String): BNPLUserSetting = bnplRepository.register(ssn).also { fetchPaymentSetting.execute() }
}
